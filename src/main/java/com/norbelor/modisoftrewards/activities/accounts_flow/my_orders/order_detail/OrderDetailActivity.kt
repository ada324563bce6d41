/*
 * Activity that inflates ActivityOrderDetailBinding and sets its root as the content view after
 * BaseActivity's onCreate runs, with no further setup.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityOrderDetailBinding

class OrderDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOrderDetailBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

    }
}
