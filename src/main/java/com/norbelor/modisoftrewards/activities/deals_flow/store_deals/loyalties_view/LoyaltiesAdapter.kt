/*
 * Binds a list of deals to rows showing an image, a description and an expiry date, with the
 * current search text marked in the theme's primary colour in both texts. Each row also gets a
 * king icon picked from six themed attributes by its position, so the colours repeat every six
 * rows. The hosting view swaps in filtered results and the search text together through
 * updateDeals, and the adapter then redraws every row.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.loyalties_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutLoyaltiesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class LoyaltiesAdapter(
    var deals: List<Deal>, var searchText: String
) : RecyclerView.Adapter<LoyaltiesAdapter.LoyaltiesViewHolder>() {

    class LoyaltiesViewHolder(val binding: LayoutLoyaltiesListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(deal: Deal, searchText: String, position: Int) {
            binding.descriptionTextView.text = deal.dealDescription
            binding.iconCustomImageView.loadImageFromServer(deal.dealImageUrlIfValid)
            // Cycles by position, e.g. position 7 gives 7 % 6 = 1, the yellow icon; the else
            // branch is needed because a when over Int must be exhaustive.
            val kingAttr = when (position % 6) {
                0 -> R.attr.loyalty_sky_blue_king
                1 -> R.attr.loyalty_yellow_king
                2 -> R.attr.loyalty_peach_king
                3 -> R.attr.loyalty_blue_king
                4 -> R.attr.loyalty_purple_king
                5 -> R.attr.loyalty_light_green_king
                else -> R.attr.loyalty_sky_blue_king
            }
            // The attribute is resolved against the row's own context, so the icon follows that
            // context's theme.
            binding.kingIconImageView.setImageResource(
                MSResources.resourceAttribute(itemView.context, kingAttr)
            )
            // Reassigns the description as a spannable so the search text is highlighted.
            binding.descriptionTextView.text = deal.dealDescription.getSpannableString(
                listOf(
                    SpannableStringModel(
                        searchText, itemView.context.themePrimaryColor(), null
                    )
                )
            )
            // The expiry text gets the same highlight.
            binding.validDateTextView.text =
                deal.expiryDateFormattedString.getSpannableString(
                    listOf(
                        SpannableStringModel(
                            searchText, itemView.context.themePrimaryColor(), null
                        )
                    )
                )
        }
    }

    fun updateDeals(newDeals: List<Deal>, searchText: String) {
        deals = newDeals
        this.searchText = searchText
        // A full refresh is used because the search text changes the highlighting even on rows
        // that stay in the list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltiesViewHolder {
        val binding = LayoutLoyaltiesListItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LoyaltiesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LoyaltiesViewHolder, position: Int) {
        // Indexes the list that getItemCount measures, so the two must come from the same deals
        // field.
        holder.bindItems(deals[position], searchText, position)
    }

    override fun getItemCount() = deals.size
}
