/*
 * Carries the store and redeem amount passed to the redeem timer screen and formats that amount
 * for display.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer

import com.norbelor.modisoftrewards.extensions.toAmountStringBasedOnType
import com.norbelor.modisoftrewards.model.Store

class RewardsRedeemTimerViewModel(
    val store: Store,
    val redeemAmount: Double
) {

    fun amountString(): String {
        return redeemAmount.toAmountStringBasedOnType(true)
    }

}
