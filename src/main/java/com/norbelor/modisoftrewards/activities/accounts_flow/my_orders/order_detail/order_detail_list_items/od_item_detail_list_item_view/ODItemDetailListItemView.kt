/*
 * Binds one order item row in the order detail list: name, quantity, price, image, add-ons and
 * notes. The layout is inflated and attached during construction, and the notes view is configured
 * once there for order detail mode. updateView then writes the item's text fields and passes the
 * same OrderItem on to the add-on and notes child views, so one call refreshes the whole row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_item_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutOdItemDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.OrderItem
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ODItemDetailListItemView : LinearLayout {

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
     * Like the add-on view, this is initialized before any constructor body runs, so initView can
     * use it even though it is declared further down.
     */
    private val binding = LayoutOdItemDetailListItemViewBinding.inflate(LayoutInflater.from(context), this, false)

    private fun initView(_context: Context) {
        this.addView(binding.root)
        ConstraintSet().match(binding.root, this)
        // This is called once at construction, so each updateView call only has to pass the notes
        // text.
        binding.cdItemNotesView.configureForOrderDetail()
    }

    fun updateView(item : OrderItem) {
        binding.itemNameTextView.text = item.itemDesc
        // This is the qty_text resource, a colon and the count. For example, a count of 3 gives
        // the label followed by ": 3".
        binding.itemQtyTextView.text = "%s: %d".format(MSResources.string(R.string.qty_text), item.salesQuantity)


        binding.itemPriceTextView.text = item.itemTotalPriceAmountString()

        // The image URL comes from getImageUrlIfValid, so this view does not check the URL itself.
        binding.customImageView.loadImageFromServer(item.getImageUrlIfValid())
        // The add-on view decides for itself whether to show, based on the item's modifiers.
        binding.odItemAddOnView.updateViewOrderItem(item)
        binding.cdItemNotesView.updateViewForOrderDetail(item.notes)
    }
}
