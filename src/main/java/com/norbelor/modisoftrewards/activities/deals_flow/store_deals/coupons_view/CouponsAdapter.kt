/*
 * Renders Deal items as RecyclerView rows showing an image, a description and an expiry date, with
 * the current search text highlighted in the theme primary colour. updateDeals swaps the list and
 * the search text together and redraws every row. The action button's label and colour depend on
 * isDealsFlow and on whether the deal is already applied. A click on it hands that row's Deal to
 * onGetDealClick.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals.coupons_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCouponsListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CouponsAdapter(
    var deals: List<Deal>,
    var searchText: String,
    private val isDealsFlow: Boolean,
    val onGetDealClick: (Deal) -> Unit
) : RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder>() {

    /**
     * Both values are assigned before redrawing because bindItems highlights searchText inside
     * rows built from deals, so the two must stay in step.
     */
    fun updateDeals(newDeals: List<Deal>, searchText: String) {
        this.deals = newDeals
        this.searchText = searchText
        reloadList()
    }

    /**
     * Redraws all rows, since no per-item change is computed; an empty deals list simply shows no
     * rows.
     */
    fun reloadList() {
        notifyDataSetChanged()
    }

    class CouponsViewHolder(
        val binding: LayoutCouponsListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(deal: Deal, searchText: String, isDealsFlow: Boolean) {
            binding.descriptionTextView.text = deal.dealDescription
            binding.iconCustomImageView.loadImageFromServer(deal.dealImageUrlIfValid)

            binding.grabDealButton.text = MSResources.string(R.string.grab_deal_text, true)
            // Outside the deals flow the button toggles a coupon: an applied deal gets the remove
            // label on a red background, an unapplied one the apply label.
            if (isDealsFlow)
                binding.grabDealButton.text = MSResources.string(R.string.grab_deal_text, true)
            else {
                binding.grabDealButton.text = MSResources.string(
                    if (deal.isAlreadyApplied) R.string.remove_coupon_text else R.string.apply_coupon_text,
                    true
                )
                // Rows are recycled, so unapplied deals must reset the background; otherwise a row
                // that earlier showed an applied deal would keep the red colour.
                if (deal.isAlreadyApplied)
                    binding.grabDealButton.bgColor = R.attr.red_color
                else
                    binding.grabDealButton.resetBackGroundColor()
            }

            // Highlight the search text in the description and expiry date
            binding.descriptionTextView.text = deal.dealDescription.getSpannableString(
                listOf(
                    SpannableStringModel(
                        searchText,
                        itemView.context.themePrimaryColor(),
                        null
                    )
                )
            )
            // The expiry date gets the same highlight as the description, so a match in either
            // field is visible in the row.
            binding.validDateTextView.text = deal.expiryDateFormattedString.getSpannableString(
                listOf(
                    SpannableStringModel(
                        searchText,
                        itemView.context.themePrimaryColor(),
                        null
                    )
                )
            )

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsViewHolder {
        // Inflated without attaching because the RecyclerView adds the row view itself.
        val binding = LayoutCouponsListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CouponsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CouponsViewHolder, position: Int) {
        // Set on every bind because view holders are reused for other positions; the click passes
        // deals[position] to onGetDealClick.
        holder.binding.grabDealButton.setOnClickListener {
            onGetDealClick(deals[position])
        }
        holder.bindItems(deals[position], searchText, isDealsFlow)
    }

    override fun getItemCount() = deals.size
}
