/*
 * Shows the order complete screen by setting its inflated layout as the content view, and
 * overrides back handling without calling super, so a back press does nothing.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.order_complete

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityOrderCompleteBinding

class OrderCompleteActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val binding = ActivityOrderCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // disable back button
    }
}
