/*
 * Shows the shopping cart for one store, either as a list of line items followed by a summary cell
 * or as an empty-cart view that has a variant for no store and a variant for a store with no
 * items. The store comes from the activity's "KeyViewModel" JSON extra or, when that is missing,
 * from `CartService().getCart`. `changeSelectedStore` then clears the list and `refreshView`
 * fetches the items, which reach the adapter through `didGotRewardsCartDetail`. The adapter keeps
 * the current `RewardCartModel`, and every click handler reads it back through
 * `rewardCartModel()`, so handlers do nothing until a cart has loaded. Quantity, modifier, note,
 * coupon and delete actions go through `CartUtility` or popup views and feed the returned model
 * back into the list. A local broadcast "kItemQtyChange" sets a flag that makes `onResume` reload
 * the cart, and a successful login also reloads it.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cd_empty_cart_view.CDEmptyCartView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes.AddEditItemNotesView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes.AddEditItemNotesViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons.OrderCouponsView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons.OrderCouponsViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.EnumFeesAndTaxesFlowType
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesViewModel
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.cart_detail_nav_bar_view.CartDetailNavBarView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginViewModel
import com.norbelor.modisoftrewards.databinding.FragmentCartDetailBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.sendContinueShoppingNotification
import com.norbelor.modisoftrewards.extensions.sendScanAndGoCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.ContinueShoppingNotification
import com.norbelor.modisoftrewards.model.OrderAddressDetail
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CartService

/**
 * Apart from the adapter's cart model, the fragment's own state is the selected store, the
 * receiver and the reload flag.
 */
class CartDetailFragment : BaseFragment() {
    private var binding: FragmentCartDetailBinding by autoCleared()
    /**
     * These getters go through `binding` on every access, so they only work while the fragment's
     * view exists.
     */
    private val cartDetailNavBarView: CartDetailNavBarView get() { return binding.cartDetailNavBarView }
    private val cdEmptyCartView: CDEmptyCartView get() { return binding.cdEmptyCartView }
    private val cartDetailRecyclerView: RecyclerView get() { return binding.cartDetailRecyclerView }

    /**
     * Null means no store is selected yet; set from the intent extra or by `changeSelectedStore`.
     */
    private var store: Store? = null

    private var mReceiver: BroadcastReceiver? = null
    /**
     * Set by the broadcast receiver and consumed once in `onResume`, which reloads the cart and
     * clears it.
     */
    private var isReloadCart: Boolean = false

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * AndroidX result API requires; only `RESULT_OK` triggers a reload, so a cancelled login
     * leaves the screen unchanged.
     */
    private val loginSuccessResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val context = this.context
            // If a store was already shown, the confirmation popup appears first and the reload
            // runs from its button callback; otherwise the reload runs at once.
            if (this.store != null && context != null) {
                AlertPopupView.showAlertPopupTypeForOneButton(context,
                    MSResources.string(
                        R.string.proceeding_to_checkout_confirmation_message),null) {
                    this.loadCartOnLogin()
                }
            }
            else this.loadCartOnLogin()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCartDetailBinding.inflate(inflater, container, false)
        // A missing or non-string extra gives null here, and `freshLoad` then asks the server
        // which store holds the cart.
        store = (this.activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(Store::class.java)
        cartDetailNavBarView.onBackClick = {this.goBack()}

        cdEmptyCartView.onLoginClick = {this.doLoginOrSignUp(false)}
        cdEmptyCartView.onSignUpClick = {this.doLoginOrSignUp(true)}
        cdEmptyCartView.onContinueShoppingClick = {this.continueShoppingClick()}
        // The no-store variant is the default until data arrives.
        cdEmptyCartView.showCartEmptyWithOutStoreView()

        this.context?.run {
            cartDetailRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false)

            // Spacing is 7 dp on phones and 10 dp otherwise, converted to pixels and applied only
            // as a bottom margin through `Rect(0, 0, 0, space)`.
            val space = MSResources.dpToPx(if (MSResources.isPhone) 7.0 else 10.0).toInt()
            cartDetailRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(Rect(0, 0, 0, space), 1,false))
        }

        // Posting delays adapter setup, the first load and receiver registration until after
        // `onCreateView` has returned the root view.
        binding.root.post {
            this.doInitialConfig()
            this.registerBroadcast()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (this.isReloadCart) {
            this.freshLoad()
            this.isReloadCart = false
        }
    }

    /**
     * Undoes the registration made in the posted block of `onCreateView`.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.unregisterBroadcast()
    }

    fun doInitialConfig() {
        // Starts with a null model and an empty list; the remove button reuses the quantity path
        // with a quantity of 0.
        cartDetailRecyclerView.adapter = CartDetailAdapter(null, emptyList(),
            onItemClick          = {this.showItemDetailScreen(it)},
            onItemQtyChange      = {it, qty -> this.onItemQtyChange(it, qty)},
            onRemoveItemClick    = {this.onItemQtyChange(it, 0)},
            onModifierQtyChange  = {it, mainItem, qty -> this.onModifierQtyChange(it, mainItem, qty)},
            onAddEditNotesClick  = {this.addEditItemNotesClick(it)},
            onEmptyCartClick     = {this.emptyCartClick()},
            onViewCouponsClick   = {this.viewCouponsClick()},
            onProceedToCheckOutClick = {this.proceedToCheckOutClick()},
            onContinueShoppingClick  = {this.continueShoppingClick()},
            onFeesAndTaxesClick      = {this.feesAndTaxesClicked()}
        )
        this.freshLoad()
    }

    private fun freshLoad() {
        val store = this.store
        // With a known store the server store lookup is skipped; otherwise the nav bar is cleared
        // before the lookup.
        if (store != null) this.changeSelectedStore(store)
        else {
            cartDetailNavBarView.onStoreSelected(null)
            this.loadMyCartStoresFromServer()
        }
    }

    private fun doLoginOrSignUp(isSignUpFlow: Boolean) {
        val intent = Intent(this.context, LoginActivity::class.java)
        intent.addExtra("KeyViewModel", LoginViewModel(isSignUpFlow, false).objectToJsonString())
        loginSuccessResultLauncher.launch(intent)
    }

    internal fun loadCartOnLogin() {
        // Clears the list and hides both the list and the empty view while the cart for the
        // logged-in user is fetched.
        this.didGotRewardsCartDetail(null)
        cdEmptyCartView.setInvisibleState(true)
        cartDetailRecyclerView.setInvisibleState(true)
        this.loadMyCartStoresFromServer()
    }

    private fun loadMyCartStoresFromServer() {
        val context = this.context ?: return
        // On success the returned `Store` becomes the selection; on failure the selection is
        // cleared, which shows the no-store empty view, and the error is shown as a toast.
        CartService().getCart(context,true,
            success = {
                this.changeSelectedStore(it)
            }, failure = {
                this.changeSelectedStore(null)
                context.showToast(it)
            })
    }

    /**
     * The parameter is stored first, and the list is then emptied so items from a previous store
     * are not shown while the new cart loads.
     */
    private fun changeSelectedStore(store: Store?) {
        this.store = store
        this.didGotRewardsCartDetail(null)
        val store = this.store
        if (store != null) {
            cartDetailNavBarView.onStoreSelected(store)
            this.refreshView()
        }
        else this.showCartEmptyView(false)
    }

    private fun refreshView() {
        // The list is made visible before the request, so it stays empty until the response
        // arrives.
        this.showCartContentView()
        val store = this.store ?: return
        val context = this.context ?: return
        CartService().getCartItems(context, store.tokenModel,true,
            success = {
                if (it.isScanAndGoCheckoutType()) {
                    val broadcast = LocalBroadcastManager.getInstance(context)
                    broadcast.sendScanAndGoCheckOutFlowNotification(SGConfirmOrderViewModel(store, it.msAddress, it.orderTypeId))
                    this.activity?.finish()
                }
                else if (it.cartItems.isEmpty()) {
                    // An empty item list shows the with-store empty view; a failed request leaves
                    // the current list in place and only shows a toast.
                    this.showCartEmptyView(true)
                }
                else this.didGotRewardsCartDetail(it)
            }, failure = {
                context.showToast(it)
            })
    }

    /**
     * For example, a model with two non-coupon line items yields [item, item, CartSummary]; a null
     * model yields an empty list, so even the summary cell disappears.
     */
    internal fun didGotRewardsCartDetail(rewardCartModel: RewardCartModel?) {
        val cartDataList = mutableListOf<Any>()
        if (rewardCartModel != null) {
            cartDataList.addAll(rewardCartModel.nonCouponLineItems)
            cartDataList.add(EnumCDCellType.CartSummary)
        }
        this.adapter?.updateListData(rewardCartModel, cartDataList)
    }

    /**
     * `isStoreSelected` picks between the with-store and no-store variants of the empty view.
     */
    internal fun showCartEmptyView(isStoreSelected: Boolean) {
        cdEmptyCartView.setInvisibleState(false)
        cartDetailRecyclerView.setInvisibleState(true)
        if (isStoreSelected) cdEmptyCartView.showCartEmptyWithStoreView()
        else cdEmptyCartView.showCartEmptyWithOutStoreView()
    }

    private fun showCartContentView() {
        cdEmptyCartView.setInvisibleState(true)
        cartDetailRecyclerView.setInvisibleState(false)
    }

    private fun feesAndTaxesClicked() {
        val context = this.context ?: return
        // Does nothing until a cart model has loaded.
        val rewardsCartModel = this.rewardCartModel() ?: return
        FeesAndTaxesView.showFeesAndTaxesView(context,
            FeesAndTaxesViewModel(EnumFeesAndTaxesFlowType.CartDetail,
                rewardsCartModel.feesAndTaxDetail()))
    }

    private fun viewCouponsClick() {
        // Coupons need a logged-in user; otherwise the login flow starts instead. The cart is
        // refetched only when the coupon view reports `isRefresh` as true.
        if (!AppSession.isUserLogin) this.doLoginOrSignUp(false)
        else {
            val context = this.context ?: return
            val tokenModel = this.store?.tokenModel ?: return
            OrderCouponsView.showOrderCouponsView(context, OrderCouponsViewModel(tokenModel)) { isRefresh ->
                if (isRefresh) this.refreshView()
            }
        }
    }

    private fun addEditItemNotesClick(item: CartItem) {
        val context = this.context ?: return
        // After notes are saved, the adapter only rebinds its existing data, with no server
        // request.
        AddEditItemNotesView.showAddEditItemNotesView(context, AddEditItemNotesViewModel(item)) {
            this.reloadList()
        }
    }


    /**
     * Any missing value among context, store, model or address makes the tap a no-op; both
     * callbacks of the detail view refetch the cart.
     */
    private fun showItemDetailScreen(cartItem: CartItem) {
        val context = this.context ?: return
        val store = this.store ?: return
        val rewardsCartModel = this.rewardCartModel() ?: return
        val msAddress = rewardsCartModel.msAddress ?: return
        val model = ItemDetailViewModel(store.tokenModel, cartItem.itemKey, cartItem.id, msAddress, rewardsCartModel.orderTypeId, true)
        ItemDetailView.showItemDetailView(context, model, { this.refreshView() }) { this.refreshView() }
    }

    private fun onModifierQtyChange(modifierItem: CartItem, mainItem: CartItem, newQty: Long) {
        val context = this.context ?: return
        val store = this.store ?: return

        // The modifier's current count is looked up by its `itemKey` in the main item's map,
        // defaulting to 0, and is sent together with the new and parent quantities.
        val oldModifierQty = mainItem.addedModifiersCountInfo[modifierItem.itemKey] ?: 0L
        CartUtility().addRemoveModifiers(context, store.tokenModel,
            cartId = mainItem.id, itemKey = modifierItem.itemKey,
            newQty = newQty, existingQty = oldModifierQty,
            parentQty = mainItem.quantity,
            onSuccess = {
                this.didGotRewardsCartDetail(it.rewardCartModel)
            })
    }

    private fun onItemQtyChange(cartItem: CartItem, newQty: Long) {
        val context = this.context ?: return
        val store = this.store ?: return
        val rewardsCartModel = this.rewardCartModel() ?: return
        val msAddress = rewardsCartModel.msAddress ?: return

        // The request carries the cart line id, so it changes that existing line to `newQty`.
        val request = AddToCartRequest(store.tokenModel, cartItem.itemKey, newQty, cartItem.id, msAddress, rewardsCartModel.orderTypeId)
        CartUtility().addToCart(context, request) {
            this.didGotRewardsCartDetail(it.rewardCartModel)
            val cartItems = it.rewardCartModel?.cartItems
            // The empty view is shown only when the returned model exists and has no items.
            if (cartItems != null && cartItems.isEmpty()) {
                this.showCartEmptyView(true)
            }
        }
    }

    private fun emptyCartClick() {
        val context = this.context ?: return
        CartUtility().deleteCart(context, store?.storeId ?: 0L, store?.clientCode ?: 0L) {
            // The list is cleared only when the callback reports true.
            if (it) {
                this.didGotRewardsCartDetail(null)
                this.showCartEmptyView(true)
            }
        }
    }

    private fun continueShoppingClick() {
        val context = this.context ?: return

        // The notification carries store, address and order type only when all three are known;
        // otherwise it is sent with a null payload.
        val store = this.store
        val rewardCartModel = this.rewardCartModel()
        val msAddress = rewardCartModel?.msAddress
        if (store != null && rewardCartModel != null && msAddress != null) {
            val broadcast = LocalBroadcastManager.getInstance(context)
            broadcast.sendContinueShoppingNotification(ContinueShoppingNotification(store.clientCode, store.storeId, msAddress, rewardCartModel.orderTypeId))
        }
        else {
            val broadcast = LocalBroadcastManager.getInstance(context)
            broadcast.sendContinueShoppingNotification(null)
        }
    }

    private fun proceedToCheckOutClick() {
        val context = this.context ?: return
        val store = this.store ?: return
        val rewardsCartModel = this.rewardCartModel() ?: return
        val msAddress = rewardsCartModel.msAddress ?: return

        // Without customer info from the login response, the login flow starts and checkout stops
        // here.
        val customerInfo = AppSession.loginResponse?.posCustomerInfo ?: return this.doLoginOrSignUp(false)

        var placeOrderErrorMessage: String? = null
        // A closed store's message takes precedence over `canPlaceOrder`; any non-null message is
        // shown in a popup and checkout stops.
        if (store.isStoreClosed) placeOrderErrorMessage = store.storeCloseMsg
        else placeOrderErrorMessage = rewardsCartModel.canPlaceOrder()
        placeOrderErrorMessage?.also {
            AlertPopupView.showAlertPopupTypeForOneButton(context, it, null) {}
            return
        }

        // The order address is built from the customer info and the cart's address, then passed to
        // the confirm screen as JSON under "KeyViewModel".
        val model = ConfirmOrderViewModel(store, OrderAddressDetail.createOrderAddressDetail(customerInfo, msAddress))
        this.activity?.gotoActivity(ConfirmOrderActivity::class, false, mapOf(
                "KeyViewModel" to model.objectToJsonString()
        ))
    }

    private fun reloadList() {
        this.adapter?.reloadList()
    }

    /**
     * Read from the RecyclerView on each access; it is null until `doInitialConfig` installs the
     * adapter.
     */
    private val adapter: CartDetailAdapter? get() {
        return cartDetailRecyclerView.adapter as? CartDetailAdapter
    }
    /**
     * The adapter's model is the only copy of cart data that the click handlers use.
     */
    private fun rewardCartModel(): RewardCartModel? {
        return this.adapter?.rewardCartModel
    }

    private fun registerBroadcast() {
        val context = this.context ?: return
        // Unregistering first stops repeated calls from registering twice; because it also nulls
        // `mReceiver`, a fresh receiver is created on each registration.
        unregisterBroadcast()

        // Marks the cart for reload on the next resume when an item quantity changes elsewhere
        if (this.mReceiver == null) {
            this.mReceiver =  object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    when(intent.action) {
                        "kItemQtyChange" -> this@CartDetailFragment.isReloadCart = true
                    }
                }
            }
        }

        this.mReceiver?.run {
            val broadcast = LocalBroadcastManager.getInstance(context)
            // The filter admits only the "kItemQtyChange" action, which is the only case the
            // receiver handles.
            broadcast.registerReceiver(this, IntentFilter("kItemQtyChange"))
        }
    }

    private fun unregisterBroadcast() {
        val context = this.context ?: return
        // Returns without doing anything if no receiver is registered, so a second call is
        // harmless.
        val mReceiver = this.mReceiver ?: return
        val broadcast = LocalBroadcastManager.getInstance(context)
        broadcast.unregisterReceiver(mReceiver)
        this.mReceiver = null
    }
}
