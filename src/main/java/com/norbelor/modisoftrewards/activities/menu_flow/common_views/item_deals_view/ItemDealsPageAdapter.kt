/*
 * Lists the deals of one page in a RecyclerView. Each row shows the deal's image, description and
 * expiry text, and its apply button passes that row's deal to onApplyDealClick. Deals are replaced
 * wholesale through updateData.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutItemDealsListItemViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.model.Deal

class ItemDealsPageAdapter(var deals: List<Deal>, private val onApplyDealClick: (Deal) -> Unit): RecyclerView.Adapter<ItemDealsPageAdapter.ItemDealsPageViewHolder>() {


    fun updateData(deals: List<Deal>) {
     this.deals = deals
     // Every row is rebound, since no item-level change is reported.
     notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDealsPageViewHolder {
        val binding = LayoutItemDealsListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The border is added once when the row is created, so recycled rows keep it without
        // redrawing it on bind.
        binding.root.addDefaultBorder(parent.context.themePrimaryColor(), 6f, null, true)
        return ItemDealsPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemDealsPageViewHolder, position: Int) {
        // The listener is set again on each bind, so a recycled row applies the deal it currently
        // shows.
        holder.binding.applyDealButton.setOnClickListener {
            onApplyDealClick(deals[position])
        }
        holder.bindItems(deals[position])
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    class ItemDealsPageViewHolder(val binding: LayoutItemDealsListItemViewBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindItems(deal: Deal) {
            binding.itemCustomImageView.loadImageFromServer(deal.dealImageUrlIfValid)
            binding.dealDescTextView.text = deal.dealDescription
            binding.expiryTextView.text = deal.expiryDateFormattedString
        }
    }
}
