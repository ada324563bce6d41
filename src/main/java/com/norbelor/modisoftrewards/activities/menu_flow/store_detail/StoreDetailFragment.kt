/*
 * Shows one store's menu: a collapsing header, a horizontal strip of categories, a paged list of
 * subcategories with optional deals above it, and a cart bar at the bottom. The view model arrives
 * as JSON in the host activity's intent and is then passed, re-serialised, to each screen opened
 * from here. After the first layout pass, a deferred block builds the adapters and starts loading
 * page one. Each later page loads when the list reaches its bottom, and the pages are merged into
 * the response held by StoreDetailAdapter. Local broadcasts about cart changes update the
 * quantities in that response, reload the list, or refresh the cart bar.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealView
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients.ItemIngredientsFragment
import com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients.ItemIngredientsViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.store_products.StoreProductsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_products.StoreProductsViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailActivity
import com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail.SubCategoryDetailViewModel
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.FragmentStoreDetailBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.grayColor
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.extensions.toItemText
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setLeftRightMargin
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.Category
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.model.StoreCategoriesResponse
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.ProductService

import kotlin.math.abs

/**
 * Each handler reaches the shared state through the binding, viewModel and storeDetailAdapter, so
 * handlers that run before the deferred setup in onCreateView do nothing.
 */
class StoreDetailFragment : BaseFragment() {

    /**
     * Every view getter below reads through this binding, so none of them can be used before
     * onCreateView assigns it.
     */
    private var binding: FragmentStoreDetailBinding by autoCleared()

    /**
     * Stays null when the activity has no "KeyViewModel" extra or the extra is not a String. Most
     * actions below then return early.
     */
    internal var viewModel: StoreDetailViewModel? = null

    /**
     * Collapse progress from the previous offset callback. While it is unchanged, the alpha and
     * margin work is skipped.
     */
    private var lastProgressValue = 0F
    /**
     * Measured once, after layout, inside the posted block. Until then it stays 0.
     */
    private var backViewLeadingInitial = 0F
    private var searchBaseViewLeadingInitial = 0F

    private val appBarLayout: AppBarLayout
        get() = binding.appBarLayout

    private val backView: MaterialCardView
        get() = binding.backView

    private val storeDetailHeaderView: StoreDetailHeaderView
        get() = binding.storeDetailHeaderView

    private val searchFieldBaseView: FrameLayout
        get() = binding.searchFieldBaseView

    private val searchCustomEditTextView: CustomEditTextView
        get() = binding.searchCustomEditTextView

    private val searchFieldView: View
        get() = binding.searchFieldView

    private val categoriesRecyclerView: RecyclerView
        get() = binding.categoriesRecyclerView

    private val storeDetailRecyclerView: RecyclerView
        get() = binding.storeDetailRecyclerView

    private val bottomSeparatorView: View
        get() = binding.bottomSeparatorView

    private val bottomView: LinearLayout
        get() = binding.bottomView

    private val cartInfoTextView: TextView
        get() = binding.cartInfoTextView

    private val checkoutButton: PrimaryActionButton
        get() = binding.checkoutButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentStoreDetailBinding.inflate(inflater, container, false)

        // The extra is expected to be a JSON string written by objectToJsonString, the same way
        // this fragment passes view models on to the screens it opens.
        viewModel = this.activity?.intent?.extras?.get("KeyViewModel")?.let {
            (it as? String)?.jsonStringToObject(StoreDetailViewModel::class.java)
        }

        backView.setOnClickListener {
            goBack()
        }

        searchCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.search_product_or_category_text))
        searchCustomEditTextView.doInitialConfig(null, null)
        // The edit text itself takes no taps. The overlay searchFieldView receives them and opens
        // the search screen.
        searchCustomEditTextView.disableClick()
        searchFieldView.setOnClickListener {
            showItemSearchScreen()
        }

        // Both views start invisible, so they keep their space until configureBottomSection
        // switches them to gone or visible.
        bottomSeparatorView.setInvisibleState(true)
        bottomView.setInvisibleState(true)

        checkoutButton.text = MSResources.string(R.string.checkout_text, true)
        checkoutButton.setOnClickListener {
            // Only the notification is sent here. Whatever handles checkout listens for it.
            LocalBroadcastManager.getInstance(requireContext()).sendRegularCheckOutFlowNotification()
        }

        // Posted so that views have been measured. binding.root.width and the left positions read
        // below would be 0 before layout.
        binding.root.post {

            // Set up the category strip and the paged store detail list

            context?.let { context ->

                binding.categoriesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Starts empty. loadCategories fills it after each page arrives, and a tap opens
                // that category's products.
                binding.categoriesRecyclerView.adapter = StoreDetailCategoriesAdapter(emptyList()) { category ->
                    showStoreProductsScreen(category.id)
                }

                binding.storeDetailRecyclerView.layoutManager = LinearLayoutManager(context)
                // Infinite scroll: canScrollVertically(1) is false at the bottom. It only loads
                // once a first response exists, because loadViewData fetches page one itself.
                // loadNextPage drops calls made while a request is already in flight.
                binding.storeDetailRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        if (!recyclerView.canScrollVertically(1)) {
                            storeCategoriesResponse()?.let {
                                loadNextPage()
                            }
                        }
                    }
                })

                // Starts with no response. The last two callbacks do nothing.
                val storeDetailAdapter = StoreDetailAdapter(null, binding.root.width, {
                    showSubCategoryDetailScreen(it)
                }, {
                    showItemDetailScreen(it)
                }, { item, qty ->
                    onItemQtyChange(item, qty)
                }, {
                }, {
                })
                // The deals adapter is added only when the store has at least one promo or combo
                // deal. ConcatAdapter then shows the deal rows before the subcategory rows.
                val store = if ((viewModel?.store?.promoOrComboDeals?.size ?: 0) > 0) viewModel?.store else null
                if (store != null) {
                    val storeDetailDealsAdapter = StoreDetailDealsAdapter(store) { deal ->
                        showApplyDealScreen(deal)
                    }
                    binding.storeDetailRecyclerView.adapter = ConcatAdapter(storeDetailDealsAdapter, storeDetailAdapter)
                } else {
                    binding.storeDetailRecyclerView.adapter = ConcatAdapter(storeDetailAdapter)
                }
            }

            // Leading positions of the search field and the back button, taken once the views have
            // been laid out.
            searchBaseViewLeadingInitial = searchFieldBaseView.left.toFloat()
            backViewLeadingInitial = backView.left.toFloat()

            // Example: header height 200 and offset -50 give progress 0.75, so the header alpha is
            // 0.75 and percent is 25. With back left 16, back width 40, spacing 10 and search left
            // 16, difference is 50. The left margin becomes 16 + 50 × 25 / 100 = 28.5, truncated
            // to 28.
            appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
                val value = 1 - (abs(verticalOffset.toFloat()) / storeDetailHeaderView.height)
                // Capped at 1 so the alpha and the margin never go past their expanded values.
                val progress: Float = if (value > 1) 1F else value

                if (lastProgressValue != progress) {
                    storeDetailHeaderView.alpha = progress

                    // As the header collapses, the search field slides right until it sits next to
                    // the back button. The spacing is 10 dp on phones and 15 dp otherwise.
                    if (progress < 1) {
                        val spacingPadding = MSResources.dpToPx(if (MSResources.isPhone()) 10.0 else 15.0)
                        val difference = (backViewLeadingInitial + backView.width + spacingPadding) - searchBaseViewLeadingInitial
                        val percent = (abs(1F - progress) * 100)
                        searchFieldBaseView.setLeftRightMargin(
                            (searchBaseViewLeadingInitial + (difference * percent) / 100).toInt(), null,
                            false
                        )
                    } else {
                        // Fully expanded, so the search field goes back to its measured position.
                        searchFieldBaseView.setLeftRightMargin(searchBaseViewLeadingInitial.toInt(), null, false)
                    }
                }

                lastProgressValue = progress
            }

            // Assigned only after layout, together with the rest of the deferred setup.
            storeDetailHeaderView.viewModel = viewModel

            // false lets the cart count be refreshed when no cart id is known. Then page one is
            // requested.
            configureBottomSection(false)
            loadViewData()
        }

        // Registered right away, not in the posted block, so broadcasts are handled even before
        // the list exists.
        registerBroadcast()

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
     * The bar shows only when the cart belongs to this store (ids compared ignoring case), the
     * order type is not ScanAndGo, and the cart has a positive total or item count. In every other
     * case, including a null viewModel, it is gone.
     */
    internal fun configureBottomSection(fromNotification: Boolean) {
        var hide = false
        viewModel?.let { viewModel ->
            if (viewModel.store.norbelorIdValue.equalIgnoreCase(AppSession.cartNorbelorId) &&
                AppSession.cartOrderTypeId != EnumOrderTypeId.ScanAndGo.value &&
                (AppSession.cartTotalAmount > 0 || AppSession.cartItemCount > 0)
            ) {
                // Builds the item text, a "•", and the amount, joined with single spaces.
                val text = String.format("%s %s %s", AppSession.cartItemCount.toItemText(), "•",
                        AppSession.cartTotalAmount.toAmountString(true))

                val amountString = AppSession.cartTotalAmount.toAmountString(true)
                // The amount and the dot are passed to getSpannableString with the theme primary
                // colour and gray respectively.
                val amountTextModel = SpannableStringModel(amountString, requireContext().themePrimaryColor(), null)

                val dotSymbolModel = SpannableStringModel("•", requireContext().grayColor(), null)
                val list = listOf(amountTextModel, dotSymbolModel)
                cartInfoTextView.text = text.getSpannableString(list)
            } else {
                hide = true
                // Asks AppSession to refresh the count only when no cart id is known. The
                // kCartChanged receiver passes true, so a cart-change notification never triggers
                // this refresh.
                if (AppSession.cartNorbelorId.isEmpty() && !fromNotification) {
                    AppSession.updateCartItemsCount()
                }
            }
        } ?: run {
            hide = true
        }

        // From here the views are gone or visible, never invisible again.
        bottomSeparatorView.setGoneState(hide)
        bottomView.setGoneState(hide)
    }

    /**
     * Needs both a context and a viewModel. The closing callback does nothing.
     */
    internal fun showApplyDealScreen(deal: Deal) {
        val context = this.context ?: return
        val viewModel = this.viewModel ?: return
        val applyDealViewModel = ApplyDealViewModel(
            viewModel.store.tokenModel, viewModel.msAddress,
            viewModel.orderTypeId, deal
        )
        ApplyDealView.showApplyDealView(context, applyDealViewModel) {
        }
    }

    /**
     * Sends the item key with the new quantity, -1 and the store's token, address and order type.
     * The result callback does nothing here.
     */
    internal fun onItemQtyChange(item: Item, qty: Long) {
        val context = this.context ?: return
        val viewModel = this.viewModel ?: return

        CartUtility().addToCart(
            context,
            AddToCartRequest(
                viewModel.store.tokenModel, item.itemKey, qty, -1, viewModel.msAddress,
                viewModel.orderTypeId
            )
        ) {
        }
    }

    /**
     * The new activity reads its view model from the same "KeyViewModel" extra as JSON, as this
     * fragment does.
     */
    internal fun showStoreProductsScreen(categoryId: Long) {
        val viewModel = this.viewModel ?: return
        val storeProductsViewModel = StoreProductsViewModel(
            viewModel.store, viewModel.msAddress,
            viewModel.orderTypeId, categoryId
        )
        this.activity?.gotoActivity(StoreProductsActivity::class, false, mapOf("KeyViewModel" to storeProductsViewModel.objectToJsonString()))
    }

    /**
     * Opens the item popup with quantity 0. Its second callback sends the checkout notification.
     */
    internal fun showItemDetailScreen(item: Item) {
        val context = this.context ?: return
        val viewModel = this.viewModel ?: return

        val itemDetailViewModel = ItemDetailViewModel(
            viewModel.store.tokenModel, item.itemKey,
            0, viewModel.msAddress, viewModel.orderTypeId, false
        )
        ItemDetailView.showItemDetailView(context, itemDetailViewModel, {
        }, {
            LocalBroadcastManager.getInstance(context).sendRegularCheckOutFlowNotification()
        })
    }

    /**
     * Carries the store name and the tapped subcategory to the detail screen through the JSON
     * extra.
     */
    internal fun showSubCategoryDetailScreen(subCategory: SubCategory) {
        val viewModel = this.viewModel ?: return
        val subCategoryDetailViewModel = SubCategoryDetailViewModel(
                viewModel.store.tokenModel, viewModel.msAddress,
                viewModel.orderTypeId, viewModel.store.storeName,
                subCategory, null
        )
        this.activity?.gotoActivity(SubCategoryDetailActivity::class, false, mapOf("KeyViewModel" to subCategoryDetailViewModel.objectToJsonString()))

    }

    /**
     * Opens search for this store with the same token, address and order type.
     */
    private fun showItemSearchScreen() {
        val viewModel = this.viewModel ?: return
        val searchItemsViewModel = SearchItemsViewModel(viewModel.store.tokenModel, viewModel.msAddress,
            viewModel.orderTypeId, false)

        this.activity?.gotoActivity(SearchItemsActivity::class, false, mapOf("KeyViewModel" to searchItemsViewModel.objectToJsonString()))
    }

    /**
     * Returns when the fragment has no context or no viewModel.
     */
    private fun showItemIngredientsScreen(item: Item) {
        context ?: return
        val viewModel = this.viewModel ?: return

        val itemIngredientsViewModel = ItemIngredientsViewModel(
            viewModel.store.tokenModel, item.itemKey,
            0, viewModel.msAddress, viewModel.orderTypeId, false
        )


        val fragment = ItemIngredientsFragment()
        // Not cancelable, so a back press or an outside tap does not dismiss it.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    //Loaders

    internal fun loadCategories(categories: List<Category>) {
        (categoriesRecyclerView.adapter as? StoreDetailCategoriesAdapter)?.updateCategories(categories)
    }

    /**
     * Number of the last page loaded successfully, 0 before any. Only the success callback
     * advances it.
     */
    internal var page = 0L
    /**
     * Set before a request starts and cleared in both callbacks. It keeps scroll events from
     * sending duplicate requests.
     */
    internal var requestIsInProgress: Boolean = false

    /**
     * Resets to page 0, so the next request asks for page 1.
     */
    private fun loadViewData() {
        page = 0
        loadNextPage()
    }

    /**
     * Fetches page+1 only when nothing is in flight and either nothing is loaded or fewer
     * subcategories are held than the reported count. Example: with 20 held and count 25 it
     * requests the next page; at 25 it stops.
     */
    internal fun loadNextPage() {
        val viewModel = this.viewModel ?: return
        val context = this.context ?: return
        val loadedResponse = storeCategoriesResponse()
        if (!requestIsInProgress && (loadedResponse == null || loadedResponse.subCategories.size < loadedResponse.count)) {
            requestIsInProgress = true
            // Kept in a local so that page only moves forward after a non-null response. A failure
            // or a null response leaves it, and the same page is requested again.
            val currentPage = page + 1
            ProductService().getStoreCategories(context, viewModel.store.tokenModel, viewModel.orderTypeId, currentPage, { storeCategoriesResponse ->
                requestIsInProgress = false
                // The flag is already cleared, so a later scroll can retry.
                if (storeCategoriesResponse == null) return@getStoreCategories
                page = currentPage
                // Earlier pages come first, then the new rows. The other fields of the new
                // response, such as categories and count, replace the old ones.
                storeCategoriesResponse.subCategories = (this.storeCategoriesResponse()?.subCategories ?: emptyList()) + storeCategoriesResponse.subCategories
                loadCategories(storeCategoriesResponse.categories)
                // The adapter keeps the merged response. storeCategoriesResponse() reads it back
                // for the next paging check.
                updateStoreCategoriesResponse(storeCategoriesResponse)
            }, { error ->
                requestIsInProgress = false
                // A null error message still shows a toast, with empty text.
                context.showToast(error ?: "")
            })
        }
    }

    /**
     * Does nothing until the posted setup has installed the adapters.
     */
    internal fun updateStoreCategoriesResponse(storeCategoriesResponse: StoreCategoriesResponse) {
        storeDetailAdapter?.updateStoreCategoriesResponse(storeCategoriesResponse)
    }

    /**
     * Null until the first page arrives or before the adapters exist. While it is null, the scroll
     * listener does not page and the receivers skip their updates.
     */
    internal fun storeCategoriesResponse(): StoreCategoriesResponse? {
        return storeDetailAdapter?.storeCategoriesResponse
    }

    /**
     * Used by the receivers after they change cart quantities in the held response.
     */
    internal fun reloadStoreDetailList() {
        storeDetailAdapter?.reloadList()
    }

    /**
     * Found by type inside the ConcatAdapter, so it works whether or not the deals adapter comes
     * first.
     */
    private val storeDetailAdapter: StoreDetailAdapter?
        get() = (storeDetailRecyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<StoreDetailAdapter>()?.firstOrNull()

    //Broadcast Receiver

    private var mReceiver: BroadcastReceiver? = null

    /**
     * unregisterBroadcast sets mReceiver to null once it has a context, so a new receiver is
     * always built. Repeated calls therefore never leave an older receiver registered.
     */
    private fun registerBroadcast() {
        val context = this.context ?: return
        unregisterBroadcast()
        if (mReceiver == null) {
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Each action is handled only if its extra parses and this fragment has a
                    // store. Otherwise the broadcast is ignored.
                    when (intent.action.orEmpty()) {
                        "kItemQtyChange" -> {
                            // The extra carries an ItemQtyChangeNotification serialised as JSON.
                            val model = intent.getStringExtra("KeyViewModel")?.jsonStringToObject(ItemQtyChangeNotification::class.java) ?: return
                            val storeModisoftsId = viewModel?.store?.norbelorIdValue ?: return
                            // Only changes for this store's id, compared ignoring case, touch the
                            // list.
                            if (storeModisoftsId.equalIgnoreCase(model.norbelorId)) {
                                storeCategoriesResponse()?.updateCartItemQtyInfoOnItemQtyChangeNotification(model)
                                reloadStoreDetailList()
                            }
                        }
                        "kPlaceOrder" -> {
                            // For kPlaceOrder and kDeleteCart the extra is the bare id string, not
                            // JSON.
                            val norbelorId = intent.getStringExtra("KeyViewModel") ?: return
                            val storeModisoftsId = viewModel?.store?.norbelorIdValue ?: return
                            if (storeModisoftsId.equalIgnoreCase(norbelorId)) {
                                // Clears all cart quantities in the held response, then redraws.
                                storeCategoriesResponse()?.clearCartItemQtyInfo()
                                reloadStoreDetailList()
                            }
                        }
                        "kDeleteCart" -> {
                            val norbelorId = intent.getStringExtra("KeyViewModel") ?: return
                            val storeModisoftsId = viewModel?.store?.norbelorIdValue ?: return
                            if (storeModisoftsId.equalIgnoreCase(norbelorId)) {
                                storeCategoriesResponse()?.clearCartItemQtyInfo()
                                reloadStoreDetailList()
                            }
                        }
                        "kCartChanged" -> {
                            // true keeps configureBottomSection from calling
                            // AppSession.updateCartItemsCount.
                            configureBottomSection(true)
                        }
                    }
                }
            }
        }
        // One receiver listens to all four actions. The when block above sorts them by action.
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kItemQtyChange"))
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kPlaceOrder"))
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kDeleteCart"))
            LocalBroadcastManager.getInstance(context).registerReceiver(it, IntentFilter("kCartChanged"))
        }
    }

    /**
     * A single unregisterReceiver call removes the receiver from all four filters. Without a
     * context it returns before doing so and keeps mReceiver.
     */
    private fun unregisterBroadcast() {
        val context = this.context ?: return
        mReceiver?.let {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(it)
        }
        mReceiver = null
    }
}
