/*
 * Shows the cart detail screen by inflating its binding and passing the root view to
 * setContentView, so BaseActivity applies the theme and screen background.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityCartDetailBinding

class CartDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityCartDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
