/*
 * Drives a profile list where each item in viewData is a plain marker value rather than a model: 1
 * picks the customer-info row, 2 the address row, and anything else the change-password row.
 * getItemViewType maps the marker to a view type, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder wires the button callbacks before the holder fills in text read
 * from the shared session. updateViewData swaps the whole list and redraws every row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutMpChangePasswordListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutMpCustomerInfoListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutMpMyAddressesListItemViewBinding
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession

class MyProfileAdapter(
	var viewData: List<Any>, val changePasswordClick: () -> Unit, val viewOrAddAddressesClick: () -> Unit
) : RecyclerView.Adapter<MyProfileAdapter.MyProfileViewHolder>() {
	
	/**
	 * Replaces the list wholesale and redraws every row, since no diff is computed; the fragment
	 * passes an empty list when logged out.
	 */
	fun updateViewData(viewData: List<Any>) {
		this.viewData = viewData
		notifyDataSetChanged()
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyProfileViewHolder {
		// viewType comes from getItemViewType, so 1 and 2 select the info and address layouts and
		// 3 falls through to else.
		val binding: ViewBinding = when (viewType) {
			1 -> {
				LayoutMpCustomerInfoListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			}
			
			2 -> {
				LayoutMpMyAddressesListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			}
			
			else -> {
				LayoutMpChangePasswordListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
			}
		}
		return MyProfileViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: MyProfileViewHolder, position: Int) {
		val b = holder.binding
		// Listeners are set on every bind, replacing any earlier one, so a recycled holder calls
		// the adapter's current callbacks.
		if (b is LayoutMpChangePasswordListItemViewBinding) {
			b.changePasswordButton.setOnClickListener { changePasswordClick() }
		}
		if (b is LayoutMpMyAddressesListItemViewBinding) {
			b.viewOrAddAddressesButton.setOnClickListener { viewOrAddAddressesClick() }
		}
		
		// Position indexes viewData directly; the marker stored there, not the position, decides
		// what bindItems writes.
		holder.bindItems(viewData[position])
	}
	
	override fun getItemCount(): Int {
		return viewData.size
	}
	
	/**
	 * Example: viewData [1, 2, 3] yields types 1, 2, 3; a marker of 5 or a string yields 3 and
	 * gets the change-password layout.
	 */
	override fun getItemViewType(position: Int): Int {
		return when (viewData[position]) {
			1 -> 1
			2 -> 2
			else -> 3
		}
	}
	
	/**
	 * Holds the binding as the general ViewBinding type, so each branch checks the concrete class
	 * before touching its views.
	 */
	class MyProfileViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
		
		fun bindItems(data: Any) {
			val binding = binding
			// Only markers 1, 2 and 3 write text; any other marker leaves the change-password row
			// showing its inflated text.
			when (data) {
				1 -> //customerInfoCell
				{
					if (binding is LayoutMpCustomerInfoListItemViewBinding) {
						binding.emailValueTextView.text = AppSession.customerEmail
						binding.phoneNumberValueTextView.text = AppSession.customerPhone
						// The template turns the loyalty number into text whatever its type; if it
						// is null, the row shows the word null.
						binding.loyaltyNumberValueTextView.text = "${AppSession.customerLoyaltyNo}"
					}
				}
				
				2 -> //myAddressesCell
				{
					if (binding is LayoutMpMyAddressesListItemViewBinding) {
						val defaultAddress = AppSession.loginResponse?.defaultAddress
						// With no default address in the login response, the row shows a
						// placeholder string instead of an address.
						if (defaultAddress != null) {
							binding.addressTextView.text = defaultAddress.formattedAddressSecond()
						} else {
							binding.addressTextView.text =
								MSResources.string(R.string.no_address_added_yet_text)
						}
					}
				}
				
				3 -> // changePasswordCell
				{
					if (binding is LayoutMpChangePasswordListItemViewBinding) {
						binding.changePasswordButton.text =
							MSResources.string(R.string.change_password_text, true)
					}
				}
			}
		}
	}
}
