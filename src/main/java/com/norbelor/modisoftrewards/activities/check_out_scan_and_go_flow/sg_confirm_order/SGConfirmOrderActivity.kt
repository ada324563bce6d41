/*
 * Hosts an SGConfirmOrderFragment declared in its layout and forwards activity results to it.
 * onCreate looks the fragment up by the layout's container id and keeps the reference until
 * onDestroy clears it. onActivityResult passes each result on to that fragment. If the lookup
 * finds no SGConfirmOrderFragment, the safe cast leaves the reference null and forwarded results
 * are dropped.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.content.Intent
import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySgConfirmOrderBinding

class SGConfirmOrderActivity: BaseActivity() {

    private var sgConfirmOrderFragment: SGConfirmOrderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // view binding
        val binding = ActivitySgConfirmOrderBinding.inflate(layoutInflater)

        // init fragments
        sgConfirmOrderFragment = supportFragmentManager.findFragmentById(binding.fragmentSgConfirmOrder.id) as? SGConfirmOrderFragment

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        sgConfirmOrderFragment = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sgConfirmOrderFragment?.onActivityResult(requestCode, resultCode, data)
    }

}
