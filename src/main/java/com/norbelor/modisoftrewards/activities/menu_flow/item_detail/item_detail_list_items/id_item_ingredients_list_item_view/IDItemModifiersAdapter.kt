/*
 * Binds modifiers, each a CartItem or an Item, into rows showing image, name, price and a quantity
 * control. updateData swaps both the list and the key-to-quantity map, then rebinds every row.
 * Each bind wires the row's quantity control back to the constructor callback with the entry at
 * that position. It also decides per position whether the right border shows.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_ingredients_list_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutIdItemModifiersListItemViewBinding
import com.norbelor.modisoftrewards.extensions.isDivisibleBy
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.Item

/**
 * isRightBorder says whether the grid has two columns; onModifierQtyChange receives the bound
 * entry and the new quantity.
 */
class IDItemModifiersAdapter(var items: List<Any>, var addedModifiers: Map<Long, Long>, private val isRightBorder: Boolean,
                             private val onModifierQtyChange: (Any, Long) -> Unit): RecyclerView.Adapter<IDItemModifiersAdapter.IDItemModifiersViewHolder>() {
    @SuppressLint("NotifyDataSetChanged")
    fun updateData(items: List<Any>, addedModifiers: Map<Long, Long>) {
        this.items = items
        this.addedModifiers = addedModifiers
        notifyDataSetChanged()
    }

    class IDItemModifiersViewHolder(val binding: LayoutIdItemModifiersListItemViewBinding):
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the CartItem branch zeroes the image and quantity margins, and only when those
         * views use LinearLayout params; entries of any other type update just the border.
         */
        fun bindItems(obj: Any, addedModifiers: Map<Long, Long>, isRightBorder: Boolean) {
            binding.rightBorderView.setGoneState(!isRightBorder)
            (obj as? CartItem)?.let {
                (binding.itemCustomImageBackView.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = 0
                (binding.changeQtyView.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = 0
                binding.itemCustomImageView.loadImageFromServer(it.getImageUrlIfValid())
                binding.itemNameTextView.text = it.itemDesc
                binding.itemPriceTextView.text = it.itemTotalPriceWithAddOnsAmountString()
                // A key absent from addedModifiers shows quantity 0.
                binding.changeQtyView.configureForModifiers(addedModifiers[it.itemKey] ?: 0L)
            }
            (obj as? Item)?.let {
                binding.itemCustomImageView.loadImageFromServer(it.imageUrlIfValid)
                binding.itemNameTextView.text = it.itemDescription
                binding.itemPriceTextView.text = it.priceAmountString()
                binding.changeQtyView.configureForModifiers(addedModifiers[it.itemKey] ?: 0L)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IDItemModifiersViewHolder {
        val binding = LayoutIdItemModifiersListItemViewBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return IDItemModifiersViewHolder(binding)
    }

    /**
     * Position 2 in a two-column grid gives 3, not divisible by 2, so the row draws the border;
     * position 3 gives 4 and hides it.
     */
    override fun onBindViewHolder(holder: IDItemModifiersViewHolder, position: Int) {
        // In a two-column grid only items in the left column get a right border
        val isRightBorder = if (isRightBorder) !(position + 1).isDivisibleBy(2) else isRightBorder

        // Reassigned on every bind so a recycled holder reports the entry it now shows;
        // items[position] is looked up when the change fires.
        holder.binding.changeQtyView.onChangeQty = {
            onModifierQtyChange.invoke(items[position], it)
        }
        holder.bindItems(items[position], addedModifiers, isRightBorder)
    }

    override fun getItemCount() = items.count()
}
