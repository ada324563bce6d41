/*
 * Runs the scan-and-go order confirmation screen. It reads a JSON view model from the host
 * activity's intent, loads the store's cart from the server and renders the line items plus one
 * summary row through SGConfirmOrderAdapter. Items are added by typing or scanning a UPC, and each
 * cart change hands the server's returned cart to didGotRewardsCartDetail. The adapter holds the
 * current RewardCartModel, which most actions read through rewardCartModel(), while the view model
 * holds the chosen payment method, address, tip and verified age date. Paying runs login, payment
 * method, profile, store-open, order-type and age checks, then builds a PlaceOrderRequest that
 * card payments place directly and Google Pay payments place only after a payment sheet and a
 * token request.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsFlowType
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.complete_profile_alert_view.CompleteProfileAlertView
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile.EditProfileActivity
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes.AddEditItemNotesView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes.AddEditItemNotesViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons.OrderCouponsView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons.OrderCouponsViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.age_verify.AgeVerifyView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.age_verify.AgeVerifyViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.EnumFeesAndTaxesFlowType
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.item_sales_restrictions.ItemSalesRestrictionViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.item_sales_restrictions.ItemSalesRestrictionsView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types.EnumSelectOrderTypeFlowType
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types.SelectOrderTypeViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types.SelectOrderTypesView
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteViewModel
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_order_complete.SGOrderCompleteActivity
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsActivity
import com.norbelor.modisoftrewards.activities.menu_flow.search_items.SearchItemsViewModel
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginViewModel
import com.norbelor.modisoftrewards.controls.custom_scanner.CustomScannerActivity
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.FragmentSgConfirmOrderBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.sendPlaceOrderNotification
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemsSearchRequest
import com.norbelor.modisoftrewards.model.PaymentMethod
import com.norbelor.modisoftrewards.model.PlaceOrderRequest
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msconstants.EnumRewardsOrderStatus
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.payment.google_pay_helper.GooglePayHelper
import com.norbelor.modisoftrewards.module.payment.google_pay_helper.PaymentsUtil
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CardConnectService
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.ProductService
import org.json.JSONException

class SGConfirmOrderFragment : BaseFragment() {

    /**
     * Every view getter below reads through this binding, so none of them may be used before
     * onCreateView assigns it.
     */
    private var binding by autoCleared<FragmentSgConfirmOrderBinding>()

    private val customNavBarView: CustomNavBarView get() = binding.customNavBarView
    private val confirmOrderRecyclerView: RecyclerView get() = binding.confirmOrderRecyclerView
    private val searchCustomEditTextView: CustomEditTextView get() = binding.searchCustomEditTextView
    private val scanImageView: ImageView get() = binding.scanImageView

    /**
     * Stays null until onCreateView parses the intent extra; almost every action below returns
     * early while it is null.
     */
    private var viewModel: SGConfirmOrderViewModel? = null
    /**
     * Null until doInitialConfig attaches the adapter, and the safe cast also yields null for any
     * other adapter type, so callers skip their work rather than crash.
     */
    private val adapter get() = confirmOrderRecyclerView.adapter as? SGConfirmOrderAdapter

    /**
     * registerForActivityResult must be called before the fragment is started, which is why every
     * launcher is created as a property at construction time.
     */
    private val searchItemBackResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reloads the cart from the server; a cancelled search leaves the list
            // as it is.
            refreshView()
        }
    }

    private val scannerResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val extras = data?.extras
            // A missing or non-string extra becomes an empty string, which searchItem then ignores
            // because it returns on empty text.
            val scanResult = (extras?.get("ScanResult") as? String) ?: ""
            searchItemsWithText(scanResult)
        }
    }

    private val paymentMethodResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val extras = data?.extras
            // The payment screen returns its choice as JSON under the same "KeyViewModel" key used
            // for inputs; a missing extra or failed parse leaves the current selection untouched.
            val selectedPaymentMethodDetailString = extras?.get("KeyViewModel") as? String
            val selectedPaymentMethodDetail = selectedPaymentMethodDetailString?.jsonStringToObject(SelectedPaymentMethodDetail::class.java)
            if (selectedPaymentMethodDetail != null) {
                viewModel?.selectedPaymentMethodDetail = selectedPaymentMethodDetail
                // Only the adapter redraws here, with no server call, because the payment method
                // lives in the view model the adapter was built with.
                reloadList()
            }
        }
    }

    private val loginSuccessResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // With no context (the fragment is detached) the confirmation popup is skipped.
            context?.let { c ->
                AlertPopupView.showAlertPopupTypeForOneButton(c, MSResources.string(R.string.proceeding_to_checkout_confirmation_message), null, LoginSuccessRefreshAction(this))
            }
        }
    }

    private val editProfileCloseResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSgConfirmOrderBinding.inflate(inflater, container, false)

        // A missing extra or a failed parse leaves viewModel null, which the posted block below
        // turns into goBack.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(SGConfirmOrderViewModel::class.java)

        val storeName = viewModel?.store?.storeName ?: ""
        customNavBarView.updateTitle(storeName)
        customNavBarView.configureActionViewForSearch()
        customNavBarView.onBackClick = { goBack() }
        customNavBarView.onFirstButtonClick = { showItemSearchScreen() }

        searchCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_upc_text))
        // Numeric input only, and the enter key starts the same search that a scan triggers.
        searchCustomEditTextView.setInputTypeNumber()
        searchCustomEditTextView.doInitialConfig(null, null)
        searchCustomEditTextView.setOnEnterClick { searchItem() }
        scanImageView.setOnClickListener { scanButtonClicked() }

        context?.let { c ->
            confirmOrderRecyclerView.layoutManager = LinearLayoutManager(c, LinearLayoutManager.VERTICAL, false)
            // Bottom-only spacing between rows: 7 dp on phones and 10 dp otherwise, converted to
            // pixels.
            val marginDp = if (MSResources.isPhone()) 7.0 else 10.0
            val margin = MSResources.dpToPx(marginDp).toInt()
            val margins = Rect(0, 0, 0, margin)
            confirmOrderRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(margins, 1, false))
        }

        // Posting defers setup until after onCreateView returns, so goBack or the adapter setup
        // never runs from inside view creation.
        binding.root.post {
            val vm = viewModel
            if (vm == null) {
                goBack()
            } else {
                doInitialConfig(vm)
                refreshView()
            }
        }

        return binding.root
    }

    /**
     * Starts false and is set later by an asynchronous callback; until it arrives, Google Pay is
     * not preselected and the payment methods screen is told the device lacks it.
     */
    private var isDeviceSupportedGooglePay = false
    /**
     * Assigned only when an activity is present in doInitialConfig, and it must be assigned before
     * confirmOrder reaches the Google Pay branch.
     */
    private lateinit var paymentsClient: PaymentsClient
    /**
     * Bridges confirmOrder and the asynchronous Google Pay round trip: stored before the payment
     * sheet opens, then read by handlePaymentSuccess and placeOrder.
     */
    private var placeOrderRequest: PlaceOrderRequest? = null

    /**
     * Starts the Google Pay capability check and builds the adapter with no cart and an empty
     * list, so the screen shows nothing until the first cart response arrives.
     */
    fun doInitialConfig(viewModel: SGConfirmOrderViewModel) {
        activity?.let {
            GooglePayHelper.isDeviceSupportedGooglePay(it) { status ->
                isDeviceSupportedGooglePay = status
            }
            paymentsClient = PaymentsUtil.createPaymentsClient(it)
        }

        // The adapter callbacks map onto this fragment's handlers; removing an item is sent as a
        // quantity change to 0, and the last two callbacks both start payment.
        confirmOrderRecyclerView.adapter = SGConfirmOrderAdapter(
            viewModel, null, emptyList(),
            { showItemDetailScreen(it) },
            { cartItem: CartItem, qty: Long -> onItemQtyChange(cartItem, qty) },
            { cartItem: CartItem -> onItemQtyChange(cartItem, 0L) },
            { modifier: CartItem, parentItem: CartItem, newQty: Long -> onModifierQtyChange(modifier, parentItem, newQty) },
            { addEditItemNotesClick(it) },
            { emptyCartClick() },
            { viewCouponsClick() },
            { changePaymentMethodClicked() },
            { feesAndTaxesClicked() },
            { payClicked() },
            { payClicked() }
        )
    }

    /**
     * Returns silently without a view model or context; otherwise it asks the server for the
     * store's cart and passes this fragment to the response handler.
     */
    internal fun refreshView() {
        val vm = viewModel ?: return
        val c = context ?: return

        val cartService = CartService()
        cartService.getCartItems(c, vm.store.tokenModel, true,
            RefreshViewResponseHandler(c, this),
            RefreshViewErrorHandler(c))
    }

    //region Search Items
    private fun showItemSearchScreen() {
        val vm = viewModel ?: return
        // The search screen opens only once an address is known, which the first cart response can
        // fill in through didGotRewardsCartDetail.
        val searchItemsViewModel = SearchItemsViewModel(vm.store.tokenModel, vm.msAddress ?: return, vm.orderTypeId, true)
        val intent = Intent(context, SearchItemsActivity::class.java)
        intent.addExtra("KeyViewModel", searchItemsViewModel.objectToJsonString())
        searchItemBackResultLauncher.launch(intent)
    }

    private fun scanButtonClicked() {
        // The keyboard is hidden before the scanner opens.
        hideKeyboard()
        context?.let {
            val intent = Intent(it, CustomScannerActivity::class.java)
            scannerResultLauncher.launch(intent)
        }
    }

    private fun searchItemsWithText(text: String) {
        searchCustomEditTextView.updateText(text)
        searchItem()
    }

    private fun searchItem() {
        // Empty text stops the search before any request, which also covers a scan that returned
        // nothing.
        val c = context ?: return
        val store = viewModel?.store ?: return
        val orderTypeId = viewModel?.orderTypeId ?: return
        val searchText = searchCustomEditTextView.text
        if (searchText.isEmpty()) {
            return
        }
        hideKeyboard()
        // The field is cleared before the request goes out so it is ready for the next code.
        searchCustomEditTextView.updateText("")

        val request = ItemsSearchRequest(store.tokenModel, orderTypeId, 1L, searchText, emptyList())

        val productService = ProductService()
        productService.searchItems(c, request, { response ->
            val item = response.items.firstOrNull()
            if (item != null) {
                addItemToCart(item)
            } else {
                c.showToast(MSResources.string(R.string.items_not_found_message))
            }
        }, SearchItemErrorHandler(c))
    }

    /**
     * Returns without adding anything when there is no context, view model or address.
     */
    private fun addItemToCart(item: Item) {
        val c = context ?: return
        val vm = viewModel ?: return
        val msAddress = vm.msAddress ?: return

        var qty = 1L
        var cartId = 0L
        if (!item.isItemHasModifiers) {
            rewardCartModel()?.cartItems?.find { ci -> ci.itemKey == item.itemKey }?.let {
                qty = 1 + it.quantity
                cartId = it.id
            }
        }

        val request = AddToCartRequest(vm.store.tokenModel, item.itemKey, qty, cartId, msAddress, vm.orderTypeId)

        val utility = CartUtility()
        utility.addToCart(c, request) {
            didGotRewardsCartDetail(it.rewardCartModel)
        }
    }

    //endregion

    internal fun didGotRewardsCartDetail(model: RewardCartModel?) {
        // Builds the rows as all non-coupon line items followed by one CartSummary marker. A null
        // model, an empty cart or a missing view model gives an empty list, but the model is still
        // handed to the adapter.
        val vm = viewModel
        val list = mutableListOf<Any>()
        if (model != null) {
            if (vm != null && model.cartItems.isNotEmpty()) {
                val lineItems = model.nonCouponLineItems
                list.addAll(lineItems)
                list.add(EnumSGCellType.CartSummary)
                // The address is copied from the cart only once; an address the view model already
                // holds is never overwritten.
                if (vm.msAddress == null && model.msAddress != null) {
                    vm.msAddress = model.msAddress
                }
                // An existing choice, including one returned by the payment methods screen, is
                // never replaced.
                if (vm.selectedPaymentMethodDetail == null) {
                    // Preselect Google Pay when the store accepts cards and the device supports it
                    val payByCardMethod = model.paymentMethods.firstOrNull { pm -> pm.isPayByCardMethod() }
                    if (payByCardMethod != null && isDeviceSupportedGooglePay) {
                        vm.selectedPaymentMethodDetail = SelectedPaymentMethodDetail(PaymentMethod.createFromEnumPaymentMethod(EnumPaymentMethod.GooglePay), null)
                    }
                }
            }
        }

        adapter?.updateListData(model, list)
    }

    //region Buttons Clicked
    private fun feesAndTaxesClicked() {
        // Shows the cart's fee and tax breakdown in the scan-and-go variant; nothing happens
        // before a cart has loaded.
        val c = context ?: return
        val cartModel = rewardCartModel() ?: return
        val feesAndTaxesViewModel = FeesAndTaxesViewModel(EnumFeesAndTaxesFlowType.ScanAndGoCheckout, cartModel.feesAndTaxDetail())
        FeesAndTaxesView.showFeesAndTaxesView(c, feesAndTaxesViewModel)
    }

    private fun viewCouponsClick() {
        // Coupons need a signed-in user, so a guest is sent to login instead.
        if (!AppSession.isUserLogin()) {
            showLoginScreen()
            return
        }
        val c = context ?: return
        val tokenModel = viewModel?.store?.tokenModel ?: return
        // The cart is reloaded from the server only when the coupon view reports a response.
        OrderCouponsView.showOrderCouponsView(c, OrderCouponsViewModel(tokenModel)) { isResponseReceived ->
            if (isResponseReceived) {
                refreshView()
            }
        }
    }

    private fun addEditItemNotesClick(cartItem: CartItem) {
        val c = context ?: return
        // Notes are applied to the cart item held by the adapter, so closing the view only redraws
        // the list.
        AddEditItemNotesView.showAddEditItemNotesView(c, AddEditItemNotesViewModel(cartItem)) {
            reloadList()
        }
    }
    //endregion

    //region Item Detail

    private fun showItemDetailScreen(cartItem: CartItem) {
        val c = context ?: return
        val store = viewModel?.store ?: return
        val cartModel = rewardCartModel() ?: return
        // The detail view needs the cart's address; without it the tap does nothing.
        val msAddress = cartModel.msAddress ?: return
        // Passing the cart line id lets the detail view edit that existing line; either outcome of
        // the view reloads the cart.
        val detailVm = ItemDetailViewModel(store.tokenModel, cartItem.itemKey, cartItem.id, msAddress, cartModel.orderTypeId, true)
        ItemDetailView.showItemDetailView(c, detailVm,
            { refreshView() },
            { refreshView() }
        )
    }

    private fun onModifierQtyChange(cartItem: CartItem, parentItem: CartItem, newQty: Long) {
        val c = context ?: return
        val store = viewModel?.store ?: return
        // Example: a modifier not yet in the parent's count map is sent with previous quantity 0;
        // the parent's own quantity goes with the request.
        val previousQty = parentItem.addedModifiersCountInfo[cartItem.itemKey]
        val utility = CartUtility()
        utility.addRemoveModifiers(c, store.tokenModel, parentItem.id, cartItem.itemKey, newQty, previousQty ?: 0L, parentItem.quantity) {
            didGotRewardsCartDetail(it.rewardCartModel)
        }
    }

    /**
     * Reuses AddToCartRequest with the line's id, so the server sets the quantity of that line;
     * the remove callback reaches here with 0.
     */
    private fun onItemQtyChange(cartItem: CartItem, newQty: Long) {
        val c = context ?: return
        val store = viewModel?.store ?: return
        val cartModel = rewardCartModel() ?: return
        val msAddress = cartModel.msAddress ?: return

        val request = AddToCartRequest(store.tokenModel, cartItem.itemKey, newQty, cartItem.id, msAddress, cartModel.orderTypeId)

        val utility = CartUtility()
        utility.addToCart(c, request) {
            didGotRewardsCartDetail(it.rewardCartModel)
        }
    }

    //endregion

    private fun emptyCartClick() {
        context?.let { c ->
            val utility = CartUtility()
            // Missing store ids are sent as 0; on success the list is cleared locally with a null
            // model instead of reloading.
            utility.deleteCart(c, viewModel?.store?.storeId ?: 0L, viewModel?.store?.clientCode ?: 0L) { isResponseReceived ->
                if (isResponseReceived) {
                    didGotRewardsCartDetail(null)
                }
            }
        }
    }

    //region Age Verify

    private fun showVerifyAgeScreen() {
        // Needs a loaded cart, since the age rules and server date come from it.
        val c = context ?: return
        val cartModel = rewardCartModel() ?: return
        val vm = AgeVerifyViewModel(cartModel.minAgeMessage, cartModel.yearCheck, cartModel.serverDate)
        AgeVerifyView.showAgeVerifyView(c, vm) { verifiedDate ->
            viewModel?.verifiedDate = verifiedDate
            payClicked()
        }
    }

    //endregion

    //region Order Type
    private fun showSelectOrderTypeScreen() {
        val c = context ?: return
        val vm = viewModel ?: return
        val cartModel = rewardCartModel() ?: return
        // The current order type is preselected, and a reload follows whatever the user picks.
        val selectOrderTypeViewModel = SelectOrderTypeViewModel(cartModel.orderTypeId, vm.store.tokenModel, EnumSelectOrderTypeFlowType.ScanAndGoCheckout)
        SelectOrderTypesView.showSelectOrderTypesView(c, selectOrderTypeViewModel) {
            refreshView()
        }
    }

    /**
     * Shows the items the server refused, then reloads the cart when the view closes.
     */
    private fun showItemSalesRestrictionScreen(items: List<CartItem>) {
        val c = context ?: return
        val tokenModel = viewModel?.store?.tokenModel ?: return
        val itemSalesRestrictionViewModel = ItemSalesRestrictionViewModel(tokenModel, items)
        ItemSalesRestrictionsView.showItemSalesRestrictionsView(c, itemSalesRestrictionViewModel) {
            refreshView()
        }
    }
    //endregion

    //region Pay Clicked

    private fun changePaymentMethodClicked() {
        // Without a loaded cart nothing happens, even for a guest, because the login check comes
        // after it.
        val c = context ?: return
        val vm = viewModel ?: return
        val cartModel = adapter?.rewardCartModel ?: return

        if (!AppSession.isUserLogin()) {
            showLoginScreen()
            return
        }
        // A store with no payment methods gets an alert instead of the picker.
        if (cartModel.paymentMethods.isEmpty()) {
            val message = MSResources.string(R.string.no_payment_method_for_store_message)
            AlertPopupView.showAlertPopupTypeForOneButton(c, message, null, ChangePaymentMethodClickedAction)
            return
        }

        // The picker gets the store's methods, whether pay-at-store fits the order type, and the
        // device's Google Pay capability.
        val paymentMethodsViewModel = PaymentMethodsViewModel(
            cartModel.paymentMethods,
            cartModel.isPayAtStoreOptionValidForOrderTypeId(),
            vm.store.tokenModel,
            vm.store.storeName,
            isDeviceSupportedGooglePay,
            PaymentMethodsFlowType.ScanAndGoCheckout.value)

        val intent = Intent(c, PaymentMethodsActivity::class.java)
        intent.addExtra("KeyViewModel", paymentMethodsViewModel.objectToJsonString())
        paymentMethodResultLauncher.launch(intent)
    }

    /**
     * Checks run in a fixed order: signed-in customer, then a chosen payment method, then the
     * one-time profile prompt, then confirmOrder.
     */
    private fun payClicked() {
        val c = context ?: return
        val vm = viewModel ?: return
        // A missing customer profile is treated as not signed in.
        val profileInfo = AppSession.getLoginResponse()?.posCustomerInfo
        if (profileInfo == null) {
            showLoginScreen()
            return
        }

        val payMethodDetail = vm.selectedPaymentMethodDetail
        if (payMethodDetail == null) {
            AlertPopupView.showAlertPopupTypeForOneButton(
                c,
                MSResources.string(R.string.select_payment_method_for_order_message),
                null,
                { changePaymentMethodClicked() })
            return
        }

        val isProfilePending = profileInfo.isProfilePending
        // The flag lives on the view model, so the profile prompt appears at most once per screen;
        // both of its buttons lead on, either to editing the profile or to confirming the order.
        if (isProfilePending && !vm.isCompleteProfileAlertViewDisplayed) {
            CompleteProfileAlertView.showCompleteProfileAlertView(c, { showEditProfileScreen() }, { confirmOrder(payMethodDetail) })
            vm.isCompleteProfileAlertViewDisplayed = true
            return
        }

        confirmOrder(payMethodDetail)
    }

    /**
     * Without a loaded cart or an order address it returns with no message.
     */
    private fun confirmOrder(selectedPaymentMethodDetail: SelectedPaymentMethodDetail) {
        val c = context ?: return
        val vm = viewModel ?: return
        val cartModel = rewardCartModel() ?: return
        val orderAddressDetail = vm.orderAddressDetail ?: return

        // A closed store's message takes precedence; otherwise the cart's own check returns a
        // message or null when the order may go ahead.
        val placeOrderErrorMessage = if (vm.store.isStoreClosed) vm.store.storeCloseMsg else cartModel.canPlaceOrder()
        if (placeOrderErrorMessage != null) {
            AlertPopupView.showAlertPopupTypeForOneButton(c, placeOrderErrorMessage, null, ConfirmOrderNoOpAction)
            return
        }

        val paymentMethod = selectedPaymentMethodDetail.paymentMethod
        // An order type id of 0 or less means none is chosen, so the user is sent to pick one.
        if (cartModel.orderTypeId <= 0) {
            var message = MSResources.string(R.string.select_order_type_error_message)
            AlertPopupView.showAlertPopupTypeForOneButton(c, message, null, { showSelectOrderTypeScreen() })
            return
        }

        var verifiedDate: String? = null
        // Carts that need age verification stop here until a date has been recorded by
        // showVerifyAgeScreen.
        if (cartModel.isAgeVerificationRequired()) {
            if (vm.verifiedDate == null) {
                showVerifyAgeScreen()
                return
            }
            verifiedDate = vm.verifiedDate
        }

        // The same address detail is passed for both address parameters.
        val request = PlaceOrderRequest(
            AppSession.getCustomerId(),
            vm.store.clientCode,
            vm.store.storeId,
            orderAddressDetail,
            orderAddressDetail,
            paymentMethod.id,
            EnumRewardsOrderStatus.New,
            cartModel.orderTypeId,
            null,
            null,
            null,
            null,
            null,
            vm.tipAmount,
            verifiedDate,
            null,
            null,
            true,
            cartModel.yearCheck,
            null,
            null,
            null)

        // Stored before branching so the asynchronous Google Pay path can still reach it later.
        placeOrderRequest = request

        // Only the Google Pay and pay-by-card branches act on the stored request.
        if (paymentMethod.isGooglePayMethod()) {
            val act = activity ?: return
            // The charged amount comes from the cart's card authorization amount for the current
            // tip, with a missing tip counted as 0.
            val totalAmount = cartModel.cardAuthAmount(vm.tipAmount ?: 0.0).toAmountString(false)
            val paymentDataRequest = PaymentsUtil.getPaymentDataRequest(totalAmount, null, cartModel.googlePayGateway, cartModel.googlePayGatewayId)
            if (paymentDataRequest == null) {
                c.showToast("Can't fetch payment data request")
                return
            }
            // This local request shadows the PlaceOrderRequest above; the stored placeOrderRequest
            // still holds the order.
            val request = PaymentDataRequest.fromJson(paymentDataRequest.toString()) ?: return
            val task = paymentsClient.loadPaymentData(request)

            // The payment sheet's result comes back through onActivityResult with this request
            // code.
            AutoResolveHelper.resolveTask(task, act, loadPaymentDataRequestCode)
            return
        }

        if (paymentMethod.isPayByCardMethod()) {
            // A card method with no stored card stops here and places nothing.
            val card = selectedPaymentMethodDetail.msCard ?: return
            request.cardPKID = card.pkId
            placeOrder()
            return
        }
    }

    /**
     * Matched in onActivityResult to pick out the payment sheet's result from any other.
     */
    private val loadPaymentDataRequestCode = 991

    /**
     * A cancelled sheet falls through both branches and does nothing; placeOrderRequest stays set,
     * and paying again rebuilds it in confirmOrder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == loadPaymentDataRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // A result without data, or data that cannot be read as PaymentData, ends
                    // silently.
                    val paymentData = data?.let { PaymentData.getFromIntent(it) } ?: return
                    handlePaymentSuccess(paymentData)
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    // An error without a readable status code is dropped without logging.
                    AutoResolveHelper.getStatusFromIntent(data)?.statusCode?.let {
                        handleError(it)
                    }
                }
            }
        }
    }

    /**
     * Logs the status code of a failed Google Pay payment data request.
     */
    private fun handleError(statusCode: Int) {
        Log.w("loadPaymentData failed", String.format("Error code: %d", statusCode))
    }

    /**
     * Needs a context, the stored request, readable payment JSON and a loaded cart; a missing one
     * ends silently.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val c = context
        if (c == null) {
            return
        }

        val request = placeOrderRequest
        if (request == null) {
            return
        }

        val paymentInfo = paymentData.toJson()
        if (paymentInfo == null) {
            return
        }

        val cartModel = rewardCartModel() ?: return

        try {
            val cardConnectService = CardConnectService()
            // The payment JSON is sent with the cart's processor type and keys to get a token; the
            // success handler receives the stored request and this fragment.
            cardConnectService.generateGooglePayToken(
                c,
                paymentInfo,
                cartModel.getEnumPaymentProcessor(),
                cartModel.stripePublishKey,
                cartModel.stripeAccountId,
                PaymentSuccessTokenHandler(request, this),
                PaymentErrorAlertHandler(c))
        } catch (e: JSONException) {
            // A JSONException thrown while starting the token request shows a generic processing
            // error and is logged.
            showAlert(c, c.resString(R.string.google_payment_processing_error_message))
            Log.e("handlePaymentSuccess", "Error: $e")
        }
    }


    /**
     * Blocks a second place-order call while one is outstanding; both server callbacks clear it.
     */
    private var isPlaceOrderCallInProgress: Boolean = false

    internal fun placeOrder() {
        // Every input must be present, and a call already in flight makes repeat taps return here.
        val request = placeOrderRequest ?: return
        val vm = viewModel ?: return
        val cartModel = rewardCartModel() ?: return
        val c = context ?: return

        if (isPlaceOrderCallInProgress) {
            return
        }

        isPlaceOrderCallInProgress = true

        val cartService = CartService()
        cartService.placeOrder(c, request,
            { placeOrderResponse  ->
                isPlaceOrderCallInProgress = false
                try {
                    val errorMsg = placeOrderResponse.errorMsg
                    if (errorMsg != null) {
                        // An error with no restricted items is shown as text; otherwise the
                        // restricted items view lists them.
                        if (placeOrderResponse.restrictedItems.isEmpty()) {
                            AlertPopupView.showAlertPopupTypeForOneButton(c, errorMsg, null, PlaceOrderNoOpAction)
                            return@placeOrder
                        }

                        val items = placeOrderResponse.restrictedItems
                        showItemSalesRestrictionScreen(items)
                        return@placeOrder
                    }

                    // On success the cart count is refreshed and a local broadcast carries the
                    // store's norbelorIdValue before the completion screen opens.
                    AppSession.updateCartItemsCount()
                    LocalBroadcastManager.getInstance(c).sendPlaceOrderNotification(vm.store.norbelorIdValue)

                    // The completion view model takes the client code, payment info and
                    // direct-capture flag from the request and the ids from the response.
                    val orderCompleteViewModel = OrderCompleteViewModel(request.clientCode, placeOrderResponse.orderId, placeOrderResponse.id, request.paymentMethodInfo, cartModel.orderTypeId, request.isDirectCapture)
                    activity?.gotoActivity(SGOrderCompleteActivity::class, false, mapOf("KeyViewModel" to orderCompleteViewModel.objectToJsonString()))
                } catch (e: Exception) {
                    // The order may already exist on the server when handling the response throws.
                    // In that case the order id is shown and the app returns to the dashboard instead
                    // of leaving the pay button available for a duplicate order. Only a response that
                    // is not successful shows the raw exception message.
                    if (placeOrderResponse.isSuccess) {
                        val msg = c.resString(R.string.order_completed_but_error_while_handling_response_message)
                        // The response's id fills the placeholder in the message.
                        val message = msg.format(placeOrderResponse.id.toString())
                        AlertPopupView.showAlertPopupTypeForOneButton(c, message, null, PlaceOrderDashboardAction(c))
                        return@placeOrder
                    }
                    // An unsuccessful response that threw shows the exception's message as it is.
                    AlertPopupView.showAlertPopupTypeForOneButton(c, e.message.toString(), null, PlaceOrderDismissAction)
                }
            },
            {
                // A failed call clears the guard so the user can try again and shows the returned
                // error text.
                isPlaceOrderCallInProgress = false
                AlertPopupView.showAlertPopupTypeForOneButton(c, it, null, PlaceOrderFailureAction)
            })
    }

    //endregion

    private fun rewardCartModel(): RewardCartModel? {
        // The adapter is the only holder of the cart; this is null before the first cart response.
        return adapter?.rewardCartModel
    }

    private fun reloadList() {
        adapter?.reloadList()
    }

    /**
     * Login results come back to loginSuccessResultLauncher, which shows a confirmation popup on
     * success.
     */
    private fun showLoginScreen() {
        val intent = Intent(context, LoginActivity::class.java)
        val vm = LoginViewModel(false, false)
        intent.addExtra("KeyViewModel", vm.objectToJsonString())
        loginSuccessResultLauncher.launch(intent)
    }

    /**
     * Opens profile editing from the complete-profile prompt.
     */
    private fun showEditProfileScreen() {
        val intent = Intent(context, EditProfileActivity::class.java)
        editProfileCloseResultLauncher.launch(intent)
    }
}
