/*
 * Shows saved addresses in a RecyclerView, one row per MSAddress, with a two-line address and
 * buttons to edit the address or make it the default. onCreateViewHolder inflates each row once
 * and sets its localized button labels. onBindViewHolder then wires the three callbacks, and
 * bindItems styles the row from isDefault. updateListData replaces the list and
 * setAddressAsDefault changes its items; both then redraw every row through reloadList.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.saved_addresses_view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutSavedAddressesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.grayColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.extensions.enableDisableView
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SavedAddressesAdapter(
    var addresses: List<MSAddress>, val onAddressSelect:(MSAddress) -> Unit,
    val onEditClick:(MSAddress) -> Unit, val onSetAsDefaultClick:(MSAddress) -> Unit
) : RecyclerView.Adapter<SavedAddressesAdapter.SavedAddressesViewHolder>() {

    fun updateListData(newAddresses: List<MSAddress>) {
        // toMutableList gives the adapter its own list, but the MSAddress objects in it are still
        // shared with the caller.
        addresses = newAddresses.toMutableList()
        reloadList()
    }

    fun setAddressAsDefault(msAddress: MSAddress) {
        // Clearing isDefault on every item first leaves at most one default. If msAddress is not
        // one of these objects, no row shows as default.
        addresses.forEach{ it.isDefault = false}
        msAddress.isDefault = true
        reloadList()
    }

    fun reloadList() {
        // Rebinds every row, since a default change restyles at least two rows at once.
        notifyDataSetChanged()
    }

    class SavedAddressesViewHolder(val binding: LayoutSavedAddressesListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(msAddress: MSAddress) {
            // Both branches set every state the row uses, so a recycled holder never keeps the
            // previous address's button color, enabled state or indicator.
            if(msAddress.isDefault) {
                binding.setAsDefaultButton.setTextColor(itemView.context.grayColor())
                binding.setAsDefaultButton.enableDisableView( false)
                binding.setAsDefaultButton.isEnabled = false
                binding.leftDefaultIndicatorView.setInvisibleState( false)
            } else {
                binding.setAsDefaultButton.setTextColor(itemView.context.themeSecondaryActionButtonTextColor())
                binding.setAsDefaultButton.enableDisableView( true)
                binding.setAsDefaultButton.isEnabled = true
                binding.leftDefaultIndicatorView.setInvisibleState( true)
            }
            val addressPair = msAddress.formattedAddressThird()
            // The two parts are joined by a newline. The spannable list below makes the first part
            // bold and the second regular, at 16 and 13 on phones and 20 and 16 otherwise.
            val address = String.format("%s\n%s", addressPair.first, addressPair.second)
            val textSize = if(MSResources.isPhone) 16f else 20f
            val textSize2 = if(MSResources.isPhone) 13f else 16f
            val spannable = listOf(
                SpannableStringModel(
                    addressPair.first, null, MSFont(MSResources.textSizeInPx(textSize), MSResources.appBoldFontRes()) ),
                SpannableStringModel(
                    addressPair.second, null, MSFont(MSResources.textSizeInPx(textSize2), MSResources.appRegularFontRes()) )
            )
            binding.addressTextView.text = address.getSpannableString(spannable)
        }
    }

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SavedAddressesViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutSavedAddressesListItemViewBinding.inflate(inflater, parent, false)
        binding.setAsDefaultButton.text = MSResources.string(R.string.set_as_default_text, true)
        binding.editButton.text = MSResources.string(R.string.edit_text, true)
        return SavedAddressesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SavedAddressesViewHolder, position: Int) {
        // Listeners are set again on every bind because holders are recycled. Each one reads
        // addresses at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            onAddressSelect(addresses[position])
        }
        holder.binding.setAsDefaultButton.setOnClickListener {
            onSetAsDefaultClick(addresses[position])
        }
        holder.binding.editButton.setOnClickListener {
            onEditClick(addresses[position])
        }
        holder.bindItems(addresses[position])
    }
}
