/*
 * Shows an order's type in the order detail screen by reusing the order-type view from the
 * confirm-order flow. init attaches the inflated layout and hides that view's edit button, so the
 * type here is shown but cannot be changed. updateView passes the order's type name straight
 * through to it.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_type_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view.COOrderTypeView
import com.norbelor.modisoftrewards.databinding.LayoutOdOrderTypeListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Order

class ODOrderTypeListItemView : LinearLayout {

    /**
     * Created before any constructor body runs, so init can use it. attachToParent is false, so
     * the root is added by hand.
     */
    private val binding: LayoutOdOrderTypeListItemViewBinding = LayoutOdOrderTypeListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val coOrderTypeView: COOrderTypeView get() { return binding.coOrderTypeView }

    /********************** constructor ***************************************/

    constructor(context: Context) : super(context) {
        init()
    }

    /********************** constructor ***************************************/

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /********************** constructor ***************************************/

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /********************** init ***************************************/

    private fun init() {
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        // This view is used for display only, so the edit control from the checkout version is
        // removed once, at construction.
        coOrderTypeView.hideEditButton()
    }

    /********************** updateView ***************************************/

    fun updateView(order: Order) {
        // Sets only the name. Calling this again with another order replaces the shown type.
        coOrderTypeView.setOrderType(order.orderTypeName)
    }
}
