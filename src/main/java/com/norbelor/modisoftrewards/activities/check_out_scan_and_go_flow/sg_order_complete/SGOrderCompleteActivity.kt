/*
 * Hosts the scan-and-go order-complete screen by inflating its view binding and setting its root
 * as the content view.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_order_complete

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySgOrderCompleteBinding

class SGOrderCompleteActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySgOrderCompleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The empty override swallows the back press, so the back button cannot leave this screen.
     */
    override fun onBackPressed() {}
}
