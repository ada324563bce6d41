/*
 * Bundles a token model and a coupon id into one immutable request value.
 */
package com.norbelor.modisoftrewards.model

class CouponRedeemRequest(token: TokenModel, couponId: Long) {
    val token:TokenModel
    val couponId:Long

    init {
        this.token = token
        this.couponId = couponId
    }
}
