/*
 * Shows an order's store details on the order-detail screen by reusing a COStoreDetailView from
 * the confirm-order package. init attaches the inflated layout and passes a fresh ConstraintSet to
 * match, and updateView hands order.storeInfo to the wrapped view.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_store_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view.COStoreDetailView
import com.norbelor.modisoftrewards.databinding.LayoutOdStoreDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Order

class ODStoreDetailListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutOdStoreDetailListItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {

        // The binding was inflated with attachToParent false, so this addView is its only
        // attachment. Inflating attached as well would make addView throw, because the root would
        // already have a parent.
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

    }

    private val coStoreDetailView: COStoreDetailView
        get() = binding.coStoreDetailView

    fun updateView(order: Order) {
        coStoreDetailView.updateViewForOrderDetail(order.storeInfo)
    }

}
