/*
 * Hosts the SearchItemsFragment declared in the layout and forwards back presses to its goBack.
 * The fragment reference is looked up by view id in onCreate and cleared in onDestroy.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.search_items

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySearchItemsBinding

class SearchItemsActivity : BaseActivity() {

    private var searchItemsFragment: SearchItemsFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySearchItemsBinding.inflate(layoutInflater)

        // during creation, retrieve Fragment by view id
        searchItemsFragment = supportFragmentManager.findFragmentById(
            binding.fragmentSearchItems.id
        ) as? SearchItemsFragment

        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()

        searchItemsFragment = null
    }

    /**
     * super is not called, so back handling rests entirely on goBack. If the lookup found no
     * SearchItemsFragment, the press has no effect.
     */
    override fun onBackPressed() {
        searchItemsFragment?.goBack()
    }
}
