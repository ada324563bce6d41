/*
 * Shows address search results in a list where each String item becomes a logo row and every other
 * item becomes a two-line place row. getItemViewType picks the row type, onCreateViewHolder
 * inflates the matching binding, and the shared view holder fills in the text. Only place rows
 * respond to clicks, and they pass their raw list item to onAddressSelect. updateListData swaps in
 * a new list and redraws every row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.search_address_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.norbelor.modisoftrewards.databinding.LayoutSearchAddressesListGoogleLogoItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutSearchAddressesListPlaceItemViewBinding

class SearchAddressesAdapter(
    var listData: List<Any>,
    val onAddressSelect: (Any) -> Unit
) :
    RecyclerView.Adapter<SearchAddressesAdapter.SearchAddressesViewHolder>() {

    /**
     * Replaces the whole list and refreshes every row, so callers always pass the full result set
     * rather than changes.
     */
    fun updateListData(newListData: List<Any>) {
        listData = newListData
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAddressesViewHolder {
        return if (viewType == 1) {
            SearchAddressesViewHolder(
                LayoutSearchAddressesListGoogleLogoItemViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        } else {
            SearchAddressesViewHolder(
                LayoutSearchAddressesListPlaceItemViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: SearchAddressesViewHolder, position: Int) {
        // Logo rows get no click listener, so tapping them never calls onAddressSelect.
        if (holder.binding is LayoutSearchAddressesListPlaceItemViewBinding) {
            holder.itemView.apply {
                setOnClickListener {
                    onAddressSelect.invoke(listData[position])
                }
            }
        }
        holder.bindItems(listData[position])
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Strings map to 1 (logo) and anything else to 2 (place); for example, [prediction,
     * "GoogleLogo"] gives types 2, then 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (listData[position] is String) {
            1
        } else {
            2
        }
    }

    class SearchAddressesViewHolder(val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(data: Any) {
            // String items need no binding because the logo layout has no fields to fill.
            if (data is String) {

            } else if (data is AutocompletePrediction) {
                if (binding is LayoutSearchAddressesListPlaceItemViewBinding) {
                    // Passing null as the style returns the text without any highlight spans.
                    binding.primaryTextView.text = data.getPrimaryText(null)
                    binding.secondaryTextView.text = data.getSecondaryText(null)
                }
            }
        }
    }
}
