/*
 * Runs one address screen by switching among three child views: saved addresses, search results
 * and an address detail editor. Exactly one is shown at a time. Each switch first calls hideAll
 * and then reveals the target view. The search field drives the switch: empty text shows the saved
 * list and any text shows search results. Selecting or editing an address opens the detail view.
 * The flag read from the launching intent's JSON decides what a save or select does: it either
 * returns the address to the caller as an activity result or goes back to the saved list.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.address_detail_view.AddressDetailView
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.saved_addresses_view.SavedAddressesView
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.search_address_view.SearchAddressesView
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.FragmentMyAddressesBinding
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MyAddressesFragment : BaseFragment() {

    private var binding: FragmentMyAddressesBinding by autoCleared()
    /**
     * Stays null when the intent has no "KeyViewModel" string, and isAddressSelectCallBack then
     * treats the screen as a picker.
     */
    private var viewModel: MyAddressesViewModel? = null

    private val customNavBarView: CustomNavBarView get() = binding.customNavBarView
    private val searchCustomEditTextView: CustomEditTextView get() = binding.searchCustomEditTextView
    private val searchAddressView: SearchAddressesView get() = binding.searchAddressView
    private val savedAddressesView: SavedAddressesView get() = binding.savedAddressesView
    private val addressDetailView: AddressDetailView get() = binding.addressDetailView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyAddressesBinding.inflate(inflater, container, false)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The launcher passes the view model as a JSON string under "KeyViewModel". A missing
        // extra or a non-String value leaves viewModel null.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)
            ?.jsonStringToObject(MyAddressesViewModel::class.java)

        customNavBarView.updateTitle(MSResources.string(R.string.add_address_text))
        customNavBarView.onBackClick = { goBack() }
        searchCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.search_for_a_new_address_text))
        searchCustomEditTextView.doInitialConfig(MSResources.resourceAttribute(requireContext(),R.attr.search_gray_theme), null)
        searchCustomEditTextView.setOnTextChange { onTextChange() }
        searchCustomEditTextView.setOnEnterClick { hideKeyboard() }

        searchAddressView.onAddressSelect = { showAddressDetailScreen(it) }
        searchAddressView.onHideKeyboard = { hideKeyboard() }

        savedAddressesView.onEditAddressClick = { showAddressDetailScreen(it) }
        // Tapping a saved address only does something in picker mode; otherwise the edit callback
        // is the way into the detail view.
        savedAddressesView.onAddressSelect = {
            if (isAddressSelectCallBack()) {
                sendAddressSelectCallBack(it)
            }
        }
        savedAddressesView.onHideKeyboard = { hideKeyboard() }

        // After a delete the detail view is hidden and the saved list is shown again, so it can
        // drop the removed address.
        addressDetailView.onAddressDelete = {
            hideAll()
            savedAddressesView.setInvisibleState(false)
            savedAddressesView.onAddressDelete(it)
        }
        // In picker mode a saved address is returned at once. Otherwise the search text is cleared
        // and the refreshed saved list is shown.
        addressDetailView.onAddressSave = {
            if (isAddressSelectCallBack()) {
                sendAddressSelectCallBack(it)
            } else {
                hideAll()
                searchCustomEditTextView.updateText("")
                savedAddressesView.setInvisibleState(false)
                savedAddressesView.refreshView()
            }
        }

        // Sets the starting visibility from the current field text, so an empty field opens on the
        // saved list.
        onTextChange()

        return binding.root
    }

    /**
     * Sends the address back as JSON under the same "KeyViewModel" key used for incoming data. The
     * result is set before goBack so the caller receives it.
     */
    private fun sendAddressSelectCallBack(msAddress: MSAddress) {
        val data = Intent()
        data.addExtra("KeyViewModel", msAddress.objectToJsonString())
        activity?.setResult(Activity.RESULT_OK, data)
        goBack()
    }

    private fun isAddressSelectCallBack(): Boolean {
        // A null view model gives true, so without the extra every save or select returns the
        // address and leaves the screen.
        return viewModel?.isAddressSelectCallBack ?: true
    }

    /**
     * The address is assigned after the view is made visible. A new selection replaces whatever
     * the detail view held before.
     */
    private fun showAddressDetailScreen(msAddress: MSAddress) {
        hideKeyboard()
        hideAll()
        addressDetailView.setInvisibleState(false)
        addressDetailView.msAddress = msAddress
    }

    /**
     * Example: typing "12 Main" shows the search view, hides the saved list and passes "12 Main"
     * to the search. Clearing the field shows the saved list and refreshes it. The visibility
     * checks assume setInvisibleState(false) leaves a view VISIBLE.
     */
    private fun onTextChange() {
        val text = searchCustomEditTextView.getText()
        hideAll()
        searchAddressView.setInvisibleState(text.isEmpty())
        savedAddressesView.setInvisibleState(text.isNotEmpty())
        if (searchAddressView.visibility == View.VISIBLE) {
            searchAddressView.onTextChange(text)
        }
        if (savedAddressesView.visibility == View.VISIBLE) {
            savedAddressesView.refreshView()
        }
    }

    /**
     * Each screen change calls this first, so the detail view is hidden too, even while typing in
     * the search field.
     */
    private fun hideAll() {
        addressDetailView.setInvisibleState(true)
        searchAddressView.setInvisibleState(true)
        savedAddressesView.setInvisibleState(true)
    }

}
