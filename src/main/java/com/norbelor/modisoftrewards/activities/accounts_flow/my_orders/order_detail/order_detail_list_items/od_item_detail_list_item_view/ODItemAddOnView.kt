/*
 * Shows the add-on part of one order item: a comma-joined line with each modifier's description,
 * quantity and total price, plus the modifiers' total and the item total including add-ons. The
 * inflated layout is added as a child when the view is constructed. Its data comes from
 * updateViewOrderItem, which also hides the view when the item has no modifiers.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_item_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutOdItemAddOnViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.OrderItem

class ODItemAddOnView : LinearLayout {

    constructor(_context: Context) : super(_context) {
        initView(_context)
    }

    constructor(_context: Context, attrs: AttributeSet?) : super(_context, attrs) {
        initView(_context)
    }

    constructor(_context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        _context,
        attrs,
        defStyle
    ) {
        initView(_context)
    }
    /**
     * This initializer runs after the superclass constructor but before any secondary constructor
     * body, so binding is ready when initView uses it. Inflating with attachToRoot false leaves
     * attaching the layout to addView.
     */
    private val binding = LayoutOdItemAddOnViewBinding.inflate(LayoutInflater.from(context), this, false)
    private fun initView(_context: Context) {
        this.addView(binding.root)
        ConstraintSet().match(binding.root, this)
    }

    fun updateViewOrderItem(orderItem: OrderItem) {


        // For example, a modifier with itemDesc Cheese and salesQuantity 2 gives "Cheese (2 @ "
        // followed by its price string and ")". An empty modifier list gives an empty string.
        val ingredientStr =
            orderItem.modifiers.joinToString(separator = ", ") { cartItemModifier ->
                "%s (%d @ %s)".format(
                    cartItemModifier.itemDesc,
                    cartItemModifier.salesQuantity,
                    cartItemModifier.itemTotalPriceAmountString()
                )
            }

        binding.ingredientsDetailTextView.text = ingredientStr
        binding.ingredientsTotalTextView.text = orderItem.modifiersTotalPriceAmountString()

        binding.totalValueTextView.text = orderItem.itemTotalPriceWithAddOnsAmountString()

        // Hide the add-on section when the item has no modifiers
        this.setGoneState(ingredientStr.isEmpty())
    }
}
