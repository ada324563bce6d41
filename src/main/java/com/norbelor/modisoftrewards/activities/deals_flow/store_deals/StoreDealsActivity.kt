/*
 * Hosts the store deals screen by inflating its view-binding layout and setting the binding's root
 * as the content view; the binding is kept only locally.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityStoreDealsBinding

class StoreDealsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityStoreDealsBinding.inflate(layoutInflater)

        setContentView(binding.root)
    }
}
