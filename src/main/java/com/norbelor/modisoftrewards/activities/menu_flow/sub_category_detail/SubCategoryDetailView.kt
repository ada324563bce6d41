/*
 * Shows one sub-category's items in a paged grid, with a sub-sub-category selector and a filters
 * button, and keeps each item's cart quantity in step with the cart. Setting viewModel starts a
 * search, and each search builds a fresh request at page 0. loadNextPageData then fetches pages
 * and appends them to the response held by the adapter, which is the only place loaded items are
 * stored. Scrolling to the bottom asks for the next page while fewer items are loaded than the
 * server's count. Quantity edits go to CartUtility, and local cart broadcasts clear or update the
 * quantities shown in the loaded items.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.sub_sub_categories_list_view.SubSubCategoriesListView
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.AppliedFilterDetail
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterViewModel
import com.norbelor.modisoftrewards.databinding.LayoutSubCategoryDetailViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.model.SubCategoryItemsRequest
import com.norbelor.modisoftrewards.model.SubCategoryItemsResponse
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.ProductService

class SubCategoryDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching to this view, so init must add binding.root itself before
     * anything else uses the layout.
     */
    private var binding: LayoutSubCategoryDetailViewBinding =
        LayoutSubCategoryDetailViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )

    /**
     * Recreated on each registration, because unregisterBroadcast sets it back to null.
     */
    private var mReceiver: BroadcastReceiver? = null

    private val categoryNameTextView: TextView get() = binding.categoryNameTextView

    private val filtersButton: Button get() = binding.filtersButton

    private val subSubCategoriesListView: SubSubCategoriesListView get() = binding.subSubCategoriesListView

    private val subCategoryDetailItemsRecyclerView: RecyclerView get() = binding.subCategoryDetailItemsRecyclerView

    init {
        // The root has to be a child of this view before the ConstraintSet helper below can match
        // it to this view.
        addView(binding.root)
        ConstraintSet().run {
            match(binding.root, this@SubCategoryDetailView)
        }
        filtersButton.setOnClickListener {
            filterButtonClicked()
        }
        // The selector's callback fires a new search with the current filter, so a selection
        // change starts again from the first page.
        subSubCategoriesListView.doInitialConfig(true)
        subSubCategoriesListView.onSubSubCategoriesSelect = {
            searchItemOnSubSubCategorySelectionChange()
        }

        //recylerview
        val bottomPadding = (if (MSResources.isPhone()) 7 else 15)
        subCategoryDetailItemsRecyclerView.updatePadding(
            null, null, null, bottomPadding, true
        )
        val columns = if (MSResources.isPhone()) 2 else 4
        val decoration =
            MSResources.dimension(R.dimen.item_cell_spacing).toInt()
        subCategoryDetailItemsRecyclerView.layoutManager = GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false)
        subCategoryDetailItemsRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(
                Rect(decoration, 0, 0, decoration)
                , columns, true
            )
        )
        // The adapter starts with no response. Its four callbacks are item click, quantity change,
        // promotion click and loyalty click, and the click callbacks do nothing until the host
        // sets them.
        subCategoryDetailItemsRecyclerView.adapter = SubCategoryDetailSubCategoryItemsAdapter(
            null,
            {
                onItemClick?.invoke(it)
            },
            { item: Item, qty: Long ->
                onItemQtyChange(item, qty)
            },
            {
                onPromotionClick?.invoke(it)
            },
            {
                onLoyaltyClick?.invoke(it)
            },
        )
        subCategoryDetailItemsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both counts come from the adapter's response, so they are null before the first
                // page arrives and nothing is loaded on scroll then.
                val totalItemCount = subCategoryItemsResponse?.count
                val loadedItemCount = subCategoryItemsResponse?.items?.size
                // Load the next page once the list is scrolled to the bottom and more items exist.
                if (loadedItemCount != null && totalItemCount != null && loadedItemCount < totalItemCount &&
                    !recyclerView.canScrollVertically(1)
                ) {
                    loadNextPageData()
                }
            }
        })
        registerBroadcast()
    }

    /**
     * Holds the filter used by the last search, and sub-sub-category changes search with it again.
     */
    private var appliedFilterDetail = AppliedFilterDetail()

    /**
     * Does nothing until a first page has loaded, since the filter types come from the response.
     */
    private fun filterButtonClicked() {
        val subCategoryItemsResponse = subCategoryItemsResponse ?: return
        val cartViewAppliedFilterDetail = AppliedFilterDetail()
        // The filter map is copied so edits on the filter screen don't change the active filter.
        // Those edits only take effect when the host passes them back through
        // searchItemOnFilterChange.
        cartViewAppliedFilterDetail.appliedFilterData = appliedFilterDetail.appliedFilterData.toMutableMap()
        onFiltersClick?.let {
            it(
                ItemsFilterViewModel(
                    cartViewAppliedFilterDetail, subCategoryItemsResponse.filterTypes
                )
            )
        }
    }

    var onFiltersClick: ((ItemsFilterViewModel) -> Unit)? = null

    var viewModel: SubCategoryDetailViewModel? = null
        set(value) {
            // Assigning a view model, even the same one again, reloads the header and selector and
            // starts a new search from page 0.
            field = value
            value?.run {
                loadData(subCategory, selectedSubSubCategoryId)
            }
        }

    private fun loadData(subCategory: SubCategory, selectedSubSubCategoryId: Long?) {
        categoryNameTextView.text = this@SubCategoryDetailView.viewModel?.subCategory?.name ?: ""
        // The selector is hidden when the sub-category has no sub-sub-categories. Its list is
        // still set, with the pre-selected id when one is given and an empty selection otherwise.
        subSubCategoriesListView.setGoneState(!subCategory.hasSubSubCategory())
        if (selectedSubSubCategoryId != null) {
            subSubCategoriesListView.subSubCategories(subCategory.subSubCategories, listOf(selectedSubSubCategoryId))
        } else {
            subSubCategoriesListView.subSubCategories(subCategory.subSubCategories, listOf<Long>())
        }
        searchItemWithFilter(appliedFilterDetail)
    }

    fun searchItemOnSubSubCategorySelectionChange() {
        searchItemWithFilter(appliedFilterDetail)
    }

    fun searchItemOnFilterChange(appliedFilterDetail: AppliedFilterDetail?) {
        searchItemWithFilter(appliedFilterDetail)
    }

    /**
     * A null filter resets to an empty AppliedFilterDetail, so clearing filters and searching
     * without filters behave the same.
     */
    private fun searchItemWithFilter(appliedFilterDetail: AppliedFilterDetail?) {
        val viewModel = viewModel ?: return
        // The adapter's items are cleared before the request is built, so loadNextPageData sees no
        // response and always asks for the first page.
        this.appliedFilterDetail = appliedFilterDetail ?: AppliedFilterDetail()
        // Remove existing items.
        adapter?.updateResponse(null)
        // Load items
        requestIsInProgress = false
        // The page starts at 0 because loadNextPageData increments it before sending. Clearing
        // requestIsInProgress lets this search start even if an older request is still running,
        // and that older reply is then dropped by the identity check.
        subCategoryItemsRequest = SubCategoryItemsRequest(
            viewModel.tokenModel,
            0L,
            viewModel.orderTypeId,
            viewModel.subCategory.id,
            subSubCategoriesListView.getSelectedSubSubCategories(),
            this.appliedFilterDetail.createItemsFilterRequests()
        )
        loadNextPageData()
    }

    private var requestIsInProgress = false
    private var subCategoryItemsRequest: SubCategoryItemsRequest? = null

    /**
     * The request object is reused and changed in place: the page goes up before each call and
     * goes back down on failure, so the next scroll retries the same page.
     */
    private fun loadNextPageData() {
        val subCategoryItemsRequest = this.subCategoryItemsRequest ?: return
        if (requestIsInProgress) {
            return
        }
        val subCategoryItemsResponse = subCategoryItemsResponse
        // For example, page 0 with no response becomes page 1. With 20 of 30 loaded, page 1
        // becomes page 2. With 30 of 30 loaded, nothing is sent.
        if (subCategoryItemsResponse == null || subCategoryItemsResponse.items.size < subCategoryItemsResponse.count) {
            requestIsInProgress = true
            subCategoryItemsRequest.page += 1
            ProductService().getSubCategoryItems(
                context,
                subCategoryItemsRequest,
                {
                    // Replies for a request that a newer search has replaced are ignored and leave
                    // requestIsInProgress alone, since the newer search owns that flag.
                    if (subCategoryItemsRequest !== this@SubCategoryDetailView.subCategoryItemsRequest) return@getSubCategoryItems
                    requestIsInProgress = false
                    if (it == null) return@getSubCategoryItems
                    // The new page is appended to the items already loaded, and the merged
                    // response replaces the adapter's response.
                    it.items = (this@SubCategoryDetailView.subCategoryItemsResponse?.items
                        ?: emptyList()) + it.items
                    adapter?.updateResponse(it)
                    // This reads the response the adapter now holds, so the toast shows when the
                    // merged result has no items.
                    if (this@SubCategoryDetailView.subCategoryItemsResponse?.items?.isEmpty() == true) {
                        context.showToast(MSResources.string(R.string.items_not_found_message))
                    }
                }, { message ->
                    if (subCategoryItemsRequest !== this@SubCategoryDetailView.subCategoryItemsRequest) return@getSubCategoryItems
                    requestIsInProgress = false
                    // An error toast appears only when the first page fails. Later page failures
                    // stay silent and only undo the page increment.
                    if (subCategoryItemsRequest.page == 1L) {
                        context.showToast(message ?: "")
                    }
                    subCategoryItemsRequest.page -= 1
                })
        }
    }

    /**
     * Derived from the adapter on every read, so clearing or replacing the adapter's response also
     * changes what the paging and broadcast code see.
     */
    private val subCategoryItemsResponse: SubCategoryItemsResponse?
        get() {
            return adapter?.subCategoryItemsResponse
        }

    private val adapter: SubCategoryDetailSubCategoryItemsAdapter?
        get() {
            return subCategoryDetailItemsRecyclerView.adapter as? SubCategoryDetailSubCategoryItemsAdapter
        }

    //region Item Qty Change
    private fun onItemQtyChange(item: Item, qty: Long) {
        // Without a view model nothing is sent. The request uses the view model's token, address
        // and order type, and the completion is ignored because the displayed quantities are
        // updated through the kItemQtyChange broadcast handling below.
        val viewModel = viewModel ?: return
        val addToCartRequest = AddToCartRequest(
            viewModel.tokenModel,
            item.itemKey,
            qty,
            -1L,
            viewModel.msAddress,
            viewModel.orderTypeId,
        )
        CartUtility().addToCart(context, addToCartRequest) {
            // Nothing.
        }
    }

    var onItemClick: ((item: Item) -> Unit)? = null
    var onPromotionClick: ((item: Item) -> Unit)? = null
    var onLoyaltyClick: ((item: Item) -> Unit)? = null

    private fun registerBroadcast() {
        // Any earlier registration is removed first, so calling this from both init and
        // onAttachedToWindow doesn't register twice.
        val localBroadcastManager = LocalBroadcastManager.getInstance(context ?: return)
        unregisterBroadcast()
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Each action is applied only when the loaded request's token matches the id
                    // in the intent, and only after a request and a response exist.
                    when (intent.action) {
                        "kDeleteCart" -> {
                            // For kDeleteCart and kPlaceOrder the KeyViewModel extra is a plain
                            // id, and every loaded item's cart quantity is cleared.
                            val norbelorId = intent.getStringExtra("KeyViewModel") ?: return
                            val subCategoryItemsRequest = subCategoryItemsRequest ?: return
                            val subCategoryItemsResponse = subCategoryItemsResponse ?: return
                            if (subCategoryItemsRequest.tokenModel.isSameNorbelorId(norbelorId)) {
                                subCategoryItemsResponse.clearCartItemQtyInfo()
                                adapter?.reloadList()
                            }
                        }

                        "kPlaceOrder" -> {
                            val norbelorId = intent.getStringExtra("KeyViewModel") ?: return
                            val subCategoryItemsRequest = subCategoryItemsRequest ?: return
                            val subCategoryItemsResponse = subCategoryItemsResponse ?: return
                            if (subCategoryItemsRequest.tokenModel.isSameNorbelorId(norbelorId)) {
                                subCategoryItemsResponse.clearCartItemQtyInfo()
                                adapter?.reloadList()
                            }
                        }

                        "kItemQtyChange" -> {
                            // For kItemQtyChange the KeyViewModel extra is JSON that is parsed
                            // into an ItemQtyChangeNotification. The broadcast is ignored if the
                            // extra is missing or can't be parsed.
                            val itemQtyChangeNotification =
                                intent.getStringExtra("KeyViewModel")
                                    ?.jsonStringToObject(ItemQtyChangeNotification::class.java)
                                    ?: return
                            val subCategoryItemsRequest = subCategoryItemsRequest ?: return
                            val subCategoryItemsResponse = subCategoryItemsResponse ?: return
                            if (subCategoryItemsRequest.tokenModel.isSameNorbelorId(itemQtyChangeNotification.norbelorId)) {
                                subCategoryItemsResponse.updateCartItemQtyInfoOnItemQtyChangeNotification(
                                    itemQtyChangeNotification
                                )
                                adapter?.reloadList()
                            }
                        }
                    }
                }
            }
        }
        val receiver = mReceiver ?: return
        // One receiver is registered under three filters. LocalBroadcastManager.unregisterReceiver
        // removes all of a receiver's filters in one call, so unregisterBroadcast needs no
        // per-action cleanup.
        localBroadcastManager.registerReceiver(receiver, IntentFilter("kItemQtyChange"))
        localBroadcastManager.registerReceiver(receiver, IntentFilter("kPlaceOrder"))
        localBroadcastManager.registerReceiver(receiver, IntentFilter("kDeleteCart"))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerBroadcast()
    }

    /**
     * Registration happens in init and on each attach, so while detached this view doesn't react
     * to cart broadcasts.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterBroadcast()
    }

    private fun unregisterBroadcast() {
        val localBroadcastManager = LocalBroadcastManager.getInstance(context ?: return)
        val receiver = mReceiver ?: return
        // After this, mReceiver is null, so the next registration builds a new receiver object.
        localBroadcastManager.unregisterReceiver(receiver)
        mReceiver = null
    }

    //endregion Item Qty Change
}
