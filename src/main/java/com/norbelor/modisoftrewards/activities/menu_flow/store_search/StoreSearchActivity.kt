/*
 * Hosts the store search screen: on creation it inflates the store search layout and shows its
 * root view, with no further setup.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_search

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityStoreSearchBinding

class StoreSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStoreSearchBinding.inflate(layoutInflater).root)
    }
}
