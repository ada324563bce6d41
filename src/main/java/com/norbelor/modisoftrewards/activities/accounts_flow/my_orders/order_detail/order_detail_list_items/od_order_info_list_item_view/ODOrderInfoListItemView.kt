/*
 * Shows the header details of an order: its id, its transaction date in the formate7 pattern, and
 * its status text in a color chosen from the status. The layout is inflated and attached during
 * construction, and updateView overwrites every field on each call, so reusing a bound view leaves
 * no stale values.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutOdOrderInfoListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat

class ODOrderInfoListItemView : LinearLayout {

    constructor(_context: Context) : super(_context) {
        initView(_context)
    }

    constructor(_context: Context, attrs: AttributeSet?) : super(_context, attrs) {
        initView(_context)
    }

    constructor(_context: Context, attrs: AttributeSet?, defStyle: Int) : super(_context, attrs, defStyle) {
        initView(_context)
    }

    private fun initView(_context : Context) {
        this.addView(binding.root)
        ConstraintSet().match(binding.root, this)
    }
    /**
     * This initializer runs before any secondary constructor body, so binding exists when initView
     * is called, even though it is declared after initView.
     */
    private val binding = LayoutOdOrderInfoListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    fun updateView(order : Order) {
        binding.numberValueTextView.text = order.id.toString()
        // If transactionDate is null, the field is set to an empty string rather than keeping the
        // previously bound date.
        binding.dateValueTextView.text = order.transactionDate?.toString(EnumDateFormat.formate7) ?: ""
        binding.statusValueTextView.text = order.orderStatus
        // The color is resolved against this view's context, so it follows the current theme and
        // resources.
        binding.statusValueTextView.setTextColor(order.getOrderStatusTypeColor(context))
    }
}
