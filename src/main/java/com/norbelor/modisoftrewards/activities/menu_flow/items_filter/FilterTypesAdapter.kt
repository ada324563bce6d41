/*
 * Shows filter type names as a vertical list with one row highlighted as selected. A row tap
 * stores its position in selectedPosition and redraws every row so the old highlight goes away. It
 * then reports the position through rowCallback, so the owner can react only after the list shows
 * the new choice.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutFilterTypesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.transparentColor

class FilterTypesAdapter(var filterTypes: List<String>, var selectedPosition: Int, val rowCallback: (position: Int)-> Unit)
    : RecyclerView.Adapter<FilterTypesAdapter.FilterTypesViewHolder>()  {

    class FilterTypesViewHolder(private val binding: LayoutFilterTypesListItemViewBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(filterTypeName: String, isSelected: Boolean) {
            binding.typeTextView.text = filterTypeName
            // The selected row gets the theme's primary background with its matching text colour,
            // and other rows get a transparent background and the plain text colour.
            binding.typeTextView.setTextColor(if (isSelected) themePrimaryTextColor(itemView.context) else textColor(itemView.context))

            itemView.setBackgroundColor(if (isSelected) themePrimaryColor(itemView.context) else transparentColor(itemView.context))
        }
    }

    private fun reload() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterTypesViewHolder {
        val binding = LayoutFilterTypesListItemViewBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)

        return FilterTypesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FilterTypesViewHolder, position: Int) {
        // The listener keeps the position it had at bind time, and reload rebinds every row after
        // each tap, so the listeners are set again.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            reload()
            rowCallback(position)
        }
        // A selectedPosition of -1 matches no row, so no row is highlighted.
        holder.bindItems(filterTypes[position], selectedPosition == position)
    }

    override fun getItemCount(): Int {
        return filterTypes.size
    }
}
