/*
 * Shows a mixed list of applied coupon entries as RecyclerView rows, each with an image, a
 * description and a price. The list is typed as Any, and the view holder checks each entry when it
 * binds. It fills a row only for OrderItem or OrderRedeemInfo values. updateData swaps in the
 * whole new list and redraws every row, so callers pass the full list each time.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutCdAppliedCouponsListItemViewBinding
import com.norbelor.modisoftrewards.model.OrderItem
import com.norbelor.modisoftrewards.model.OrderRedeemInfo

class CDAppliedCouponsAdapter(var coupons : List<Any>) :
    RecyclerView.Adapter<CDAppliedCouponsAdapter.CDAppliedCouponsViewHolder>() {

    /**
     * Replaces the list as a whole. notifyDataSetChanged makes RecyclerView rebind all visible
     * rows, and getItemCount then reports the new size.
     */
    fun updateData(coupons : List<Any>) {
        this.coupons = coupons
        notifyDataSetChanged()
    }
    class CDAppliedCouponsViewHolder(val binding : LayoutCdAppliedCouponsListItemViewBinding)
        : RecyclerView.ViewHolder(binding.root) {
            fun bindItems(coupon : Any) {
                // Runs before the type checks because holders are recycled: without it, an entry
                // of neither type would keep the image and description set by an earlier row.
                binding.customImageView.loadImageFromServer(null)
                binding.descTextView.text = ""

                (coupon as? OrderItem)?.run {
                    binding.customImageView.loadImageFromServer(getImageUrlIfValid())
                    binding.descTextView.text = itemDesc
                    binding.priceTextView.text = itemTotalPriceWithAddOnsAmountString()
                }

                (coupon as? OrderRedeemInfo)?.run {
                    binding.customImageView.loadImageFromServer(imageUrlIfValid)
                    binding.descTextView.text = programDesc
                    binding.priceTextView.text = amountString()
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            CDAppliedCouponsViewHolder {
        val binding = LayoutCdAppliedCouponsListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CDAppliedCouponsViewHolder(binding)
    }
    override fun onBindViewHolder(holder: CDAppliedCouponsViewHolder, position: Int) {
        holder.bindItems(coupons[position])
    }
    override fun getItemCount() : Int = coupons.size
}
