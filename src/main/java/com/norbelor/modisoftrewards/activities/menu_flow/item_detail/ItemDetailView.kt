/*
 * Shows one menu item's detail inside a bottom sheet and lets the user change its cart quantity,
 * modifiers and deals. The companion helper builds the view, wires its close and checkout
 * callbacks so they dismiss the sheet, and shows it. A posted setup installs the recycler adapter
 * and starts loading: item and cart data come from services, are stored on the adapter, and
 * `refreshView` rebuilds both the cell list and the cart summary. Quantity and modifier edits go
 * through `CartUtility`, and each response writes the cart line and modifier counts back into the
 * adapter and `viewModel.cartId` before refreshing. The adapter holds the shared state, and until
 * it exists most methods quietly do nothing.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealView
import com.norbelor.modisoftrewards.activities.deals_flow.apply_deal.ApplyDealViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.item_loyalties.ItemLoyaltiesView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutItemDetailViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.AddToCartResponse
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.ProductService
import com.norbelor.modisoftrewards.module.webservices.StoreService

class ItemDetailView @JvmOverloads constructor(
    context: Context, // View Context
    attrs: AttributeSet? = null, // View Attribute Set to Access View's Attributes
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    companion object {
        /**
         * The dialog variable is declared before the two callbacks capture it and is assigned only
         * after the dialog is created; the lambdas read it when clicked, not when built, so they
         * dismiss the sheet that was actually shown.
         */
        fun showItemDetailView(context: Context,model: ItemDetailViewModel, onCloseClick:() -> Unit, onCheckOutClick:() -> Unit) {
            var customBottomSheetDialog: CustomBottomSheetDialog? = null
            val itemDetailView = ItemDetailView(context)
            itemDetailView.viewModel = model
            itemDetailView.onCloseClick = {
                customBottomSheetDialog?.dismiss()
                onCloseClick()
            }
            itemDetailView.onCheckOutClick = {
                customBottomSheetDialog?.dismiss()
                onCheckOutClick()
            }
            customBottomSheetDialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, itemDetailView)
        }
    }

    /**
     * Inflated without attaching to this layout; `init` adds the root itself.
     */
    private val binding: LayoutItemDetailViewBinding = LayoutItemDetailViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val closeButton: ImageButton get() = binding.closeButton
    private val itemDetailRecyclerView: RecyclerView get() = binding.itemDetailRecyclerView
    private val itemCartInfoView: LinearLayout get() = binding.itemCartInfoView
    private val itemPriceInfoTextView: TextView get() = binding.itemPriceInfoTextView
    private val itemIngredientsPriceInfoTextView: TextView get() = binding.itemIngredientsPriceInfoTextView
    private val itemTotalPriceInfoTextView: TextView get() = binding.itemTotalPriceInfoTextView
    private val checkoutButton: PrimaryActionButton get() = binding.checkoutButton

    var onCloseClick: (() -> Unit)? = null
    var onCheckOutClick: (() -> Unit)? = null
    var viewModel: ItemDetailViewModel? = null
    /**
     * Null until the posted setup in `init` installs the adapter, or if the installed adapter has
     * another type; every caller uses safe calls, so work done before setup is silently skipped.
     */
    internal val adapter: ItemDetailAdapter? get() = itemDetailRecyclerView.adapter as? ItemDetailAdapter

    init {
        this.addView(binding.root)
        val constraintSet = ConstraintSet()
        binding.root.let { constraintSet.match(it,this) }

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }

        checkoutButton.setText(MSResources.string(R.string.checkout_text,true))
        checkoutButton.setOnClickListener {
            onCheckOutClick?.invoke()
        }

        // Posted rather than run directly because `showItemDetailView` assigns `viewModel` only
        // after the constructor returns; running the load inline would find a null `viewModel` and
        // `callItemDetailService` would do nothing.
        binding.root.post {
            itemDetailRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
            // The adapter starts with no item, no cart line, no cells and no modifier counts; the
            // callbacks drop their first argument and forward only the quantity or the deal.
            itemDetailRecyclerView.adapter = ItemDetailAdapter(null, null, emptyList(), linkedMapOf(),
                { _, qty -> onItemQtyChange(qty) },
                ::didClickModifier,
                { _, deal -> showApplyDealScreen(deal) },
                ::showItemLoyaltiesScreen)
            loadDetailFromServer()
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    internal fun loadDetailFromServer() {
        // Clearing the item first empties the list and hides the cart summary while the request
        // runs; the same reset happens on reload after a deal is applied.
        didGotItem(null)
        callItemDetailService()
    }

    private fun callItemDetailService() {
        // With a known `cartId`, the cart is fetched first and then the item, and both the cart
        // line and modifier counts come from that cart. Without one, the item is fetched first,
        // and only an item with no modifiers is looked up in the cart by `itemKey`, setting
        // `vm.cartId` to the found id or 0. Any failure on either path ends in `handleError`.
        viewModel?.let { vm ->
            if (vm.cartId > 0) {
                CartService().getCartItems(context, vm.tokenModel, false, success = { rewardCartModel ->
                    ProductService().getItemDetail(context, vm.tokenModel, vm.itemKey, success = { item ->
                        adapter?.cartItem = rewardCartModel.getCartItem(vm.cartId)
                        adapter?.addedModifiers = rewardCartModel.getAddedModifiersCountInfo(vm.cartId)
                        didGotItem(item)
                    }, failure = { error ->
                        handleError(error)
                    })

                }, failure = { error ->
                    handleError(error)
                })
            } else {
                ProductService().getItemDetail(context, vm.tokenModel, vm.itemKey, success = { item ->
                    if (item != null && item.modifiers.isEmpty()) {
                        CartService().getCartItems(context, vm.tokenModel, false, success = {
                            val cartItem = it.getCartItemWithItemKey(vm.itemKey)
                            vm.cartId = cartItem?.id ?: 0
                            adapter?.cartItem = it.getCartItem(vm.cartId)
                            didGotItem(item)
                        }, failure = {
                            handleError(it)
                        })
                    } else {
                        didGotItem(item)
                    }
                }, failure = { error ->
                    handleError(error)
                })
            }
        }
    }

    internal fun handleError(error: String?) {
        // A null error still shows a toast, with empty text, and the sheet is then closed through
        // the close callback.
        context.showToast(error ?: "")
        onCloseClick?.invoke()
    }

    internal fun didGotItem(item: Item?) {
        adapter?.item = item
        // The loading reset passes null, so only a real item is recorded as the last visited one.
        if (item != null) { saveLastVisitItem(item) }
        refreshView()
    }

    private fun configureShowItemCartInfoView() {
        // Stays false when the adapter or its cart line is missing, which makes the section hide
        // and its texts clear so values from an earlier cart line do not linger.
        var cartItemAndCleared = false

        adapter?.run {
            cartItem?.let {
                itemCartInfoView.setGoneState(false)
                // For a cart line with quantity 2 this yields "<qty label>: 2 • <price label>:
                // <price amount>", with the labels taken from string resources.
                var infoText = String.format("%s: %d %s %s: %s",
                    MSResources.string(R.string.qty_text),
                    it.quantity, "•",
                    MSResources.string(R.string.price_text),
                    it.itemPriceAmountString())
                itemPriceInfoTextView.text = infoText

                infoText = String.format("%s: %s",
                    MSResources.string(R.string.ingredients_text),
                    it.modifiersTotalPriceWithAddOnsAmountString())
                itemIngredientsPriceInfoTextView.text = infoText


                infoText = String.format("%s: %s",
                    MSResources.string(R.string.total_text),
                    it.itemTotalPriceWithAddOnsAmountString())
                itemTotalPriceInfoTextView.text = infoText
                cartItemAndCleared = true
            }
        }

        if (!cartItemAndCleared) {
            itemCartInfoView.setGoneState(true)
            itemPriceInfoTextView.text = ""
            itemIngredientsPriceInfoTextView.text = ""
            itemTotalPriceInfoTextView.text = ""
        }
    }


    internal fun refreshView() {
        configureShowItemCartInfoView()
        // Cells are added in a fixed order, with item info always first and each later section
        // only when its data is non-empty; a null item leaves the list empty.
        val listData = arrayListOf<EnumIDCellType>()
        adapter?.run {
            item?.let {
                listData.add(EnumIDCellType.ItemInfoAndImage)
                if (it.isItemHasModifiers)
                    listData.add(EnumIDCellType.ItemIngredients)

                if (it.promoOrComboDeals.isNotEmpty() || it.loyaltyDeals.isNotEmpty())
                    listData.add(EnumIDCellType.ItemDealsAndLoyalties)

                if (it.itemLongDescription.isNotEmpty() || it.sizeName.isNotEmpty())
                    listData.add(EnumIDCellType.ItemDetailDesc)

                if (it.ingredients.isNotEmpty())
                    listData.add(EnumIDCellType.ItemIngredientsDesc)

                if (it.servingsPerPkg.isNotEmpty() || it.servingSize.isNotEmpty() || it.dailyInTakes.isNotEmpty())
                    listData.add(EnumIDCellType.ItemNutritions)
            }
        }
        // Called even with an empty list, so clearing the item also clears the visible cells.
        adapter?.updateListData(listData)
    }

    internal fun onItemQtyChange(qty: Long) {
        updateItemQty(qty, null)
    }

    /**
     * The modifier is carried through to `onQtyChange` so that a modifier tapped before the item
     * was in the cart can be applied once the add succeeds.
     */
    private fun updateItemQty(qty: Long, modifier: Item?) {
        viewModel?.run {
            val request = AddToCartRequest(
                tokenModel = tokenModel,
                itemKey = itemKey,
                quantity = qty,
                cartId = cartId,
                msAddress = msAddress,
                orderTypeId = orderTypeId
            )
            CartUtility().addToCart(context, request) { response ->
                onQtyChange(response, modifier, this)
            }
        }
    }

    /**
     * Returns early if the adapter is not installed yet, so the response is dropped.
     */
    internal fun onQtyChange(response: AddToCartResponse, modifier: Item?, viewModel: ItemDetailViewModel) {
        val adapter = adapter ?: return
        // A response without `rewardCartModel` clears the cart line and resets modifier counts to
        // an empty map.
        adapter.cartItem = response.rewardCartModel?.getCartItem(response.cartId)
        adapter.addedModifiers = response.rewardCartModel?.getAddedModifiersCountInfo(response.cartId) ?: linkedMapOf()
        // `cartId` follows the cart line in the response, falling back to 0 when no line matches.
        viewModel.cartId = this.adapter?.cartItem?.id ?: 0
        refreshView()

        // If the parent was just added on behalf of a modifier that still has no count,
        // `didClickModifier` runs again, now with a cart line in place.
        modifier?.let {
            val modifierQty = adapter.addedModifiers[modifier.itemKey] ?: 0L
            if (modifierQty == 0L) {
                didClickModifier(modifier, 9999999)
            }
        }
    }

    internal fun didClickModifier(item: Item, newQty: Long) {
        adapter?.let { adapter ->
            viewModel?.let { viewModel ->
                val currentQty = getCurrentQty()
                // Modifiers are sent only when the item already has a cart line with positive
                // quantity; otherwise the item is first added with quantity 1 and the modifier is
                // handled afterwards in `onQtyChange`.
                if ((viewModel.cartId > 0) && (currentQty > 0)) {
                    CartUtility().addRemoveModifiers(context=context,
                        tokenModel = viewModel.tokenModel,
                        cartId = viewModel.cartId,
                        itemKey = item.itemKey,
                        newQty = newQty,
                        existingQty = adapter.addedModifiers[item.itemKey] ?: 0,
                        parentQty = currentQty) {
                        // When the response carries no cart model, the adapter and view are left
                        // unchanged.
                        it.rewardCartModel?.let {
                            adapter.cartItem = it.getCartItem(viewModel.cartId)
                            adapter.addedModifiers = it.getAddedModifiersCountInfo(viewModel.cartId)
                            refreshView()
                        }
                    }
                } else {
                    updateItemQty(1, item)
                }
            }
        }
    }

    internal fun showItemLoyaltiesScreen(item: Item) {
        context?.let {
            ItemLoyaltiesView.showItemLoyaltiesView(it, item.loyaltyDeals)
        }
    }

    internal fun showApplyDealScreen(deal: Deal) {
        context?.let { context ->
            viewModel?.let {
                val applyDealViewModel = ApplyDealViewModel(
                    tokenModel = it.tokenModel,
                    msAddress = it.msAddress,
                    orderTypeId = it.orderTypeId,
                    deal = deal
                )
                // `loadDetailFromServer` is passed as the completion callback, so the detail and
                // cart data reload after the deal screen finishes.
                ApplyDealView.showApplyDealView(context, applyDealViewModel, ::loadDetailFromServer)
            }
        }
    }

    /**
     * Gives 0 when the adapter or its cart line is missing, which sends `didClickModifier` down
     * the add-item path.
     */
    private fun getCurrentQty() : Long {
        return adapter?.run {
            cartItem?.quantity
        } ?: 0
    }

    /**
     * Both the success and failure results are ignored; the call only records the visit and never
     * changes this view.
     */
    private fun saveLastVisitItem(item: Item ) {
        viewModel?.run {
            StoreService().saveLastVisitStoreItem(tokenModel, item.itemKey, {
                //nothing to do
            }, {
                //nothing to do
            })
        }
    }
}
