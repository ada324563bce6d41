/*
 * Shows the my-orders list screen by inflating its view binding in onCreate and using the binding
 * root as the content view.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityMyOrdersListBinding

class MyOrdersListActivity : BaseActivity() {
    // Life cycle methods
    // -----------------------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is not stored, so nothing else in this activity refers to its views.
        setContentView(ActivityMyOrdersListBinding.inflate(layoutInflater).root)
    }
}
