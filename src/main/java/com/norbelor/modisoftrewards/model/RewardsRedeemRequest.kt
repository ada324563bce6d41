/*
 * Pairs a TokenModel with the amount to redeem.
 */
package com.norbelor.modisoftrewards.model

class RewardsRedeemRequest (
    val token: TokenModel,
    val amount: Double
)
