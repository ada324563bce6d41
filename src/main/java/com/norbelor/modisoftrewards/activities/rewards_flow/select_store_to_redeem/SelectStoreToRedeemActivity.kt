/*
 * Hosts the store-selection screen by inflating its view binding and setting the binding's root as
 * the content view; no reference to the binding is kept.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.select_store_to_redeem

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySelectStoreToRedeemBinding

class SelectStoreToRedeemActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivitySelectStoreToRedeemBinding.inflate(layoutInflater).root)
    }
}
