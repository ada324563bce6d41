/*
 * Adapter listing a cart item's promo discount lines, one row each with a label-prefixed
 * description and the line's price amount. updateCartItems replaces the whole list. RecyclerView
 * then pulls rows through onCreateViewHolder, onBindViewHolder and getItemCount, which all read
 * cartItems.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCdItemDiscountLinesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CDItemDiscountLinesAdapter(var cartItems: List<CartItem>) :
    RecyclerView.Adapter<CDItemDiscountLinesAdapter.CDItemDiscountLinesViewHolder>() {

    /**
     * Swaps the list reference and rebinds every row. The lint suppression covers the full-refresh
     * notify call.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateCartItems(cartItems: List<CartItem>) {
        this.cartItems = cartItems
        notifyDataSetChanged()
    }

    class CDItemDiscountLinesViewHolder(private val binding: LayoutCdItemDiscountLinesListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(cartItem: CartItem) {
            // The label is built on each bind. For example, a label "X" with itemDesc "Combo"
            // gives "X: Combo", and only the "X: " prefix is passed with the semibold font.
            val discountText = MSResources.string(R.string.discount_text) + ": "
            binding.descTextView.text = (discountText + cartItem.itemDesc).getSpannableString(
                listOf(
                    SpannableStringModel(discountText, null,
                        MSFont(MSResources.appSemiBoldFontRes())
                    )
                )
            )
            binding.priceTextView.text = cartItem.itemPriceAmountString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CDItemDiscountLinesViewHolder {
        val binding = LayoutCdItemDiscountLinesListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CDItemDiscountLinesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CDItemDiscountLinesViewHolder, position: Int) {
        // Positions run from 0 to cartItems.size minus one, matching getItemCount, so the list
        // must not change without a notify call.
        holder.bindItems(cartItems[position])
    }

    override fun getItemCount(): Int = cartItems.size
}
