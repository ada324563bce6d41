/*
 * A RecyclerView adapter that renders each FeesAndTaxDetail as one row with its name and
 * description. onCreateViewHolder inflates an unattached row binding, onBindViewHolder hands the
 * item at that position to the holder, and the item count is the size of the list.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutFeesAndTaxesListItemViewBinding
import com.norbelor.modisoftrewards.model.FeesAndTaxDetail

class FeesAndTaxesAdapter(
    var feesAndTaxes: List<FeesAndTaxDetail>
) :
    RecyclerView.Adapter<FeesAndTaxesAdapter.FeesAndTaxesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeesAndTaxesViewHolder {
        return FeesAndTaxesViewHolder(
            LayoutFeesAndTaxesListItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: FeesAndTaxesViewHolder, position: Int) {
        // Indexes the current list directly, since RecyclerView only asks for positions below
        // getItemCount.
        holder.bindItems(feesAndTaxes[position])
    }

    override fun getItemCount(): Int {
        return feesAndTaxes.count()
    }

    /**
     * Keeps the row binding so that bindItems sets text without looking up views again.
     */
    class FeesAndTaxesViewHolder(private val binding: LayoutFeesAndTaxesListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItems(feesAndTaxDetail: FeesAndTaxDetail) {
            binding.run {
                nameTextView.text = feesAndTaxDetail.name
                descriptionTextView.text = feesAndTaxDetail.desc
            }
        }
    }
}
