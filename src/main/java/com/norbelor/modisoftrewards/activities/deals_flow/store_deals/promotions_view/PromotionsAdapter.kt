/*
 * Shows deals as list items, each with a description, an image, an expiry text and an apply
 * button. The owning view pushes a filtered list and the current search text through updateDeals.
 * Each bound item passes that search text and the theme primary color to getSpannableString for
 * its description and expiry strings. The apply button hands the deal at its position to the
 * onApplyDealClick callback given at construction.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.promotions_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutPromotionsListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class PromotionsAdapter(
    var deals: List<Deal>,
    var searchText: String,
    val onApplyDealClick: ((Deal) -> Unit)
) :
    RecyclerView.Adapter<PromotionsAdapter.PromotionsViewHolder>() {

    /**
     * Replaces the list and the query together, then notifyDataSetChanged rebinds every visible
     * item, so a deal that stays in the list is still redrawn against the new query.
     */
    fun updateDeals(newDeals: List<Deal>, searchText: String) {
        this.deals = newDeals
        this.searchText = searchText
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionsViewHolder {
        val binding = LayoutPromotionsListItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PromotionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionsViewHolder, position: Int) {
        // Set on every bind because holders are recycled and would otherwise keep a listener for
        // an earlier position.
        holder.binding.grabDealButton.setOnClickListener {
            onApplyDealClick(deals[position])
        }
        holder.bindItems(deals[position], searchText)
    }

    override fun getItemCount(): Int {
        return deals.size
    }

    class PromotionsViewHolder(val binding: LayoutPromotionsListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(deal: Deal, searchText: String) {
            binding.descriptionTextView.text = deal.dealDescription
            binding.iconCustomImageView.loadImageFromServer(deal.dealImageUrlIfValid)
            binding.grabDealButton.text = MSResources.string(R.string.apply_deal_text, true)
            binding.descriptionTextView.text =
                deal.dealDescription.getSpannableString(listOf(SpannableStringModel(searchText, itemView.context.themePrimaryColor(), null)))
            // This field shows expiryDateFormattedString, while PromotionsView filters on
            // validUpToString, so a deal can match a query through text that is not the text shown
            // here.
            binding.validDateTextView.text =
                deal.expiryDateFormattedString.getSpannableString(listOf(SpannableStringModel(searchText, itemView.context.themePrimaryColor(), null)))
        }
    }
}
