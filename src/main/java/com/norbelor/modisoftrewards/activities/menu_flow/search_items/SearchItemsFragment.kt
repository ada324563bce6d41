/*
 * Runs a paged product search and shows the results in a grid. Text entered in the search bar
 * builds an ItemsSearchRequest. loadNextPageData fetches pages from ProductService and appends
 * them into the adapter, which holds the combined response. The filter screen, item detail and
 * cart quantity changes are started from the grid or the filters button, and a local broadcast
 * receiver keeps the shown cart quantities in step with other screens. Two pieces of shared state
 * control loading: the identity of itemsSearchRequest decides which callbacks are still current,
 * and requestIsInProgress allows only one page fetch at a time.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.search_items

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.AppliedFilterDetail
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterView
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterViewModel
import com.norbelor.modisoftrewards.databinding.FragmentSearchItemsBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.ItemsSearchRequest
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.ProductService

class SearchItemsFragment : BaseFragment() {

    /**
     * The view getters below read through binding on every call rather than keeping references to
     * the views.
     */
    private var binding : FragmentSearchItemsBinding by autoCleared()
    
    /**
     * Decoded from the JSON string under "KeyViewModel" in the hosting activity's intent. It stays
     * null if that extra is missing or is not a String, and the posted check in onCreateView then
     * leaves the screen.
     */
    private var viewModel: SearchItemsViewModel? = null

    private val searchNavBarView get() = binding.searchNavBarView
    private val topView get() = binding.topView
    private val filtersButton get() = binding.filtersButton
    private val itemsRecyclerView get() = binding.itemsRecyclerView

    /**
     * Filters for the current search. Each new search replaces it, and the filter screen only ever
     * edits a copy.
     */
    private var appliedFilterDetail = AppliedFilterDetail()
    /**
     * The active search. Its page counter is changed in place as pages load, and callbacks compare
     * against this exact instance to drop results from a search that has since been replaced.
     */
    private var itemsSearchRequest : ItemsSearchRequest? = null
    /**
     * Blocks overlapping page fetches, for example when scroll events repeat at the bottom of the
     * grid.
     */
    private var requestIsInProgress = false

    private var mReceiver: BroadcastReceiver? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchItemsBinding.inflate(inflater, container, false)
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(SearchItemsViewModel::class.java)

        searchNavBarView.onBackClick = { goBack() }
        searchNavBarView.updatePlaceholder(MSResources.string(R.string.search_product_or_category_text))
        searchNavBarView.onReturnKeyClick = {
            hideKeyboard()
            searchItemWithText(it)
        }
        searchNavBarView.showKeyboard()

        // The top bar stays hidden until the first page of results arrives.
        topView.setInvisibleState(true)
        filtersButton.setOnClickListener { filterButtonClicked() }

        val columnCount = if (MSResources.isPhone()) 2 else 4
        val spaceInsets = MSResources.dimension(R.dimen.item_cell_spacing).toInt()

        itemsRecyclerView.layoutManager = GridLayoutManager(context, columnCount, RecyclerView.VERTICAL, false)
        itemsRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(Rect(spaceInsets, 0, 0, spaceInsets), columnCount, true)
        )

        itemsRecyclerView.adapter = SearchItemsAdapter(
            null,
            { item -> showItemDetailScreen(item) },
            { item, qty -> onItemQtyChange(item, qty) },
            { item -> showPromotionsScreen(item) },
            { item -> showLoyaltiesScreen(item) }
        )
        // Endless scrolling. When the combined response holds fewer items than its reported count
        // and the grid cannot scroll further down (direction 1), the next page is requested.
        // Example: with count 45 and 20 items loaded, reaching the bottom fetches page 2.
        itemsRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemsCount = getItemsSearchResponse()?.count
                val totalResponseCount = getItemsSearchResponse()?.items?.size
                if (itemsCount == null || totalResponseCount == null) return
                if (totalResponseCount < itemsCount) {
                    if (!recyclerView.canScrollVertically(1)) {
                        loadNextPageData()
                    }
                }
            }
        })
        // Deferred until after the view is laid out. Without a view model the screen closes,
        // otherwise the receiver is registered.
        binding.root.post {
            // In case of no view model
            if (viewModel == null) {
                goBack()
            } else {
                registerBroadcast()
            }
        }
        return binding.root
    }

    /**
     * The receiver stays registered until the fragment itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterBroadcast()
    }
    
    /**
     * Leaves with a null result object.
     */
    override fun goBack() {
        goBackWithObject(null)
    }

    /**
     * Runs the current search text again with the new filters. Before any search has started it
     * does nothing.
     */
    private fun searchItemOnFilterChange(appliedFilterDetail: AppliedFilterDetail?) {
        val currentRequest = itemsSearchRequest ?: return
        searchItemWithText(currentRequest.text, appliedFilterDetail)
    }
    
    /**
     * Starts a fresh search. A null filter becomes an empty AppliedFilterDetail, the adapter is
     * emptied and the in-progress flag is cleared so a new fetch can start at once. A reply to the
     * old request still pending is ignored because it no longer matches itemsSearchRequest.
     */
    private fun searchItemWithText(text: String, appliedFilterDetail: AppliedFilterDetail? = null) {
        val viewModel = viewModel ?: return

        this.appliedFilterDetail = appliedFilterDetail ?: AppliedFilterDetail()
        getAdapter()?.updateResponse(null)
        requestIsInProgress = false
        topView.setInvisibleState(true)

        // The page starts at 0 because loadNextPageData increments it before fetching, so the
        // first request asks for page 1.
        itemsSearchRequest = ItemsSearchRequest(
            tokenModel = viewModel.tokenModel,
            orderTypeId = viewModel.orderTypeId,
            page = 0,
            text = text,
            itemsFilterRequests = this.appliedFilterDetail.createItemsFilterRequests()
        )
        loadNextPageData()
    }

    /**
     * Fetches only when a search exists, no fetch is running, and either nothing has loaded yet or
     * fewer items than the reported count have arrived.
     */
    private fun loadNextPageData() {
        val context = context ?: return
        val itemsSearchRequest = itemsSearchRequest ?: return
        if  (requestIsInProgress) return
        val itemsSearchResponse = getItemsSearchResponse()
        if (itemsSearchResponse == null || itemsSearchResponse.items.size < itemsSearchResponse.count) {
            requestIsInProgress = true
            // The increment happens before the call. The error path undoes it, so a failed page is
            // requested again next time.
            ++itemsSearchRequest.page

            val productService = ProductService()
            productService.searchItems(
                context, itemsSearchRequest,
                { loadedSearchResponse ->
                    if (itemsSearchRequest !== this@SearchItemsFragment.itemsSearchRequest) return@searchItems
                    // The flag is cleared before the view check, so a reply that arrives after the
                    // view is gone does not leave loading blocked.
                    requestIsInProgress = false
                    if (loadedSearchResponse == null || view == null) return@searchItems

                    // Append new loaded items to existing items
                    val oldItems = getItemsSearchResponse()?.items ?: listOf()
                    // The adapter's response ends up holding every loaded item, together with the
                    // count and filter types from the latest page.
                    loadedSearchResponse.items = oldItems + loadedSearchResponse.items
                    getAdapter()?.updateResponse(loadedSearchResponse)

                    // Notify the user when the search returned no items at all
                    val isReachedAtTheEndButEmptyItems =
                        getItemsSearchResponse()?.items != null
                            && getItemsSearchResponse()?.items.isNullOrEmpty()
                    if (isReachedAtTheEndButEmptyItems) {
                        context.showToast(MSResources.string(R.string.items_not_found_message))
                    }

                    topView.setInvisibleState(false)
                },
                { error ->
                    if (itemsSearchRequest !== this@SearchItemsFragment.itemsSearchRequest) return@searchItems
                    requestIsInProgress = false
                    // Show error on first page only
                    if (itemsSearchRequest.page == 1L) {
                        context.showToast(error ?: "")
                    }
                    --itemsSearchRequest.page
                }
            )
        }
    }

    private fun getItemsSearchResponse() = getAdapter()?.itemsSearchResponse

    private fun getAdapter() = (itemsRecyclerView.adapter as? SearchItemsAdapter)

    private fun filterButtonClicked() {
        val context = context ?: return
        // Nothing happens until a response exists, because the available filter types come from
        // it.
        val itemsSearchResponse = getItemsSearchResponse() ?: return
        // The map is copied so that edits made in the filter screen do not change the current
        // filters unless its callback starts a new search.
        val appliedFilterDetailCopy = AppliedFilterDetail()
        appliedFilterDetailCopy.appliedFilterData = appliedFilterDetail.appliedFilterData.toMutableMap()
        val itemsFilterViewModel = ItemsFilterViewModel(appliedFilterDetailCopy, itemsSearchResponse.filterTypes)
        ItemsFilterView.showItemsFilterView(context, itemsFilterViewModel) { updatedAppliedFilterDetail ->
            searchItemOnFilterChange(updatedAppliedFilterDetail)
        }
    }
    
    private fun onItemQtyChange(item: Item, qty: Long) {
        val context = context ?: return
        val viewModel = viewModel ?: return
        // Built from the view model's token, address and order type and the changed item. The
        // completion callback passed to addToCart ignores its result.
        val addToCartRequest = AddToCartRequest(
            tokenModel = viewModel.tokenModel,
            itemKey = item.itemKey,
            quantity = qty,
            cartId = -1L,
            msAddress = viewModel.msAddress,
            orderTypeId = viewModel.orderTypeId
        )
        CartUtility().addToCart(context, addToCartRequest) {}
    }
    
    private fun showPromotionsScreen(item: Item) {

    }

    private fun showLoyaltiesScreen(item: Item) {

    }

    private fun showItemDetailScreen(item: Item) {
        val context = context ?: return
        val viewModel = viewModel ?: return

        val vm = ItemDetailViewModel(viewModel.tokenModel, item.itemKey, 0L, viewModel.msAddress, viewModel.orderTypeId, viewModel.isFromCheckout)
        // When the screen was opened from checkout, the second callback closes this screen.
        // Otherwise it sends the regular checkout flow notification.
        ItemDetailView.showItemDetailView(context, vm, { }, {
            if (viewModel.isFromCheckout) {
                goBack()
            } else {
                //Send Notification
                val localBroadcastManager = LocalBroadcastManager.getInstance(context)
                localBroadcastManager.sendRegularCheckOutFlowNotification()
            }
        })
    }
    
    private fun registerBroadcast() {
        val context = context ?: return
        // Any earlier receiver is removed first, and unregistering sets mReceiver to null, so each
        // call builds and registers a new receiver.
        unregisterBroadcast()
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when (intent.action) {
                        "kItemQtyChange" -> {
                            val jsonString = intent.getStringExtra("KeyViewModel")
                            val qtyChangeNotification = jsonString?.jsonStringToObject(ItemQtyChangeNotification::class.java) ?: return
                            val request = itemsSearchRequest ?: return
                            val response = getItemsSearchResponse() ?: return
                            // Comparing Norbelor Id in request and notification
                            if (request.tokenModel.isSameNorbelorId(qtyChangeNotification.norbelorId)) {
                                response.updateCartItemQtyInfoOnItemQtyChangeNotification(qtyChangeNotification)
                                getAdapter()?.reloadList()
                            }
                        }
                        "kPlaceOrder", "kDeleteCart" -> {
                            // For these actions the extra holds the Norbelor id itself, not a JSON
                            // model.
                            val norbelorId = intent.getStringExtra("KeyViewModel") ?: return
                            val request = itemsSearchRequest ?: return
                            val response = getItemsSearchResponse() ?: return
                            // Comparing Norbelor Id in request and notification
                            if (request.tokenModel.isSameNorbelorId(norbelorId)) {
                                response.clearCartItemQtyInfo()
                                getAdapter()?.reloadList()
                            }
                        }
                    }
                }
            }
        }
        // One receiver is registered under three filters, so a single unregisterReceiver call
        // removes all of them.
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kItemQtyChange"))
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kPlaceOrder"))
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kDeleteCart"))
        }
    }

    /**
     * Does nothing if the fragment is detached or no receiver exists. Otherwise it unregisters and
     * clears the field so a later registration starts from scratch.
     */
    private fun unregisterBroadcast() {
        val context = context ?: return
        val mReceiver = mReceiver ?: return
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver)
        this.mReceiver = null
    }
}
