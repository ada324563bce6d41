/*
 * Wraps a COCustomerDetailView from the inflated layout as an order-detail list row. The root is
 * inflated unattached and then added in init. Callers fill the row through updateView, which
 * forwards only the order's billing address to the wrapped view.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_customer_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_customer_detail_list_item_view.COCustomerDetailView
import com.norbelor.modisoftrewards.databinding.LayoutOdCustomerDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Order

class ODCustomerDetailListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutOdCustomerDetailListItemViewBinding.inflate(LayoutInflater.from(context),this,false)

    private val coCustomerDetailView: COCustomerDetailView
        get() = binding.coCustomerDetailView

    init {
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)
    }

    /**
     * Every other Order field is ignored. Each call runs the wrapped view's updateView again with
     * the current billingAddress, so a reused row shows the latest order.
     */
    fun updateView(order: Order){
        coCustomerDetailView.updateView(address = order.billingAddress)
    }
}
