/*
 * Runs a paged store search for an address handed over by the launching activity. On start it
 * loads the order types and selects the first one. Each search resets paging, clears the list and
 * requests page one, and reaching the list's end asks for the next page. A generation counter and
 * an in-progress flag allow one live page request and drop callbacks from replaced searches. An
 * empty or failed first page shows the message view, whose action button repeats the last search,
 * and a tapped store goes to the cart utility with the chosen order type.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.search_nav_bar_view.SearchNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.message_view.MessageView
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.PagingDetail
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.StoreListView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.order_types_list_view.OrderTypesListView
import com.norbelor.modisoftrewards.databinding.FragmentStoreSearchBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.StoreService

class StoreSearchFragment : BaseFragment() {

    private var binding by autoCleared<FragmentStoreSearchBinding>()
    private var viewModel: StoreSearchViewModel? = null
    /**
     * Blocks overlapping page loads; it is cleared when the current search's request returns or
     * when a new search starts.
     */
    private var requestIsInProgress = false
    /**
     * Bumped on every new search; each request captures it so its callbacks can tell whether they
     * have been superseded.
     */
    private var searchGeneration = 0
    private var lastSearchText  = ""
    private val searchNavBarView: SearchNavBarView get() = binding.searchNavBarView
    private val orderTypesListView: OrderTypesListView get() = binding.orderTypesListView
    private val storeListView: StoreListView get() = binding.storeListView
    private val messageView: MessageView get() = binding.messageView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentStoreSearchBinding.inflate(inflater, container, false)
        // Parsed from a JSON string in the launching intent's extras; it stays null if the extra
        // is missing or not a string, and the posted check below then leaves the screen.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)
            ?.jsonStringToObject(StoreSearchViewModel::class.java)

        searchNavBarView.apply {
            onBackClick = {
                goBack()
            }
            val placeholder = String.format("%s %s", MSResources.string(R.string.search_text),
                MSResources.string(R.string.app_name))
            updatePlaceholder(placeholder)
            onReturnKeyClick = {
                hideKeyboard()
                searchStoresWithText(it)
            }
            showKeyboard()
        }

        messageView.apply {
            hideShowMessageView(null, false)
            onActionButtonClick = {
                searchStoresWithText(lastSearchText)
            }
        }

        storeListView.apply {
            pagingDetail = PagingDetail(0,0)
            onLoadNextPageData = {
                loadNextPageData()
            }
            onStoreSelect = setOnStoreSelect@{
                 // Store taps are ignored while no order type is selected.
                 val orderTypeId = orderTypesListView.selectedOrderTypeId() ?: return@setOnStoreSelect
                 onStoreSelected(it, orderTypeId)
            }
        }

        orderTypesListView.onOrderTypeSelected = {
            didSelectOrderType(it.typeId)
        }

        // Posted so the null check and the order type request run after this view has been created
        // and returned.
        binding.root.post {
            if (viewModel == null) {
               goBack()
                return@post
            }

            loadOrderTypes()
        }

        return binding.root
    }

    private fun loadOrderTypes() {
        val context = context ?: return
        StoreService().getGetOrderAndGroupTypes(context, {
            orderTypesListView.refreshView(it.orderTypes)
            val orderTypeId = it.orderTypes.firstOrNull()?.typeId
            // With no order types there is nothing to search by, so the screen is closed.
            if (orderTypeId == null) {
                goBack()
            } else {
                didSelectOrderType(orderTypeId)
            }
        }, {
            context.showToast(it)
            goBack()
        })
    }

    private fun didSelectOrderType(orderTypeId: Long) {
        //1) Store selected orderType.
        orderTypesListView.setSelectedOrderTypeId(orderTypeId)
        //2) Start searching.
        searchStoresWithText(lastSearchText)
    }

    private fun searchStoresWithText(text: String) {
        // Kept so that changing the order type or pressing the retry button reruns the same query.
        lastSearchText = text
        // A new search supersedes any page request still loading.
        searchGeneration++
        requestIsInProgress = false

        //1) Reset pagination
        storeListView.pagingDetail?.currentPage = 0
        storeListView.pagingDetail?.total = 0

        //2) Remove message view
        hideShowMessageView(null, false)
        //3) Remove existing loaded stores
        storeListView.loadStores(listOf())

        //4) Load stores
        if (text.isNotEmpty()) {
            // An empty query leaves the list empty without any request, which is what happens when
            // order types first load, because lastSearchText starts empty.
            loadNextPageData()
        }
    }

    private fun loadNextPageData() {
        val context = context ?: return
        val msAddress = viewModel?.msAddress ?: return
        val pagingDetail = storeListView.pagingDetail ?: return
        // A missing selection becomes 0, which the next check treats as having no order type.
        val orderTypeId = orderTypesListView.selectedOrderTypeId() ?: 0L //1) Make sure to have a selected typeId

        if (requestIsInProgress || orderTypeId == 0L) return
        // After the first page, loading stops once totalStoreCount reaches total; e.g. with total
        // 45 and 45 stores loaded, no page 4 is requested. A fresh search has currentPage 0, so
        // this check always lets it through.
        if (pagingDetail.currentPage != 0L && (storeListView.totalStoreCount ?: 0) >= pagingDetail.total
        ) return

        //2) Start loading stores.
        requestIsInProgress = true
        // Captured so the callbacks can compare it with searchGeneration when they run.
        val generation = searchGeneration
        // Pages are 1-based: after a reset, currentPage 0 leads to a request for page 1.
        val nextPage = pagingDetail.currentPage + 1
        StoreService().searchStores(
            context,
            lastSearchText,
            msAddress.zip,
            orderTypeId,
            msAddress.latitude,
            msAddress.longitude,
            nextPage,
            {
                // Results from a search that has since been replaced are dropped.
                if (generation != searchGeneration) return@searchStores
                requestIsInProgress = false
                // Paging advances only on success, so after a failure the next load call asks for
                // the same page again.
                pagingDetail.currentPage = nextPage
                pagingDetail.total = it.count
                storeListView.loadStores(it.stores)

                // Only an empty first page shows the no-stores message; an empty later page simply
                // adds nothing.
                if (nextPage == 1L && it.stores.isEmpty()) {
                    hideShowMessageView(MSResources.string(R.string.no_stores_available_message), false)
                }
            },
            {
                if (generation != searchGeneration) return@searchStores
                requestIsInProgress = false
                // Errors on later pages stay silent and keep the stores already shown, while a
                // first-page error shows the message with a refresh button.
                if (nextPage == 1L) {
                    hideShowMessageView(it, true)
                }
            })
    }

    /**
     * A null message hides the view; any other message shows it, with the refresh button set as
     * given.
     */
    private fun hideShowMessageView(msg: String?, showRefreshButton: Boolean) {
        //Hide
        messageView.setInvisibleState(msg == null)
        //Set Messages
        msg?.let { notNullMsg ->
            messageView.updateMessageView(notNullMsg, showRefreshButton)
        }
    }

    /**
     * Hands the selected store and order type to [CartUtility].
     */
    private fun onStoreSelected(store: Store, orderTypeId: Long) {
        val viewModel = viewModel ?: return
        val activity = activity ?: return
        CartUtility().handleStoreSelection(
            activity,
            store.clientCode,
            store.storeId,
            viewModel.msAddress,
            orderTypeId
        )
    }
}
