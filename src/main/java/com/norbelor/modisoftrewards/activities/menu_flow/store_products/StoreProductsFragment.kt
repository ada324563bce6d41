/*
 * Shows a store's product catalog as a drill-down: a category list, a panel with the chosen
 * category's subcategories, and a subcategory panel that takes that panel's place. The store model
 * is read as JSON from the host activity's intent extra "KeyViewModel". onCreateView wires the
 * child views' callbacks and hides everything, then loads categories through ProductService once
 * the view is posted. Picking a category fetches its subcategories; "see all" or a sub-subcategory
 * opens the subcategory panel, and back returns to the category panel before leaving. Item taps
 * open an item detail view, search opens its own activity, and filter results go back to the
 * subcategory panel.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view.CategoryDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view.CategoryDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.AppliedFilterDetail
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterView
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.store_products.categories_view.CategoriesView
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailViewModel
import com.norbelor.modisoftrewards.databinding.FragmentStoreProductsBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.model.SubCategoryResponse
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.webservices.ProductService

class StoreProductsFragment : BaseFragment() {
    /**
     * Stays null when the extra is missing, is not a String, or cannot be parsed; every loader
     * below checks it and returns early when it is null.
     */
    private var viewModel: StoreProductsViewModel? = null
    /**
     * The view accessors below all read through this binding, which is cleared with the view, so
     * asynchronous callbacks check view before touching it.
     */
    private var binding: FragmentStoreProductsBinding by autoCleared()

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val categoriesView: CategoriesView
        get() = binding.categoriesView

    private val categoryDetailView: CategoryDetailView
        get() = binding.categoryDetailView

    private val subCategoryDetailView: SubCategoryDetailView
        get() = binding.subCategoryDetailView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStoreProductsBinding.inflate(inflater, container, false)
        // The as? cast turns a non-String extra into null instead of throwing.
        viewModel = activity?.intent?.extras?.get("KeyViewModel")?.let { it as? String }?.jsonStringToObject(StoreProductsViewModel::class.java)

        categoriesView.onCategorySelected = { categoryId -> loadCategoryDetail(categoryId) }

        customNavBarView.onBackClick = { checkAndGoBack() }
        customNavBarView.onFirstButtonClick = { showItemSearchScreen() }
        customNavBarView.configureActionViewForSearchAndCart()

        categoryDetailView.onSeeAllClick = { subCategory -> loadSubCategoryDetail(subCategory, null) }
        categoryDetailView.onSubSubCategorySelect = { subCategory, subSubCategoryId -> loadSubCategoryDetail(subCategory, subSubCategoryId) }
        categoryDetailView.onItemClick = { item -> showItemDetailScreen(item) }
        categoryDetailView.onPromotionClick = { promotion -> showPromotionsScreen(promotion) }
        categoryDetailView.onLoyaltyClick = { loyalty -> showLoyaltiesScreen(loyalty) }

        subCategoryDetailView.onItemClick = { item -> showItemDetailScreen(item) }
        subCategoryDetailView.onPromotionClick = { promotion -> showPromotionsScreen(promotion) }
        subCategoryDetailView.onLoyaltyClick = { loyalty -> showLoyaltiesScreen(loyalty) }
        subCategoryDetailView.onFiltersClick = { filterViewModel -> showFilterScreen(filterViewModel) }

        // Everything starts hidden so no empty panel shows; the category list becomes visible only
        // after categories load successfully.
        hideAll()

        // Without a view model passed in the intent there is nothing to show, so leave the screen
        binding.root.post {
            // This block runs later on the UI thread, after onCreateView has returned the root
            // view.
            val myViewModel = viewModel

            if (myViewModel == null) goBack() else {
                customNavBarView.updateTitle(myViewModel.store.storeName)
                loadCategories()
            }
        }

        return binding.root
    }


    /**
     * Back steps out of the subcategory panel to the category panel first; the screen closes only
     * when that panel is not visible.
     */
    fun checkAndGoBack() {
        if (subCategoryDetailView.visibility == View.VISIBLE) hideShowCategoryDetailView(false) else goBack()
    }

    private fun loadCategories(){
        val myContext = context
        val myViewModel = viewModel

        if (myContext === null || myViewModel === null) hideAll() else {
            ProductService().getCategories(
                myContext,
                myViewModel.store.tokenModel,
                {
                    // The request is asynchronous; if the view was destroyed in the meantime the
                    // binding is cleared, so the result is dropped.
                    if (view == null) return@getCategories
                    categoriesView.setInvisibleState(false)
                    // A null list is shown as empty, and the view model's categoryId is passed
                    // along with it.
                    categoriesView.refreshView(it ?: listOf(), myViewModel.categoryId)
                },
                { myContext.showToast(it ?: "") }
            )
        }
    }

    private fun loadCategoryDetail(categoryId: Long) {
        // The category panel is shown and its old content cleared before the request, so the
        // previous category's subcategories are not visible while the new ones load.
        hideShowCategoryDetailView(false)
        loadCategoryDetailData(null)

        // The panel is reset even when these checks return early.
        val myViewModel = viewModel; if (myViewModel === null) return
        val myContext = context; if (myContext === null) return

        ProductService().getSubCategories(
            myContext,
            myViewModel.store.tokenModel,
            categoryId,
            myViewModel.orderTypeId,
            { if (view != null) loadCategoryDetailData(it) },
            { myContext.showToast(it ?: "") }
        )
    }

    /**
     * Null clears the category panel; otherwise the panel gets a model built from the store token,
     * address and order type plus the response's subcategories and cart quantity info.
     */
    private fun loadCategoryDetailData(subCategoryResponse: SubCategoryResponse?) {
        val myViewModel = viewModel; if (myViewModel === null) return

        if (subCategoryResponse === null) categoryDetailView.viewModel(null) else {
            categoryDetailView.viewModel(
                CategoryDetailViewModel(
                    myViewModel.store.tokenModel,
                    myViewModel.msAddress,
                    myViewModel.orderTypeId,
                    subCategoryResponse.subCategories,
                    true,
                    subCategoryResponse.cartItemQtyInfo
                )
            )
        }
    }

    /**
     * A null filter detail is passed through unchanged.
     */
    private fun searchItemOnFilterChange(appliedFilterDetail: AppliedFilterDetail?) {
        subCategoryDetailView.searchItemOnFilterChange(appliedFilterDetail)
    }

    /**
     * Category panel is hidden and subcategory panel shown before the null check; subSubCategoryId
     * is null when reached from "see all" and set when a sub-subcategory was picked.
     */
    private fun loadSubCategoryDetail(subCategory: SubCategory, subSubCategoryId: Long?) {
        hideShowCategoryDetailView(true)

        val myViewModel = viewModel; if (myViewModel === null) return

        val subCategoryDetailViewModel = SubCategoryDetailViewModel(
            myViewModel.store.tokenModel,
            myViewModel.msAddress,
            myViewModel.orderTypeId,
            myViewModel.store.storeName,
            subCategory,
            subSubCategoryId
        )

        // Assigning the model is what hands the new subcategory to the panel; no request is made
        // here.
        subCategoryDetailView.viewModel = subCategoryDetailViewModel
    }

    private fun hideAll(){
        // The list is emptied with id 0 before it is hidden, so no stale categories remain.
        categoriesView.refreshView(listOf(), 0); categoriesView.setInvisibleState(true)

        loadCategoryDetailData(null)
        categoryDetailView.setInvisibleState(true)

        subCategoryDetailView.setInvisibleState(true)
    }

    /**
     * Each panel gets the opposite flag: true hides the category panel and shows the subcategory
     * panel, false does the reverse, so only one is in the visible state.
     */
    private fun hideShowCategoryDetailView(isHide: Boolean) {
        categoryDetailView.setInvisibleState(isHide)
        subCategoryDetailView.setInvisibleState(!isHide)
    }

    private fun showItemDetailScreen(item: Item) {
        val localContext = context; if (localContext === null) return

        val storeViewModel = viewModel; if (storeViewModel === null) return

        // Uses the tapped item's key and the store's token, address and order type.
        val myViewModel = ItemDetailViewModel(
            storeViewModel.store.tokenModel,
            item.itemKey,
            -1L,
            storeViewModel.msAddress,
            storeViewModel.orderTypeId,
            false
        )

        // The first callback does nothing; the second sends the regular checkout flow notification
        // through the local broadcast manager.
        ItemDetailView.showItemDetailView(
            localContext,
            myViewModel,
            {},
            { LocalBroadcastManager.getInstance(localContext).sendRegularCheckOutFlowNotification() }
        )
    }

    private fun showLoyaltiesScreen(loyalty: Item) {}

    private fun showPromotionsScreen(promotion: Item) {}

    private fun showItemSearchScreen() {
        val storeViewModel = viewModel
        if (storeViewModel === null) return;

        // Carries the store's token, address and order type into the search screen.
        val searchViewModel = SearchItemsViewModel(
            storeViewModel.store.tokenModel,
            storeViewModel.msAddress,
            storeViewModel.orderTypeId,
            false
        )

        // The search model travels as JSON under the same "KeyViewModel" key this fragment reads
        // its own model from.
        activity?.gotoActivity(SearchItemsActivity::class, false, mapOf("KeyViewModel" to searchViewModel.objectToJsonString()))
    }

    private fun showFilterScreen(filterViewModel: ItemsFilterViewModel) {
        val localContext = context; if (localContext === null) return

        // The filter result is forwarded to the subcategory panel so it can search its items
        // again.
        ItemsFilterView.showItemsFilterView(localContext, filterViewModel) { searchItemOnFilterChange(it) }
    }


}
