/*
 * Shows each option of one FilterType as a row with its name and a checkbox icon, and toggles that
 * option in the shared AppliedFilterDetail when the row is tapped. The option list is read
 * straight from filterType.filterDataList. For every row, the adapter asks appliedFilterDetail
 * whether the option is selected. After a toggle it rebinds every row, so all checkboxes show the
 * new selection.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter.filter_list_type_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.AppliedFilterDetail
import com.norbelor.modisoftrewards.databinding.LayoutFilterListTypeListItemViewBinding
import com.norbelor.modisoftrewards.model.FilterData
import com.norbelor.modisoftrewards.model.FilterType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class FilterListTypeAdapter(var filterType: FilterType, var appliedFilterDetail: AppliedFilterDetail) :
    RecyclerView.Adapter<FilterListTypeAdapter.FilterListTypeViewHolder>() {

    private fun reload() {
        notifyDataSetChanged()
    }

    class FilterListTypeViewHolder(private val binding: LayoutFilterListTypeListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The checkbox image comes from a theme attribute that MSResources resolves, so the on and
         * off icons follow the current theme.
         */
        fun bindItems(filterData: FilterData, isSelected: Boolean) {

            binding.nameTextView.setText(filterData.name)

            binding.checkImageView.setImageResource(
                MSResources.resourceAttribute(
                    itemView.context,
                    if (isSelected) R.attr.checkbox_on else R.attr.checkbox_off
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterListTypeViewHolder {

        return FilterListTypeViewHolder(
            LayoutFilterListTypeListItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: FilterListTypeViewHolder, position: Int) {

        // The listener captures the position at bind time. The reload after the toggle rebinds
        // every row, which redraws the tapped checkbox and any others the selection change
        // affected.
        holder.itemView.setOnClickListener {
            appliedFilterDetail.selectOrDeselectFilterData(filterType, filterType.filterDataList[position].id)
            reload()
        }

        // Selection is checked by filter type id and option id, while the toggle above passes the
        // whole filterType object.
        holder.bindItems(
            filterType.filterDataList[position],
            appliedFilterDetail.isSelected(filterType.id, filterType.filterDataList[position].id)
        )
    }

    override fun getItemCount(): Int {
        return filterType.filterDataList.size
    }
}
