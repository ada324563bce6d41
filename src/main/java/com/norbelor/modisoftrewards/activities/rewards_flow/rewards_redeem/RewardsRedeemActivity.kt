/*
 * Shows the rewards redeem screen by setting the inflated binding's root as content after
 * BaseActivity's onCreate runs; no binding reference is kept.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityRewardsRedeemBinding

class RewardsRedeemActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRewardsRedeemBinding.inflate(layoutInflater).root)
    }
}
