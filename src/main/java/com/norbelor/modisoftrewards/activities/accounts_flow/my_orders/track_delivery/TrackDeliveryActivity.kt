/*
 * Hosts the delivery-tracking screen by inflating ActivityTrackDeliveryBinding and setting its
 * root as the content view, without keeping the binding.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.track_delivery

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityTrackDeliveryBinding

class TrackDeliveryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityTrackDeliveryBinding.inflate(layoutInflater).root)
    }

}
