/*
 * Screen activity that inflates the store detail layout through view binding and shows its root as
 * the content, with no further setup.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityStoreDetailBinding

class StoreDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityStoreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

    }

}
