/*
 * Renders one cart line: name, quantity control, price, image, an add-on section, notes and an
 * out-of-stock state. init wires each child's callback once to one of this view's public
 * callbacks, so the owner only assigns those fields and never reaches into the children.
 * updateView pushes a CartItem into every child and can be called again on the same instance to
 * rebind it for another item.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.change_qty_view.ChangeQtyView
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView
import com.norbelor.modisoftrewards.databinding.LayoutCdItemDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.enableDisableView
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CDItemDetailListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutCdItemDetailListItemViewBinding =
        LayoutCdItemDetailListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val customImageView: CustomImageView
        get() = binding.customImageView
    private val outOfStockTextView: TextView
        get() = binding.outOfStockTextView
    private val itemNameTextView: TextView
        get() = binding.itemNameTextView
    private val changeQtyView: ChangeQtyView
        get() = binding.changeQtyView
    private val removeButton: Button
        get() = binding.removeButton
    private val itemPriceTextView: TextView
        get() = binding.itemPriceTextView
    private val cdItemAddOnView: CDItemAddOnView
        get() = binding.cdItemAddOnView
    private val cdItemNotesView: CDItemNotesView
        get() = binding.cdItemNotesView

    /**
     * Each callback stays null until the owner assigns it, and a null callback makes the matching
     * tap or change do nothing. The lambdas in init read these fields only when they fire, so the
     * fields may be assigned after construction.
     */
    var onItemClick: (() -> Unit)? = null
    var onItemQtyChange: ((qty: Long) -> Unit)? = null
    var onRemoveItemClick: (() -> Unit)? = null
    var onModifierQtyChange: ((modifier: CartItem, qty: Long) -> Unit)? = null
    var onAddEditNotesClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        val cs = ConstraintSet()
        cs.match(binding.root, this@CDItemDetailListItemView)
        // Listens on the whole row, so a tap anywhere outside a child that handles its own clicks
        // counts as an item click.
        setOnClickListener {
            onItemClick?.invoke()
        }
        removeButton.text = MSResources.string(R.string.remove_text, true)
        removeButton.setOnClickListener {
            onRemoveItemClick?.invoke()
        }
        // The new quantity from the control is passed straight through to the owner.
        changeQtyView.onChangeQty = {
            onItemQtyChange?.invoke(it)
        }
        // Modifier edits come from the add-on view's list and are re-raised here unchanged.
        cdItemAddOnView.onModifierQtyChange = { modifier, qty ->
            onModifierQtyChange?.invoke(modifier, qty)
        }
        cdItemNotesView.onAddEditNotesClick = {
            onAddEditNotesClick?.invoke()
        }
    }

    fun updateView(item: CartItem) {

        itemNameTextView.text = item.itemDesc

        changeQtyView.currentQty = item.quantity

        // The price line shows the item's total price string, while the add-on view separately
        // shows totals that include add-ons.
        itemPriceTextView.text = item.itemTotalPriceAmountString()

        customImageView.loadImageFromServer(item.getImageUrlIfValid())

        // The add-on view sets its own visibility from the item's modifiers and promo lines, so
        // nothing here toggles it.
        cdItemAddOnView.updateViewForCartItem(item)

        cdItemNotesView.updateViewForCartDetail(item.notes)

        // For an out-of-stock item, the image and price get enableDisableView(false). The label
        // gets setInvisibleState(true) when the item is in stock and false when it is out of
        // stock.
        val isItemOutOfStock = item.isItemOutOfStock()
        customImageView.enableDisableView(!isItemOutOfStock)
        itemPriceTextView.enableDisableView(!isItemOutOfStock)
        outOfStockTextView.setInvisibleState(!isItemOutOfStock)
    }
}
