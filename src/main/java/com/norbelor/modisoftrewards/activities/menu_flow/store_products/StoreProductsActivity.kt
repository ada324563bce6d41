/*
 * Shows the store products screen and passes the system back press to its embedded fragment, which
 * decides whether and how to leave.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_products

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityStoreProductsBinding

class StoreProductsActivity : BaseActivity() {
    private var storeProductsFragment: StoreProductsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityStoreProductsBinding.inflate(layoutInflater)
        // The safe cast leaves the field null if no StoreProductsFragment is found.
        storeProductsFragment = supportFragmentManager.findFragmentById(binding.fragmentStoreProducts.id) as? StoreProductsFragment
        setContentView(binding.root)
    }

    override fun onBackPressed() {
        // Without a super call, back does only what the fragment does, and nothing at all while
        // the field is null.
        storeProductsFragment?.checkAndGoBack()
    }
}
