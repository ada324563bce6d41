/*
 * Hosts the redeem timer screen by inflating its binding and setting it as the content view.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityRewardsRedeemTimerBinding

class RewardsRedeemTimerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRewardsRedeemTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Left empty without calling super, so the system back button does nothing on this screen.
     */
    override fun onBackPressed() {

    }

}
