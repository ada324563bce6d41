/*
 * Feeds a RecyclerView with one row per entry in cartItems. onCreateViewHolder inflates a row
 * binding, onBindViewHolder takes the item at the given position, and the holder fills in the
 * row's image, name and total price.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.item_sales_restrictions

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutItemSalesRestrictionsListItemViewBinding
import com.norbelor.modisoftrewards.model.CartItem

class ItemSalesRestrictionsAdapter(
    var cartItems: List<CartItem>
) : RecyclerView.Adapter<ItemSalesRestrictionsAdapter.ItemSalesRestrictionsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemSalesRestrictionsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params apply.
        val binding = LayoutItemSalesRestrictionsListItemViewBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ItemSalesRestrictionsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count comes straight from cartItems, so an empty list shows no rows.
        return cartItems.size
    }

    override fun onBindViewHolder(holder: ItemSalesRestrictionsViewHolder, position: Int) {
        val cartItem = cartItems[position]
        holder.bindItems(cartItem)
    }

    class ItemSalesRestrictionsViewHolder(
        private val binding: LayoutItemSalesRestrictionsListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(cartItem: CartItem) {
            // The image source is whatever getImageUrlIfValid returns.
            binding.itemCustomImageView.loadImageFromServer(cartItem.getImageUrlIfValid())
            binding.itemNameTextView.text = cartItem.itemDesc
            // Shows the item's total price string rather than a per-unit value.
            binding.itemPriceTextView.text = cartItem.itemTotalPriceAmountString()
        }
    }
}
