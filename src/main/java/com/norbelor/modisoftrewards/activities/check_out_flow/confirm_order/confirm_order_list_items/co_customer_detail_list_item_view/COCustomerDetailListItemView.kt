/*
 * Wraps a COCustomerDetailView for the confirm-order list: init adds the inflated layout root to
 * this LinearLayout and applies the match extension, and updateView forwards the address to the
 * inner view.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_customer_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutCoCustomerDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.OrderAddressDetail

class COCustomerDetailListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot false, so the root is added exactly once, by addView in init.
     */
    private val binding = LayoutCoCustomerDetailListItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
    }

    private val coCustomerDetailView: COCustomerDetailView get() = binding.coCustomerDetailView

    /**
     * function for update view.
     * @param address is current information of the details view
     */
    fun updateView(address: OrderAddressDetail?) {
        // A null address reaches the inner view unchanged, which then shows empty text in every
        // field.
        coCustomerDetailView.updateView(address)
    }
}
