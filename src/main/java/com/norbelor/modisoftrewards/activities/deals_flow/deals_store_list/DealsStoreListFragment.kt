/*
 * Shows a paged list of stores with deals near the user's selected address, and lets the user
 * change that address or open a store's deals screen. On the first resume it takes the address
 * from AppSession, or fetches the customer's addresses and uses the default one. Later resumes
 * reload only when the session address differs or no stores are loaded. Setting the address starts
 * a new search, which resets paging and bumps a generation counter; loadNextPageData then requests
 * one page at a time and drops replies from older searches. Sign-in and sign-out broadcasts set
 * firstTime again, so the next resume repeats that address lookup.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.deals_store_list

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.location_nav_bar_view.LocationNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardBaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.PagingDetail
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.StoreListView
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.StoreDealsActivity
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.StoreDealsViewModel
import com.norbelor.modisoftrewards.databinding.FragmentDealsStoreListBinding
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.AddressesService
import com.norbelor.modisoftrewards.module.webservices.StoreService

/**
 * Keeps its own copy of the address being shown and compares it with AppSession.selectedMSAddress
 * to decide when the list must be rebuilt.
 */
class DealsStoreListFragment : DashboardBaseFragment() {

    /**
     * The view getters below read through this binding, so they work only after onCreateView
     * assigns it.
     */
    private var binding by autoCleared<FragmentDealsStoreListBinding>()

    /**
     * Address whose stores are listed; when it is null, searchStores shows a message instead of
     * requesting stores.
     */
    private var msAddress: MSAddress? = null
    /**
     * Stops a second page request from starting while one is in flight; searchStores clears it so
     * a stale request cannot block a new search.
     */
    private var requestIsInProgress = false
    /**
     * Each search increments this and each request captures it. If the user changes address while
     * a request for generation 3 is pending, the counter becomes 4 and the generation 3 reply is
     * ignored.
     */
    private var searchGeneration = 0
    private var mReceiver: BroadcastReceiver? = null
    /**
     * True until the first onResume has run; the sign-in and sign-out broadcasts set it back so
     * the next resume repeats the address lookup.
     */
    private var firstTime = true

    //views
    private val locationNavBarView: LocationNavBarView get() = binding.locationNavBarView
    private val storeListView: StoreListView get() = binding.storeListView
    private val headingTextView: TextView get() = binding.headingTextView
    private val messageView: MessageView get() = binding.messageView

    //addresses changed
    private val addressesSelectResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The address picker returns the chosen address as JSON under the same key used to
            // launch it; a missing, non-String or unparsable value is ignored.
            val jsonString = result.data?.extras?.get("KeyViewModel") as? String
            if (jsonString != null) {
                val msAddress = jsonString.jsonStringToObject(MSAddress::class.java)
                if (msAddress != null) {
                    onUserAddressChange(msAddress)
                }
            }
        }
    }

    //---------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentDealsStoreListBinding.inflate(inflater, container, false)

        locationNavBarView.onLocationClick = {
            showLocationSearchScreen()
        }
        locationNavBarView.configureForDealsView()
        // The message view's action button reruns the whole search from page 1.
        messageView.onActionButtonClick = {
            searchStores()
        }
        // Paging starts at page 0 with total 0, which loadNextPageData reads as nothing loaded
        // yet.
        storeListView.pagingDetail = PagingDetail(0L, 0L)
        storeListView.onLoadNextPageData = {
            loadNextPageData()
        }
        storeListView.onStoreSelect = {
            showStoreDealsScreen(it)
        }
        storeListView.updateBottomPadding(MSResources.dimension(R.dimen.cbn_layout_height).toInt())

        // The message view starts hidden; onResume shows a message if one is needed.
        hideShowMessageView(null, false)

        // The receiver lives from view creation until onDestroy unregisters it.
        registerBroadcast()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    override fun onResume() {
        super.onResume()
        // The nav bar is refreshed from the session on every resume because the selected address
        // may have changed on another screen.
        locationNavBarView.refreshUserAddressDetailForDeals()
        locationNavBarView.updateBadge()
        // Only the first resume, or one after sign-in or sign-out, looks up an address; other
        // resumes just check whether it changed.
        if (firstTime) {
            refreshViewForFirstTime()
        } else {
            checkForAddressChangeAndReloadStores()
        }
        firstTime = false
    }

    override fun fragmentWillShow() {
        super.fragmentWillShow()
    }

    //---------------------------------------------------------------------------------------
    //region stores search

    private fun refreshViewForFirstTime() {
        val context = this.context ?: return
        // An address already in the session wins; otherwise the customer's addresses are fetched
        // and the default one is used.
        val selectedMSAddress = AppSession.selectedMSAddress
        if (selectedMSAddress != null) {
            onUserAddressChange(selectedMSAddress)
        } else {
            AddressesService().getCustomerAddresses(
                context = context,
                success = { addresses ->
                    val msAddress = MSAddress.getDefaultAddress(addresses)
                    msAddress?.let { onUserAddressChange(it) }
                    if (this.msAddress == null) {
                        // If no default address was found and none was set before, the picker is
                        // opened so the user can choose one.
                        showLocationSearchScreen()
                    }
                },
                failure = {
                    context.showToast(it)
                }
            )
        }
    }

    private fun checkForAddressChangeAndReloadStores() {
        //if current and selected addresses are same and stores are loaded, dont reload the data
        val existingAddress = this.msAddress?.insertedOn
        val newAddress = AppSession.selectedMSAddress?.insertedOn
        // Addresses count as the same only when both insertedOn values are non-null and equal.
        // With equal values and 5 stores loaded nothing happens; with equal values but 0 stores
        // the search runs again.
        if (existingAddress != null && newAddress != null && existingAddress == newAddress) {
            val count = storeListView.totalStoreCount ?: 0
            if (count > 0) {
                return
            }
        }
        //address changed
        setMsAddress(AppSession.selectedMSAddress)
    }

    /**
     * Every assignment, including null, starts a fresh search.
     */
    private fun setMsAddress(value: MSAddress?) {
        msAddress = value
        searchStores()
    }

    private fun searchStores() {
        //reset paging details
        searchGeneration++
        requestIsInProgress = false
        // Paging goes back to page 0 so the next request asks for page 1.
        storeListView.pagingDetail?.currentPage = 0
        storeListView.pagingDetail?.total = 0
        hideShowMessageView(null, false)

        // With no address the heading is hidden, the list is cleared and a message without a
        // refresh button is shown.
        if (msAddress == null) {
            headingTextView.setInvisibleState(true)
            storeListView.loadStores(emptyList())
            hideShowMessageView(MSResources.string(R.string.no_address_selected_for_stores_deals_message), false)
        } else {
            loadNextPageData()
        }
    }

    private fun loadNextPageData() {
        val context = this.context ?: return
        val msAddress = this.msAddress ?: return
        val pagingDetail = storeListView.pagingDetail ?: return
        if (requestIsInProgress) return

        //stop if all stores are already loaded
        if (pagingDetail.currentPage != 0L) {
            val count = storeListView.totalStoreCount ?: 0
            if (count >= pagingDetail.total) {
                return
            }
        }

        requestIsInProgress = true
        val generation = searchGeneration
        // Pages are numbered from 1, and currentPage changes only on success, so a failed page is
        // requested again with the same number next time.
        val nextPageNumber = pagingDetail.currentPage + 1
        StoreService().getStoresForDealsByLatLongSearch(
            context = context,
            zip = msAddress.zip,
            latitude = msAddress.latitude,
            longitude = msAddress.longitude,
            page = nextPageNumber,
            success = { searchResponse ->
                if (generation != searchGeneration) return@getStoresForDealsByLatLongSearch
                requestIsInProgress = false
                pagingDetail.currentPage = nextPageNumber
                pagingDetail.total = searchResponse.count
                storeListView.loadStores(searchResponse.stores)
                if (nextPageNumber == 1L) {
                    // Only the first page decides between the empty-result message and showing the
                    // heading.
                    if (searchResponse.stores.isEmpty()) {
                        hideShowMessageView(MSResources.string(R.string.no_stores_available_message), true)
                    } else {
                        headingTextView.setInvisibleState(false)
                    }
                }
            },
            failure = {
                if (generation != searchGeneration) return@getStoresForDealsByLatLongSearch
                requestIsInProgress = false
                if (nextPageNumber == 1L) {
                    storeListView.loadStores(emptyList())
                    hideShowMessageView(it, true)
                }
            }
        )
    }

    /**
     * A null message hides the view; any other message is shown, with the refresh button if asked
     * for.
     */
    private fun hideShowMessageView(msg: String?, showRefreshButton: Boolean) {
        messageView.setGoneState(msg == null)
        if (msg != null) {
            messageView.updateMessageView(msg, showRefreshButton)
        }
    }

    //endregion

    //---------------------------------------------------------------------------------------
    //region location view changed

    private fun showLocationSearchScreen() {
        val intent = Intent(context, MyAddressesActivity::class.java)
        // Opens the address list in select mode; the chosen address comes back through
        // addressesSelectResultLauncher.
        intent.addExtra("KeyViewModel", MyAddressesViewModel(isAddressSelectCallBack = true).objectToJsonString())
        addressesSelectResultLauncher.launch(intent)
    }

    private fun onUserAddressChange(msAddress: MSAddress) {
        // The session is updated first so checkForAddressChangeAndReloadStores sees the new
        // address and reloads.
        AppSession.selectedMSAddress = msAddress
        locationNavBarView.refreshUserAddressDetailForDeals()
        checkForAddressChangeAndReloadStores()
    }

    private fun showStoreDealsScreen(store: Store) {
        val context = this.context ?: return
        val msAddress = this.msAddress ?: return

        // Stores without deals get a one-button alert instead of opening the deals screen.
        if (!store.isDealsAvailable) {
            AlertPopupView.showAlertPopupTypeForOneButton(
                context = context,
                msg = MSResources.string(R.string.no_deals_available_message),
                buttonText = null,
                callBack = {

                }
            )
            return
        }

        // The store and current address are passed to the deals screen as JSON under KeyViewModel.
        activity?.gotoActivity(
            cls = StoreDealsActivity::class,
            finish = false,
            extras = mapOf("KeyViewModel" to StoreDealsViewModel(store, msAddress).objectToJsonString()),
        )
    }

    //endregion

    //---------------------------------------------------------------------------------------
    //region BroadcastReceiver

    private fun registerBroadcast() {
        val context = this.context ?: return
        // Unregistering first stops repeated calls from leaving duplicate registrations; it also
        // nulls mReceiver, so a new receiver is always created below.
        unregisterBroadcast()
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {

                    when (intent.action) {
                        "kUserSignIn" -> {
                            firstTime = true
                        }

                        "kUserSignOut" -> {
                            firstTime = true
                        }
                    }

                }
            }
        }
        if (mReceiver != null) {
            // One receiver is registered for both actions, so the single unregisterReceiver call
            // removes both registrations.
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(mReceiver!!, IntentFilter("kUserSignIn"))
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(mReceiver!!, IntentFilter("kUserSignOut"))
        }
    }

    private fun unregisterBroadcast() {
        // Without a context this returns early, so mReceiver is not cleared.
        val context = this.context ?: return
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
        mReceiver = null
    }

    //endregion

}
