/*
 * Builds the profile screen from nav bar actions, a vertical list spaced by a bottom margin, and a
 * MyProfileAdapter fed from session data. onCreateView sets up the views and, unless
 * checkForReLogin returns true, installs the adapter and calls refreshView. refreshView first
 * fetches customer addresses when a logged-in session lacks a default address, then loadViewData
 * writes the user name and either the three row markers or an empty list. onResume repeats
 * refreshView on every return after the first, so the screen re-reads the session each time it
 * comes back to the foreground.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_password.ChangePasswordActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile.EditProfileActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesViewModel
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.my_profile_nav_bar_view.MyProfileNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentMyProfileBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.AddressesService

class MyProfileFragment : BaseFragment() {
	/**
	 * The UI property getters below read through this binding, so they need onCreateView to have
	 * assigned it first.
	 */
	private var binding: FragmentMyProfileBinding by autoCleared()

	//region ### UI Properties
	
	private val myProfileNavBarView: MyProfileNavBarView
		get() = binding.myProfileNavBarView
	private val userNameTextView: TextView
		get() = binding.userNameTextView
	private val myProfileRecyclerView: RecyclerView
		get() = binding.myProfileRecyclerView
	//endregion
	
	// region ### Life cycle
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		// Assigned before any other step because every UI property getter reads from binding.
		binding = FragmentMyProfileBinding.inflate(inflater, container, false)
		
		// region ### Nav bar
		
		myProfileNavBarView.updateTitle(MSResources.string(R.string.my_profile_text))
		// Back closes the hosting activity rather than returning to another fragment.
		myProfileNavBarView.onBackClick = { activity?.finish() }
		myProfileNavBarView.onEditClick = {
			activity?.gotoActivity(
				EditProfileActivity::class, false, null
			)
		}
		//endregion
		
		//region ### Setup recycler view
		val context = this.context
		// Without a context the layout manager and spacing decoration are skipped entirely.
		if (context != null) {
			myProfileRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
			// Only the bottom edge gets spacing: 10 dp on phones and 20 dp otherwise, converted to
			// pixels and truncated to Int.
			val margins = Rect(0, 0, 0,
				MSResources.dpToPx(if (MSResources.isPhone())  10.0 else 20.0).toInt())
			myProfileRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(margins, RecyclerView.VERTICAL, false))
		}
		// endregion
		
		//region ### View load UI
		
		if (!checkForReLogin()) {
			// region ## User Login
			this.myProfileRecyclerView.adapter = MyProfileAdapter(listOf(), {changePasswordClicked()}) {viewOrAddAddressesClicked()}
			// The adapter starts with an empty list; refreshView fills it, possibly only after a
			// network call returns.
			refreshView()
			//endregion
		}
		// endregion
		
		return binding.root
	}
	
	/**
	 * Starts true so the first onResume skips refreshView, which onCreateView has already run
	 * unless checkForReLogin returned true.
	 */
	var firstTime = true
	override fun onResume() {
		super.onResume()
		if (!firstTime) refreshView()
		firstTime = false
	}
	// endregion
	
	//region ### Helper Methods
	private fun refreshView() {
		val context = this.context
		// Without a context the address request cannot be made, so the rows load straight from the
		// session.
		if (context == null) {
			loadViewData()
			return
		}
		
		if (AppSession.isUserLogin) {
			// Example: logged in with a null defaultAddress, getCustomerAddresses runs and the
			// list loads on either outcome; with an address present it loads at once.
			if (AppSession.loginResponse?.defaultAddress == null) {
				// Both callbacks check view so loading is skipped if the fragment's view is gone
				// by the time the request returns.
				AddressesService().getCustomerAddresses(context, success = {
					if (view != null) loadViewData()
				}, failure = {
					if (view != null) loadViewData()
				})
			} else {
				loadViewData()
			}
		} else {
			loadViewData()
		}
	}
	
	private fun loadViewData() {
		// A logged-out state clears the name and empties the list, leaving no rows at all.
		if (!AppSession.isUserLogin) {
			this.userNameTextView.text = ""
			val myProfileAdapter = this.myProfileRecyclerView.adapter as? MyProfileAdapter
			myProfileAdapter?.updateViewData(listOf())
		} else {
			this.userNameTextView.text = AppSession.customerName
			val myProfileAdapter = this.myProfileRecyclerView.adapter as? MyProfileAdapter
			// Markers 1, 2 and 3 become the info, address and change-password rows in
			// MyProfileAdapter.
			myProfileAdapter?.updateViewData(listOf(1, 2, 3))
		}
	}
	//endregion
	
	//region ### Button Actions
	private fun changePasswordClicked() {
		activity?.gotoActivity(ChangePasswordActivity::class, false, null)
	}
	private fun viewOrAddAddressesClicked() {
		// The address screen receives a MyAddressesViewModel built with false, serialized to JSON
		// under the key "KeyViewModel".
		activity?.gotoActivity(MyAddressesActivity::class, false, mapOf("KeyViewModel" to MyAddressesViewModel(false).objectToJsonString()))
	}
	
	//endregion
}
