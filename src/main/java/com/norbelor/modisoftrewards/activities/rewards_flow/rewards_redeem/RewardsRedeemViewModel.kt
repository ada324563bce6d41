/*
 * Holds the store for the rewards redeem screen and adds no behaviour of its own.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem

import com.norbelor.modisoftrewards.model.Store

class RewardsRedeemViewModel(
    val store: Store
) {
}
