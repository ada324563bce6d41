/*
 * Shows the stores near the user's chosen address in a grid, with a group-category header above
 * the stores, and loads further pages as the list is scrolled to its end. On the first resume it
 * fetches the customer's addresses and picks the default one. onUserAddressChange writes the
 * address to AppSession, and setMsAddress then loads the order types and group categories.
 * Choosing an order type or categories calls loadStores, which resets paging and calls
 * loadNextStores. The loaded stores live inside StoresAdapter, and a generation counter drops
 * responses from earlier loads. Local sign-in and sign-out broadcasts reset isFirstTime, so the
 * next resume starts the address flow again.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesViewModel
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.location_nav_bar_view.LocationNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardBaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView
import com.norbelor.modisoftrewards.activities.menu_flow.store_search.StoreSearchActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_search.StoreSearchViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.stores.order_types_view.OrderTypesView
import com.norbelor.modisoftrewards.databinding.FragmentStoresBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.GroupCategory
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.NearByStoresResponse
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.location_service.LocationService
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.AddressesService
import com.norbelor.modisoftrewards.module.webservices.StoreService

class StoresFragment : DashboardBaseFragment() {
    private var binding by autoCleared<FragmentStoresBinding>()
    /**
     * True until the first onResume runs the initial address fetch; the sign-in and sign-out
     * broadcasts set it back to true.
     */
    private var isFirstTime = true
    /**
     * Address the stores are currently loaded for, compared with AppSession.selectedMSAddress by
     * insertedOn to decide whether to reload.
     */
    private var msAddress: MSAddress? = null
    /**
     * Ids of the group categories used as a filter; cleared whenever the order type changes or the
     * types are fetched again.
     */
    private var selectedGroupCategories: List<Long> = emptyList()
    /**
     * Blocks overlapping page requests, since the scroll listener can fire many times while a page
     * is still loading.
     */
    private var requestIsInProgress: Boolean = false
    /**
     * Last page that loaded successfully; 0 means none, so the first request asks for page 1.
     */
    private var currentPage: Long = 0
    /**
     * Incremented by each loadStores; page callbacks compare it with the value they captured and
     * drop responses from earlier loads.
     */
    private var storesRequestGeneration: Long = 0
    /**
     * Set once the initial address fetch finishes, whether it succeeds or fails; until then later
     * resumes don't recheck the address.
     */
    private var isTimeFlowCompleted: Boolean = false

    /**
     * Cleared when the address picker returns an address, so the onResume that follows skips its
     * own address check; onResume sets it back to true at the end.
     */
    private var shouldHandleOnResume: Boolean = true

    private val locationNavBarView: LocationNavBarView
        get() = binding.locationNavBarView

    private val orderTypesView: OrderTypesView
        get() = binding.orderTypesView

    private val storesRecyclerView: RecyclerView
        get() = binding.storesRecyclerView

    private val messageView: MessageView
        get() = binding.messageView

    /**
     * The result carries the picked address as a JSON string under "KeyViewModel"; the launcher is
     * registered as a field, so it exists before the fragment is created.
     */
    private val addressesSelectResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                (activityResult.data?.extras?.get("KeyViewModel") as? String)?.let {
                    val msAddress = it.jsonStringToObject(MSAddress::class.java)
                    if (msAddress != null) {
                        // The Activity Result API delivers this before the fragment resumes, so
                        // this flag stops onResume from repeating the reload that
                        // onUserAddressChange starts here.
                        shouldHandleOnResume = false
                        onUserAddressChange(msAddress)
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentStoresBinding.inflate(inflater, container, false)
        this.binding = binding
        locationNavBarView.onLocationClick = {
            showLocationSearchScreen()
        }
        locationNavBarView.onSearchClick = {
            showStoreSearchScreen()
        }
        // A new order type clears the category filter before reloading page 1.
        orderTypesView.onOrderTypeSelected = {
            selectedGroupCategories = emptyList()
            loadStores()
        }
        // The retry button runs setMsAddress again with the current address: it refetches the
        // types, or shows the no-address message if no address is set.
        messageView.onActionButtonClick = {
            setMsAddress(msAddress)
        }

        // For recycle_view..
        val spanCount = if (MSResources.isPhone()) 1 else 2
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        // The group categories header spans the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 is the first item of the ConcatAdapter, which comes from the group
            // categories adapter, so it spans the full row; for example, with spanCount 2 the
            // header fills the row and the stores sit two per row.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) {
                    spanCount
                } else {
                    1
                }
            }
        }
        storesRecyclerView.layoutManager = gridLayoutManager
        // 7dp on phones and 12dp otherwise, converted to pixels; in the grid each item gets a left
        // and a bottom margin, and in a single column only a bottom margin.
        val padding = MSResources.dpToPx((if (MSResources.isPhone()) 7 else 12).toDouble()).toInt()
        val margins =
            if (spanCount > 1) Rect(padding, 0, 0, padding) else Rect(0, 0, 0, padding)
        val recyclerMarginItemDecoration = RecyclerMarginItemDecoration(margins, spanCount, true)
        storesRecyclerView.addItemDecoration(recyclerMarginItemDecoration)
        storesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the list is at its bottom; the non-null
                // check keeps scrolling from starting paging before a first page exists, and
                // loadNextStores drops requests that are already running.
                if (!recyclerView.canScrollVertically(1) && nearByStoresResponse() != null) {
                    loadNextStores()
                }
            }
        })

        // A store tap does nothing unless both an order type and an address are set.
        val storesAdapter = StoresAdapter(null, spanCount) { store ->
            val orderType = orderTypesView.selectedOrderType
            val msAddress = this.msAddress
            if (orderType != null && msAddress != null) {
                onStoreSelected(store.clientCode, store.storeId, msAddress, orderType.typeId)
            }
        }
        val storeGroupCategoriesAdapter = StoreGroupCategoriesAdapter(ArrayList(), ArrayList()) { selectedGroupCategories ->
            this.selectedGroupCategories = selectedGroupCategories
            loadStores()
        }

        // The categories adapter must come first, because the span lookup treats position 0 as the
        // header.
        storesRecyclerView.adapter = ConcatAdapter(listOf(storeGroupCategoriesAdapter, storesAdapter))
        // Paired with unregisterBroadcast in onDestroy; registerBroadcast removes any earlier
        // receiver first, so creating the view again does not register twice.
        registerBroadcast()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }

    override fun onResume() {
        super.onResume()
        locationNavBarView.updateBadge()
        locationNavBarView.refreshUserAddressDetail()
        // The first resume starts a background location lookup and the address fetch; later
        // resumes only check whether AppSession's address changed while the screen was hidden.
        if (isFirstTime) {
            this.activity?.also {
                LocationService.getCurrentLocationInBackGround(it, false)
            }
            refreshViewForFirstTime()
            isFirstTime = false
        } else {
            if (isTimeFlowCompleted && shouldHandleOnResume) {
                checkForAddressChangeAndReloadStores()
            }
        }
        shouldHandleOnResume = true
    }

    private fun refreshViewForFirstTime() {
        val context = this.context ?: return
        val addressesService = AddressesService()
        // On success the default address is applied; if the fragment still has no address, the
        // address picker opens.
        addressesService.getCustomerAddresses(context, {
            val msAddress = MSAddress.getDefaultAddress(it)
            onUserAddressChange(msAddress)
            if (this.msAddress == null) this.showLocationSearchScreen()
            isTimeFlowCompleted = true
        }, {
            isTimeFlowCompleted = true
            context.showToast(it)
        })
    }

    private fun onUserAddressChange(msAddress: MSAddress?) {
        // AppSession is written before the check below, so checkForAddressChangeAndReloadStores
        // compares against the new address.
        AppSession.selectedMSAddress = msAddress
        locationNavBarView.refreshUserAddressDetail()
        checkForAddressChangeAndReloadStores()
    }

    private fun showStoreSearchScreen() {
        // Store search needs an address; without one the user is sent to the address picker
        // instead.
        msAddress?.let {
            activity?.let { it1 ->
                val storeSearchViewModel = StoreSearchViewModel(it)
                it1.gotoActivity(
                    StoreSearchActivity::class,
                    false,
                    mapOf("KeyViewModel" to storeSearchViewModel.objectToJsonString())
                )
            }
        } ?: run { this.showLocationSearchScreen() }
    }

    private fun showLocationSearchScreen() {
        val intent = Intent(context, MyAddressesActivity::class.java)
        val myAddressesViewModel = MyAddressesViewModel(true)
        intent.addExtra("KeyViewModel", myAddressesViewModel.objectToJsonString())
        // The picked address comes back through addressesSelectResultLauncher.
        addressesSelectResultLauncher.launch(intent)
    }

    fun onStoreSelected(clientCode: Long, storeId: Long, msAddress: MSAddress, orderTypeId: Long) {
        val activity = this.activity ?: return
        // Store selection and cart handling are delegated to CartUtility.
        CartUtility().handleStoreSelection(activity, clientCode, storeId, msAddress, orderTypeId)
    }

    private fun checkForAddressChangeAndReloadStores() {
        val insertedOn = msAddress?.insertedOn
        val selectedInsertedOn = AppSession.selectedMSAddress?.insertedOn
        // Skips the reload only when both addresses have the same non-null insertedOn and stores
        // are already shown; for example, the same insertedOn with an empty list still reloads.
        if (insertedOn != null && selectedInsertedOn != null && insertedOn == selectedInsertedOn
            && nearByStoresResponse()?.stores.isNullOrEmpty().not()) return
        setMsAddress(AppSession.selectedMSAddress)
    }

    // --------------------------------------------------------------------------
    // -----------------------  Store data loading section....  -----------------
    // --------------------------------------------------------------------------

    private fun setMsAddress(value: MSAddress?) {
        this.msAddress = value
        // Without an address, the store content is hidden and a message is shown instead of
        // calling the server.
        if (value != null) loadOrderAndGroupTypesFromServer()
        else showNoAddressSelectedMsg()
    }

    private fun loadOrderAndGroupTypesFromServer() {
        val context = this.context ?: return
        val storeService = StoreService()
        // On success the filter and the stores are cleared, the categories go to the header and
        // the order types go to orderTypesView. On failure everything is emptied and a message
        // with a retry button is shown.
        storeService.getGetOrderAndGroupTypes(context, { orderAndGroupTypesResponse ->
            selectedGroupCategories = emptyList()
            updateNearByStoresResponse(null)
            updateGroupCategories(orderAndGroupTypesResponse.groupCategories)
            reloadList()
            orderTypesView.refreshView(orderAndGroupTypesResponse.orderTypes)
        }, {
            selectedGroupCategories = emptyList()
            orderTypesView.refreshView(emptyList())
            updateNearByStoresResponse(null)
            updateGroupCategories(emptyList())
            reloadList()
            showRefreshViewMsg(it)
        })
    }

    private fun loadStores() {
        showStoresContentView()
        currentPage = 0
        // Bumping the generation makes any page response still in flight be ignored, and clearing
        // requestIsInProgress lets the new page 1 request go out at once.
        storesRequestGeneration++
        requestIsInProgress = false
        updateNearByStoresResponse(null)
        updateSelectedGroupCategories(selectedGroupCategories)
        reloadList()
        loadNextStores()
    }

    private fun loadNextStores() {
        val context = this.context ?: return
        val msAddress = this.msAddress
        val orderType = orderTypesView.selectedOrderType

        if (msAddress == null) {
            showNoAddressSelectedMsg()
            return
        }
        if (orderType == null) return
        if (requestIsInProgress) return

        // All pages already loaded
        val nearByStoresResponse = nearByStoresResponse()
        // Stops when the loaded stores reach the total the server reported; for example, with a
        // count of 25, 20 loaded allows another request and 25 loaded allows none.
        if (nearByStoresResponse != null && nearByStoresResponse.stores.size >= nearByStoresResponse.count) return

        requestIsInProgress = true
        val nextPage = currentPage + 1
        // Captured so the callbacks can tell whether a later loadStores has replaced this request.
        val requestGeneration = storesRequestGeneration
        val storeService = StoreService()
        storeService.getNearByStores(
            context,
            msAddress.zip,
            orderType.typeId,
            selectedGroupCategories,
            msAddress.latitude,
            msAddress.longitude,
            nextPage, {
                if (requestGeneration != storesRequestGeneration) return@getNearByStores
                // The page advances only on success, so a failed page is asked for again on the
                // next scroll to the bottom.
                currentPage = nextPage
                requestIsInProgress = false
                val currentNearByStoresResponse = nearByStoresResponse()
                if (currentNearByStoresResponse == null) {
                    updateNearByStoresResponse(it)
                } else {
                    // The new page is appended to the response object the adapter already holds,
                    // and that object is passed back so the adapter refreshes.
                    currentNearByStoresResponse.stores.addAll(it.stores)
                    updateNearByStoresResponse(currentNearByStoresResponse)
                }
                // The empty message appears only when the combined list is empty, not when a later
                // page adds nothing.
                if (nearByStoresResponse()?.stores?.isEmpty() == true) {
                    showNoStoresAvailableMsg()
                }
            }, {
                if (requestGeneration != storesRequestGeneration) return@getNearByStores
                requestIsInProgress = false
                // Only a failure on the first page replaces the content with a retry message; a
                // failed later page leaves the loaded stores on screen.
                if (nextPage == 1L) {
                    updateNearByStoresResponse(null)
                    reloadList()
                    showRefreshViewMsg(it)
                }
            }
        )
    }

    private fun reloadList() {

    }

    private fun showStoresContentView() {
        hideShowStoreContentView(false)
        // Passing true hides the message view while the stores are shown.
        messageView.setInvisibleState(true)
    }

    private fun showNoStoresAvailableMsg() {
        showMessageView(
            MSResources.string(R.string.no_near_by_stores_available_message),
            false
        )
    }

    private fun showNoAddressSelectedMsg() {
        hideShowStoreContentView(true)
        showMessageView(
            MSResources.string(R.string.no_address_selected_for_near_by_stores_message),
            false
        )
    }

    private fun showRefreshViewMsg(msg: String) {
        hideShowStoreContentView(true)
        showMessageView(msg, true)
    }

    private fun showMessageView(msg: String, showRefreshButton: Boolean) {
        // The message view is made visible first and then filled with the text; showRefreshButton
        // decides whether its retry action is offered.
        messageView.setInvisibleState(false)
        messageView.updateMessageView(msg, showRefreshButton)
    }

    private fun hideShowStoreContentView(isHide: Boolean) {
        // The order types bar and the list are hidden or shown together.
        orderTypesView.setInvisibleState(isHide)
        storesRecyclerView.setInvisibleState(isHide)
    }

    // --------------------------------------------------------------------------
    // -----------------------  Helper methods for adapter....  -----------------
    // --------------------------------------------------------------------------

    private val storesAdapter: StoresAdapter?
        get() {
            // Looked up from the ConcatAdapter on each access; returns null if the adapter is not
            // a ConcatAdapter or holds no StoresAdapter.
            return (storesRecyclerView.adapter as? ConcatAdapter)?.adapters?.find { it is StoresAdapter } as? StoresAdapter
        }

    private val storeGroupCategoriesAdapter: StoreGroupCategoriesAdapter?
        get() {
            return (storesRecyclerView.adapter as? ConcatAdapter)?.adapters?.find { it is StoreGroupCategoriesAdapter } as? StoreGroupCategoriesAdapter
        }

    fun updateGroupCategories(groupCategories: List<GroupCategory>) {
        storeGroupCategoriesAdapter?.updateGroupCategories(groupCategories)
    }

    private fun updateSelectedGroupCategories(selectedGroupCategories: List<Long>) {
        storeGroupCategoriesAdapter?.updateSelectedGroupCategories(selectedGroupCategories)
    }

    private fun updateNearByStoresResponse(nearByStoresResponse: NearByStoresResponse?) {
        // StoresAdapter holds the only copy of the loaded response; the fragment reads it back
        // through nearByStoresResponse().
        storesAdapter?.updateNearByStoresResponse(nearByStoresResponse)
    }

    private fun nearByStoresResponse(): NearByStoresResponse? {
        return storesAdapter?.nearByStoresResponse
    }

    // --------------------------------------------------------------------------
    // -----------------------  Broadcast handling section....  -----------------
    // --------------------------------------------------------------------------

    private var mReceiver: BroadcastReceiver? = null

    /**
     * Nothing is needed here when the fragment is about to be shown.
     */
    override fun fragmentWillShow() {}

    private fun registerBroadcast() {
        val context = this.context ?: return
        unregisterBroadcast()
        // unregisterBroadcast has just set mReceiver to null, so a new receiver is created on
        // every call.
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Signing in or out marks the screen so the next onResume fetches addresses
                    // again for the new session.
                    when (intent.action) {
                        "kUserSignIn" -> {
                            isFirstTime = true
                        }
                        "kUserSignOut" -> {
                            isFirstTime = true
                        }
                    }
                }
            }
        }
        mReceiver?.let {
            // The same receiver is registered under two filters, and a single unregisterReceiver
            // call removes both.
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(it, IntentFilter("kUserSignIn"))
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(it, IntentFilter("kUserSignOut"))
        }
    }

    private fun unregisterBroadcast() {
        val context = this.context ?: return
        mReceiver?.also {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
        // Cleared so the next registerBroadcast builds a new receiver.
        mReceiver = null
    }
}
