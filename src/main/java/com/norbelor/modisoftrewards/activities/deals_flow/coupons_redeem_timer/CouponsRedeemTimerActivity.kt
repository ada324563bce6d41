/*
 * Hosts the coupon redeem timer screen by inflating its view binding as the content view, and
 * ignores the system back press so the user cannot leave the screen that way.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem_timer

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityCouponsRedeemTimerBinding

class CouponsRedeemTimerActivity: BaseActivity() {

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCouponsRedeemTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }
}
