/*
 * Shows a cart item's add-on modifiers and promo discount lines as two sections. Each section has
 * its own RecyclerView, whose adapter is created once in init and refilled on every
 * updateViewForCartItem call. The binding is inflated detached and then added as this layout's
 * child. Quantity edits from the modifiers list leave through onModifierQtyChange. After each
 * refresh the view hides itself when neither section is visible.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_ingredients_list_item_view.IDItemModifiersAdapter
import com.norbelor.modisoftrewards.databinding.LayoutCdItemAddOnViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.CartItem

class CDItemAddOnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init so it is already inflated when init runs, because Kotlin runs property
     * initializers and init blocks in source order.
     */
    private var binding: LayoutCdItemAddOnViewBinding =
        LayoutCdItemAddOnViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val ingredientsView: LinearLayout
        get() = binding.ingredientsView
    private val ingredientsTotalTextView: TextView
        get() = binding.ingredientsTotalTextView
    private val ingredientsRecyclerView: RecyclerView
        get() = binding.ingredientsRecyclerView
    private val discountLinesView: LinearLayout
        get() = binding.discountLinesView
    private val discountLinesRecyclerView: RecyclerView
        get() = binding.discountLinesRecyclerView
    private val totalValueTextView: TextView
        get() = binding.totalValueTextView

    /**
     * Set by the owning row; while it is null, quantity changes coming from the modifiers list are
     * dropped.
     */
    var onModifierQtyChange: ((modifier: CartItem, qty: Long) -> Unit)? = null

    init {
        addView(binding.root)
        val cs = ConstraintSet()
        cs.match(binding.root, this@CDItemAddOnView)
        //discountLines adapter
        discountLinesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        discountLinesRecyclerView.adapter = CDItemDiscountLinesAdapter(listOf())
        //ingredients adapter
        ingredientsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Starts with empty data; the modifier list and the count map arrive later through
        // updateData. The callback forwards only objects that are CartItem, and any other type is
        // ignored.
        ingredientsRecyclerView.adapter = IDItemModifiersAdapter(listOf(), mapOf(), false) { obj, qty ->
            (obj as? CartItem)?.let {
                onModifierQtyChange?.invoke(it, qty)
            }
        }
    }

    fun updateViewForCartItem(cartItem: CartItem) {
        // Each section is driven by its own list, for example two modifiers and no promo lines
        // gives true and false.
        val isIngredientsShow = cartItem.modifiers.isNotEmpty()
        val isDiscountsShow = cartItem.promoDiscountLines.isNotEmpty()
        ingredientsView.setGoneState(!isIngredientsShow)
        discountLinesView.setGoneState(!isDiscountsShow)
        (ingredientsRecyclerView.adapter as? IDItemModifiersAdapter)?.apply {
            updateData(cartItem.modifiers, cartItem.addedModifiersCountInfo)
        }
        (discountLinesRecyclerView.adapter as? CDItemDiscountLinesAdapter)?.apply {
            updateCartItems(cartItem.promoDiscountLines)
        }
        // Both totals are set even when a section is hidden, so the text is already current if the
        // section shows again on a later bind.
        ingredientsTotalTextView.text = cartItem.modifiersTotalPriceWithAddOnsAmountString()
        totalValueTextView.text = cartItem.itemTotalPriceWithAddOnsAmountString()
        // Reads the visibilities set just above, so it must stay after the two setGoneState calls;
        // with no modifiers and no discount lines, neither section is VISIBLE and this view is
        // passed true.
        this.setGoneState(ingredientsView.visibility != View.VISIBLE && discountLinesView.visibility != View.VISIBLE)
    }
}
