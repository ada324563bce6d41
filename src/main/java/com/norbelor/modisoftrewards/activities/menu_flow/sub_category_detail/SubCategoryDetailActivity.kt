/*
 * Hosts the sub-category detail screen: after base activity setup it only inflates its layout
 * binding and makes the root the content view.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySubCategoryDetailBinding

class SubCategoryDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivitySubCategoryDetailBinding.inflate(this.layoutInflater).let {
            this.setContentView(it.root)
        }
    }

}
