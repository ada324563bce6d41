/*
 * Hosts the confirm-order screen and passes activity results on to its embedded
 * ConfirmOrderFragment, which is looked up once in onCreate and dropped in onDestroy.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Intent
import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityConfirmOrderBinding

class ConfirmOrderActivity : BaseActivity() {

    private var confirmOrderFragment: ConfirmOrderFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConfirmOrderBinding.inflate(layoutInflater)

        // The as? cast leaves the field null if the container holds no ConfirmOrderFragment, so
        // later result forwarding does nothing.
        confirmOrderFragment = supportFragmentManager.findFragmentById(binding.fragmentConfirmOrder.id) as? ConfirmOrderFragment

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the fragment reference so it is not kept past the activity's lifetime.
        confirmOrderFragment = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        confirmOrderFragment?.onActivityResult(requestCode,resultCode,data)
    }
}
