/*
 * Shows an order's pickup date and time on the order-detail screen by wrapping a COPickupInfoView
 * from the confirm-order package. init attaches the inflated layout and calls hideEditButton on
 * the wrapped view, and updateView copies the order's pickup fields into it.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_pick_up_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_pickup_info_list_item_view.COPickupInfoView
import com.norbelor.modisoftrewards.databinding.LayoutOdPickupInfoListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Order

class ODPickupInfoListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above init, because property initializers and init blocks run in declaration order
     * and init reads binding.
     */
    private val binding = LayoutOdPickupInfoListItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {

        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        coPickupInfoView.hideEditButton()
    }

    /**
     * A getter with no backing field, so init can call it once binding exists.
     */
    private val coPickupInfoView: COPickupInfoView
        get() = binding.coPickupInfoView

    fun updateView(order: Order) {
        coPickupInfoView.updateDetail(order.pickupDate, order.pickupTimeDisplay)
    }

}
