/*
 * Hosts the coupon redeem screen by inflating its view binding in onCreate and setting its root as
 * the content view; no other state or logic lives here.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityCouponsRedeemBinding

class CouponsRedeemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCouponsRedeemBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
