/*
 * Runs the final checkout screen: it decodes a JSON-encoded ConfirmOrderViewModel from the host
 * activity's intent, loads the store's order types and the cart, and turns the cart into an
 * ordered list of cell types for ConfirmOrderAdapter, whose callbacks route back into this
 * fragment. Editing dialogs and child activities update the shared view model and then either
 * reload the list or refetch everything through refreshView. A pay tap goes through payClicked, an
 * optional profile alert and, for delivery orders, store-address validation, then confirmOrder
 * checks each precondition in turn and builds a PlaceOrderRequest. Pay-at-store and saved-card
 * orders go straight to placeOrder, while Google Pay opens the payment sheet and resumes in
 * onActivityResult and handlePaymentSuccess. The viewModel, placeOrderRequest and
 * isPlaceOrderCallInProgress fields carry state between these steps.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.norbelor.modisoftrewards.activities.base.web_view.WebViewActivity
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
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.SelectTimeRangeView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.SelectTimeRangeViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.tip.EnterTipView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.tip.EnterTipViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentConfirmOrderBinding
import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.isBeforeCompareDateOnly
import com.norbelor.modisoftrewards.extensions.isValidIndex
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.sendPlaceOrderNotification
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.PaymentMethod
import com.norbelor.modisoftrewards.model.PlaceOrderRequest
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.TipAmountDetail
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msconstants.EnumRewardsOrderStatus
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.payment.google_pay_helper.GooglePayHelper
import com.norbelor.modisoftrewards.module.payment.google_pay_helper.PaymentsUtil
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CardConnectService
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.OrderService
import com.norbelor.modisoftrewards.module.webservices.StoreService
import java.util.Date
import org.json.JSONException

class ConfirmOrderFragment : BaseFragment() {

    /**
     * Assigned only in doInitialConfig, and only when an activity is attached; the Google Pay
     * branch of confirmOrder reads it, so doInitialConfig must have run first, since reading an
     * unassigned lateinit throws.
     */
    private lateinit var paymentsClient: PaymentsClient

    /**
     * Set from the callback given to GooglePayHelper.isDeviceSupportedGooglePay and false until
     * that callback runs, so a cart that arrives earlier is not defaulted to Google Pay and the
     * payment-method list is told Google Pay is unsupported.
     */
    private var isDeviceSupportedGooglePay: Boolean = false

    /**
     * Blocks a second place-order request while one is outstanding: placeOrder sets it just before
     * calling CartService and clears it in both the success and the failure callback, and
     * payClicked returns early while it is set.
     */
    private var isPlaceOrderCallInProgress: Boolean = false

    /**
     * Built by confirmOrder and read later by placeOrder and handlePaymentSuccess, so the request
     * survives the Google Pay round trip, whose result arrives in onActivityResult rather than in
     * confirmOrder.
     */
    private var placeOrderRequest: PlaceOrderRequest? = null

    /**
     * Stays null when the intent has no "KeyViewModel" extra or that extra is not a String;
     * onCreateView then calls goBack instead of configuring the screen.
     */
    internal var viewModel: ConfirmOrderViewModel? = null

    private var binding: FragmentConfirmOrderBinding by autoCleared()

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val confirmOrderRecyclerView: RecyclerView
        get() = binding.confirmOrderRecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragBinding = FragmentConfirmOrderBinding.inflate(inflater, container, false)
        binding = fragBinding
        // The view model travels as a JSON string; the safe cast to String turns any other extra
        // type into null rather than throwing.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(
            ConfirmOrderViewModel::class.java
        )

        customNavBarView.updateTitle(MSResources.string(R.string.confirm_order_text))

        // Back finishes the whole host activity, not just this fragment.
        customNavBarView.onBackClick = ({
            activity?.finish()
        }
        )
        context?.let {
            val linearLayoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            confirmOrderRecyclerView.layoutManager = linearLayoutManager
            // Only the bottom edge gets spacing, 7 dp on phones and 10 dp otherwise, converted to
            // pixels before going into the Rect.
            val padding = Rect(0, 0, 0, MSResources.dpToPx(if (MSResources.isPhone()) 7.0 else 10.0).toInt())
            confirmOrderRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(padding, 1, false));
        }

        // Initial configuration runs only when no re-login is needed; in that case the adapter is
        // never set and the list stays empty.
        val isReLoginRequired = checkForReLogin()
        if (!isReLoginRequired) {
            viewModel?.let {
                doInitialConfig(it)
            } ?: goBack()
        }
        return fragBinding.root
    }

    fun doInitialConfig(vm: ConfirmOrderViewModel) {
        activity?.let {
            // The inner it is the Boolean support result, shadowing the activity it of the
            // enclosing let.
            GooglePayHelper.isDeviceSupportedGooglePay(it) {
                isDeviceSupportedGooglePay = it
            }

            paymentsClient = PaymentsUtil.createPaymentsClient(activity = it)
        }

        // The adapter starts with no cells; refreshView fills them once the cart arrives. The
        // normal pay button and the Google Pay buy button both go to payClicked, which picks the
        // payment path from the selected method, not from which button was pressed.
        confirmOrderRecyclerView.adapter = ConfirmOrderAdapter(
            vm,
            emptyList(),
            onEditOrderTypeClick = {
                showSelectOrderTypeScreen()
            },
            onEditPickupInfoClick = {
                showSelectTimeRangeScreen(true)
            },
            onEditDeliveryInfoClick = {
                showSelectTimeRangeScreen(false)
            },
            onEditVehicleDetailClick = {
                showSelectVehicleInfoScreen()
            },
            onTipSelected = { _, i ->
                tipSegmentClicked(i)
            },
            onShowWebPage = { title, urlString ->
                showWebScreen(title, urlString)
            },
            onPayClick = {
                payClicked()
            },
            onGooglePayBuyClick = {
                payClicked()
            },
            onChangePaymentMethodClick = {
                changePaymentMethodClicked()
            },
            onFeesAndTaxesClick = {
                feesAndTaxesClicked()
            }
        )

        this.refreshView(firstTime = true)
    }

    private fun clearCartDetail() {
        // Emptying the cell list leaves nothing on screen when no store is available to load from.
        getAdapter()?.updateListData(emptyList())
    }

    /**
     * Fires two requests with the same store token, one for order types and one for cart items,
     * and does not wait for one before the other. If the order-type request fails, orderTypes
     * becomes empty, which later makes confirmOrder skip its order-type availability check. The
     * firstTime flag is only passed along to didGotCartDetail and handleError.
     */
    private fun refreshView(firstTime: Boolean) {
        val ctx = context ?: return
        val store = viewModel?.store
        if (store == null) {
            clearCartDetail()
            return
        }

        OrderService().getGetCustomerOrderTypeSummary(ctx,
            store.tokenModel,
            showLoader = true, { orderTypes ->
                viewModel?.apply {
                    // Scan-and-go checkout types are dropped, so they are never matched against
                    // the cart's order type in confirmOrder.
                    this.orderTypes = orderTypes.filter {
                        !EnumOrderTypeId.isScanAndGoCheckoutType(it.typeId)
                    }
                }
            }, {
                viewModel?.apply {
                    this.orderTypes = emptyList()
                }
            })

        CartService().getCartItems(ctx, store.tokenModel, true, { rewardCartModel ->
            viewModel?.apply {
                this.rewardCartModel = rewardCartModel
            }
            // Cells are rebuilt only after the new cart model is stored on the view model, because
            // didGotCartDetail reads it from there.
            this.didGotCartDetail(firstTime = firstTime)
        }, {
            handleError(error = it, firstTime = firstTime)
        })
    }

    /**
     * Returns without touching the list when the view model or the cart model is missing.
     */
    private fun didGotCartDetail(firstTime: Boolean) {
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        // A default is chosen only while nothing is selected, so a method picked by the user
        // survives later refreshes. Google Pay wins when the store offers any pay-by-card method
        // and the device supports Google Pay; otherwise the first pay-at-store method is used; if
        // neither exists the selection stays null and payClicked later asks the user to choose.
        if (vm.selectedPaymentMethodDetail == null) {
            val isPayByCardMethodsExist =
                cartModel.paymentMethods.firstOrNull { it.isPayByCardMethod() } != null
            if (isPayByCardMethodsExist && isDeviceSupportedGooglePay) {
                val googlePay = PaymentMethod
                    .createFromEnumPaymentMethod(EnumPaymentMethod.GooglePay)
                val selectedPaymentMethodDetail =
                    SelectedPaymentMethodDetail(googlePay, null)
                vm.selectedPaymentMethodDetail = selectedPaymentMethodDetail
            } else {
                val payAtStore =
                    cartModel.paymentMethods.firstOrNull { it.isPayAtStoreMethod() }
                payAtStore?.let {
                    val selectedPaymentMethodDetail =
                        SelectedPaymentMethodDetail(it, null)
                    vm.selectedPaymentMethodDetail = selectedPaymentMethodDetail
                }
            }
        }

        // Store, customer and order-type cells always come first, the conditional cells follow in
        // a fixed order, and the cart summary is always last.
        val cellTypes = mutableListOf<EnumCOCellType>()
        cellTypes.add(EnumCOCellType.StoreDetail)
        cellTypes.add(EnumCOCellType.CustomerDetail)
        cellTypes.add(EnumCOCellType.OrderType)

        if (cartModel.isPickupInfoRequiredForSelectedOrderType()) {
            cellTypes.add(
                EnumCOCellType.PickupInfo
            )
        }

        if (cartModel.isDeliveryInfoRequiredForSelectedOrderType()) {
            cellTypes.add(EnumCOCellType.DeliveryInfo)
        }

        if (cartModel.isVehicleInfoRequiredForSelectedOrderType()) {
            cellTypes.add(
                EnumCOCellType.VehicleDetail
            )
        }

        // The view model's remembered tip index is kept when it is valid for the current tip list;
        // otherwise the first entry flagged isSelected is used. Example: four tips with a
        // remembered index of 5 fall back to indexOfFirst, which gives 1 if the second tip is
        // flagged, or -1 if none is, and -1 resets the tip.
        if (cartModel.tipAmountDetails.isNotEmpty()) {
            cellTypes.add(
                EnumCOCellType.Tip
            )

            var selectedTipIndex =
                if (!cartModel.tipAmountDetails.isValidIndex(vm.currentSelectedIndex)) {
                    cartModel.tipAmountDetails.indexOfFirst { it.isSelected }
                } else {
                    vm.currentSelectedIndex
                }

            // A preset tip has its amount reapplied so it matches the fresh cart; a selected
            // "other" tip is left untouched, keeping the amount the user typed earlier.
            if (selectedTipIndex < 0) {
                vm.resetTipDetail()
            } else if (
                null != cartModel.tipAmountDetails.itemAtIndex(selectedTipIndex) &&
                false == cartModel.tipAmountDetails.itemAtIndex(selectedTipIndex)?.isOtherType
            ) {
                cartModel.tipAmountDetails.itemAtIndex(selectedTipIndex)?.let { tipDetail ->
                    vm.applyTipAmount(
                        tipDetail, tipDetail.value, selectedTipIndex
                    )
                }
            }
        } else {
            // Carts without tip options always clear any tip stored on the view model.
            vm.resetTipDetail()
        }

        cellTypes.add(
            EnumCOCellType.CartSummary
        )

        // The list is updated before any picker is opened below, so the picker appears over a
        // screen that already reflects the new cart.
        getAdapter()?.updateListData(listData = cellTypes)

        // Required pickup or delivery details with no selection open the picker automatically; if
        // both are required, both pickers are requested.
        if (cartModel.isPickupInfoRequiredForSelectedOrderType() && vm.pickupInfoSelectedModel == null) {
            showSelectTimeRangeScreen(true)
        }

        if (cartModel.isDeliveryInfoRequiredForSelectedOrderType() && vm.deliveryInfoSelectedModel == null) {
            showSelectTimeRangeScreen(false)
        }
    }

    /**
     * Cart-load failures offer retry or go-back: a true result reruns refreshView with the same
     * firstTime, and any other result calls goBack.
     */
    private fun handleError(error: String, firstTime: Boolean) {
        context?.let { ctx ->
            AlertPopupView.showAlertPopupTypeForTwoButtons(
                ctx,
                error,
                MSResources.string(R.string.go_back_text),
                MSResources.string(R.string.retry_text)
            ) {
                if (it) {
                    refreshView(firstTime = firstTime)
                } else {
                    goBack()
                }
            }
        }
    }

    /**
     * The same time-range picker serves pickup (true) and delivery (false); the flag is passed
     * both to its view model and to the ShowSelectTimeRange handler together with this fragment.
     */
    private fun showSelectTimeRangeScreen(isPickupViewType: Boolean) {
        val ctx = context ?: return
        val vm = viewModel ?: return

        SelectTimeRangeView.showSelectTimeRangeView(
            ctx,
            SelectTimeRangeViewModel(vm.store.tokenModel, isPickupViewType),
            ShowSelectTimeRange(
                isPickupViewType,
                this
            )
        )
    }

    /**
     * Once age is confirmed, the verified date is stored on the view model and payClicked runs
     * again, so every check repeats and confirmOrder now finds verifiedDate set.
     */
    private fun showVerifyAgeScreen() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        val ageVerifyViewModel =
            AgeVerifyViewModel(cartModel.minAgeMessage, cartModel.yearCheck, cartModel.serverDate)
        // The dialog is built from the cart's minimum-age message, year check and server date.
        AgeVerifyView.showAgeVerifyView(ctx, ageVerifyViewModel) {
            viewModel?.apply {
                this.verifiedDate = it
            }
            payClicked()
        }
    }

    private fun showSelectVehicleInfoScreen() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        SelectVehicleInfoView.showSelectVehicleInfoView(
            ctx,
            SelectVehicleInfoViewModel(
                vm.store.tokenModel,
                cartModel.vehicleMakeId,
                cartModel.vehicleTypeId,
                cartModel.vehicleColorId
            )
        ) {
            // The cart is refetched only when the vehicle dialog reports true.
            if (it) {
                refreshView(firstTime = false)
            }
        }
    }

    private fun showSelectOrderTypeScreen() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        SelectOrderTypesView.showSelectOrderTypesView(
            ctx, SelectOrderTypeViewModel(
                cartModel.orderTypeId,
                vm.store.tokenModel,
                EnumSelectOrderTypeFlowType.RegularCheckout
            )
        ) {
            // Any close of the order-type picker refetches, because the order type decides which
            // pickup, delivery and vehicle cells are needed.
            refreshView(firstTime = false)
        }
    }

    /**
     * Does nothing when the index has no tip entry. An "other" tip opens an amount entry dialog
     * and applies the typed amount with the tapped index; closing that dialog only reloads the
     * list, so the segments are redrawn from the view model's unchanged state. A preset tip is
     * applied at once with its own value.
     */
    private fun tipSegmentClicked(index: Int) {
        val ctx = context ?: return
        val vm = viewModel
        val tipDetail = vm?.rewardCartModel?.tipAmountDetails?.itemAtIndex(index)
        tipDetail?.let {
            if (it.isOtherType) {
                val enterTipViewModel = EnterTipViewModel(it, index)
                EnterTipView.showEnterTipView(ctx,
                    enterTipViewModel,
                    onTipSelected = { amount ->
                        applyTipAmount(enterTipViewModel.tipAmountDetail, amount, enterTipViewModel.index)
                    },
                    onCloseClick = {
                        reloadList()
                    })
            } else {
                applyTipAmount(it, it.value, index)
            }
        } ?: return
    }

    private fun applyTipAmount(tipAmountDetail: TipAmountDetail, value: Double, index: Int) {
        viewModel?.apply {
            // Inside apply the view model is the innermost implicit receiver, so this call
            // resolves to ConfirmOrderViewModel.applyTipAmount rather than recursing into this
            // fragment method.
            applyTipAmount(tipAmountDetail, value, index)
        }
        reloadList()
    }

    /**
     * Opens WebViewActivity, passing the page address and title as "url" and "title" extras.
     */
    private fun showWebScreen(title: String, urlString: String) {
        activity?.gotoActivity(
            WebViewActivity::class, false,
            mapOf("url" to urlString, "title" to title)
        )
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires. On RESULT_OK the order's customer
     * details are refreshed from the current session login and the list is redrawn.
     */
    private val editProfileCloseResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel?.orderAddressDetail?.updateCustomerInfo(AppSession.loginResponse?.posCustomerInfo)
            getAdapter()?.reloadList()
        }
    }

    private fun showEditProfileScreen() = editProfileCloseResultLauncher.launch(
        Intent(context, EditProfileActivity::class.java)
    )

    private fun feesAndTaxesClicked() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        // The fees-and-taxes breakdown comes from the cart model and is shown in the
        // regular-checkout mode.
        FeesAndTaxesView.showFeesAndTaxesView(
            ctx,
            FeesAndTaxesViewModel(
                EnumFeesAndTaxesFlowType.RegularCheckOut,
                cartModel.feesAndTaxDetail()
            )
        )
    }

    private fun changePaymentMethodClicked() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        var cartModel = vm.rewardCartModel ?: return

        // A store with no payment methods gets an explanatory popup instead of the picker.
        if (cartModel.paymentMethods.isEmpty()) {
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.no_payment_method_for_store_message),
                null, ChangePaymentMethodClicked
            )
            return
        }

        // The picker receives the store's methods, whether pay-at-store is allowed for the current
        // order type, the store token and name, Google Pay support and the flow type. The whole
        // model is sent as JSON under "KeyViewModel".
        val paymentMethodsViewModel = PaymentMethodsViewModel(
            cartModel.paymentMethods,
            cartModel.isPayAtStoreOptionValidForOrderTypeId(),
            vm.store.tokenModel,
            vm.store.storeName,
            isDeviceSupportedGooglePay,
            PaymentMethodsFlowType.RegularCheckout.value
        )

        val intent = Intent(ctx, PaymentMethodsActivity::class.java)
        intent.addExtra("KeyViewModel", paymentMethodsViewModel.objectToJsonString())
        paymentMethodResultLauncher.launch(intent)
    }

    /**
     * The payment picker must return its choice as a JSON SelectedPaymentMethodDetail under the
     * same "KeyViewModel" key; any other result code or payload leaves the current selection
     * unchanged.
     */
    private val paymentMethodResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            (it.data?.extras?.get("KeyViewModel") as? String)?.let {
                it.jsonStringToObject(SelectedPaymentMethodDetail::class.java)?.let {
                    viewModel?.selectedPaymentMethodDetail =
                        it
                    reloadList()
                }
            }
        }
    }

    private fun showItemSalesRestrictionScreen(items: List<CartItem>) {
        val ctx = context ?: return
        val tokenModel = viewModel?.store?.tokenModel ?: return

        // If the user removes the restricted items, the cart is refetched so totals and cells
        // match what remains.
        ItemSalesRestrictionsView.showItemSalesRestrictionsView(
            ctx, ItemSalesRestrictionViewModel(
                tokenModel, items
            ), onRemoveItemsFromCart = {
            refreshView(firstTime = false)
        })
    }

    /**
     * Returns silently when the screen, view model, cart or logged-in customer info is missing, or
     * while a place-order call is running. With no payment method chosen, a popup leads to the
     * payment-method picker.
     */
    private fun payClicked() {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return
        val customerInfo = AppSession.loginResponse?.posCustomerInfo ?: return

        if (isPlaceOrderCallInProgress) {
            return
        }

        val selectedPaymentMethodDetail = vm.selectedPaymentMethodDetail
        if (selectedPaymentMethodDetail == null) {
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.select_payment_method_for_order_message),
                null,
                {
                    changePaymentMethodClicked()
                }
            )
            return
        }

        // A pending profile triggers the alert on every tap for delivery orders, but only once per
        // view model for other orders. Example: a pickup order with a pending profile shows the
        // alert on the first tap and sets the flag, so the second tap continues to confirmation.
        val shouldShowCompleteProfileAlertView =
            (cartModel.isDeliveryInfoRequiredForSelectedOrderType() ||
                (vm.isCompleteProfileAlertViewDisplayed.not())) &&
                customerInfo.isProfilePending

        if (shouldShowCompleteProfileAlertView) {
            val isRequiredForDelivery = cartModel.isDeliveryInfoRequiredForSelectedOrderType()

            CompleteProfileAlertView.showCompleteProfileAlertView(ctx, {
                this.showEditProfileScreen()
            }, PayClickedConfirm(
                isRequiredForDelivery,
                this,
                selectedPaymentMethodDetail
            )
            )

            vm.isCompleteProfileAlertViewDisplayed = true
            return
        }

        // Delivery orders get store-address validation before confirmOrder; every other order type
        // goes straight to confirmOrder.
        if (cartModel.isDeliveryInfoRequiredForSelectedOrderType()) {
            doAddressValidationAndConfirmOrder(selectedPaymentMethodDetail)
        } else {
            confirmOrder(selectedPaymentMethodDetail)
        }
    }

    private fun doAddressValidationAndConfirmOrder(selectedPaymentMethod: SelectedPaymentMethodDetail) {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return
        // Without a chosen delivery time the user is sent back to the delivery picker and no
        // address lookup is made.
        val deliveryDate =
            vm.deliveryInfoSelectedModel?.deliveryDateTime ?: run {
                AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.please_select_delivery_information_message),
                    null, {
                        showSelectTimeRangeScreen(false)
                    })
                return
            }

        val tokenModel = vm.store.tokenModel

        // The store address is fetched with the same token; the success handler receives the
        // context, view model, cart, delivery date, token, this fragment and the chosen payment
        // method.
        StoreService().getStoreAddress(
            ctx, tokenModel, DoAddressStoreAddressLoaded(
                ctx, vm, cartModel, deliveryDate, tokenModel, this, selectedPaymentMethod
            ), DoAddressValidationError(
                ctx
            )
        )
    }

    /**
     * Checks preconditions in a fixed order, showing a popup and stopping at the first failure:
     * store open or cart placeable, order type set, order type offered, vehicle info, pickup info,
     * delivery info, then age verification. Only after all of these pass is placeOrderRequest
     * built and the payment path chosen.
     */
    fun confirmOrder(selectedPaymentMethodDetail: SelectedPaymentMethodDetail) {
        val ctx = context ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return
        // A closed store reports its closing message even when the cart itself would pass;
        // otherwise canPlaceOrder supplies the message, and a null result means the order may
        // proceed.
        val placeOrderErrorMessage = if (vm.store.isStoreClosed) vm.store.storeCloseMsg else cartModel.canPlaceOrder()
        placeOrderErrorMessage?.let { it ->
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, it,
                null, PlaceOrderValidationNoOp)

            return
        }
        val selectedPaymentMethod = selectedPaymentMethodDetail.paymentMethod
        if (cartModel.orderTypeId <= 0) {
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.select_order_type_error_message),
                null, {
                    showSelectOrderTypeScreen()
                })
            return
        }

        // The availability check runs only when order types were loaded. Example: cart order type
        // 3 with loaded types 1 and 2 gives no match, so the popup names the cart's order type and
        // offers to change it.
        if (vm.orderTypes.isNotEmpty() && cartModel.orderTypeId > 0) {
            val matchedOrderType =
                vm.orderTypes.firstOrNull { it.typeId == cartModel.orderTypeId }
            if (matchedOrderType == null) {
                val msg = String.format(
                    MSResources.string(R.string.order_not_available_message),
                    cartModel.orderType
                )
                AlertPopupView.showAlertPopupTypeForOneButton(
                    ctx, msg, MSResources.string(R.string.change_order_type_text),
                    {
                        showSelectOrderTypeScreen()
                    })
                return
            }
        }

        if (cartModel.isVehicleInfoRequiredForSelectedOrderType() &&
            !cartModel.isVehicleInfoAdded()
        ) {
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.select_vehicle_info_error_message),
                null, {
                    showSelectVehicleInfoScreen()
                })
            return
        }

        val pickupDate: Date?
        val pickupTime: String?
        if (cartModel.isPickupInfoRequiredForSelectedOrderType()) {
            val pickupInfoSelectedModel = vm.pickupInfoSelectedModel
            if (pickupInfoSelectedModel == null) {
                AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.please_select_pickup_information_message),
                    null, {
                        showSelectTimeRangeScreen(true)
                    })
                return
            } else if (pickupInfoSelectedModel.date.isBeforeCompareDateOnly(CurrentDate())) {
                AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.please_select_valid_pickup_date_message),
                    null, {
                        showSelectTimeRangeScreen(true)
                    })
                return
            } else {
                pickupDate = pickupInfoSelectedModel.date
                pickupTime = pickupInfoSelectedModel.time
            }
        } else {
            pickupDate = null
            pickupTime = null
        }

        val deliveryDate: Date?
        val deliveryTime: String?
        val deliverySign: Boolean?
        val allowUnattended: Boolean?
        if (cartModel.isDeliveryInfoRequiredForSelectedOrderType()) {
            val deliveryInfoSelectedModel = vm.deliveryInfoSelectedModel
            if (deliveryInfoSelectedModel == null) {
                AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.please_select_delivery_information_message),
                    null, {
                        showSelectTimeRangeScreen(false)
                    })
                return
            }

            if (deliveryInfoSelectedModel.date.isBeforeCompareDateOnly(CurrentDate())) {
                AlertPopupView.showAlertPopupTypeForOneButton(ctx, MSResources.string(R.string.please_select_valid_delivery_date_message),
                    null, {
                        showSelectTimeRangeScreen(false)
                    })
                return
            }

            // Delivery orders always send false for the signature flag and take the unattended
            // choice from the view model; other orders send null for all four delivery values.
            deliveryDate = deliveryInfoSelectedModel.date
            deliveryTime = deliveryInfoSelectedModel.time
            deliverySign = false
            allowUnattended = vm.isAllowUnattendedDelivery
        } else {
            deliveryDate = null
            deliveryTime = null
            deliverySign = null
            allowUnattended = null
        }

        val verifiedDate: String?
        if (cartModel.isAgeVerificationRequired()) {
            if (null == vm.verifiedDate) {
                showVerifyAgeScreen()
                return
            }
            verifiedDate = vm.verifiedDate
        } else {
            verifiedDate = null
        }

        // Arguments are positional, so their order must match the PlaceOrderRequest constructor;
        // vm.orderAddressDetail fills two consecutive parameters and the order starts in the New
        // status.
        placeOrderRequest = PlaceOrderRequest(
            AppSession.customerId,
            vm.store.clientCode,
            vm.store.storeId,
            vm.orderAddressDetail,
            vm.orderAddressDetail,
            selectedPaymentMethod.id,
            EnumRewardsOrderStatus.New,
            cartModel.orderTypeId,
            null,
            pickupDate,
            pickupTime,
            deliveryDate,
            deliveryTime,
            vm.tipAmount,
            verifiedDate,
            null,
            null,
            false,
            cartModel.yearCheck,
            null,
            deliverySign,
            allowUnattended
        )

        // Pay-at-store goes straight to placeOrder, Google Pay opens the payment sheet, and a card
        // method places the order only when a saved card is attached, copying its pkId into the
        // request first. A method of none of these three kinds does nothing here.
        if (selectedPaymentMethod.isPayAtStoreMethod()) {
            this.placeOrder()
        } else if (selectedPaymentMethod.isGooglePayMethod()) {
            val activity = activity ?: return

            // The authorised amount covers the cart plus tip, with a null tip counted as 0.0,
            // formatted by toAmountString(false) for the Google Pay request.
            val authorizedAmount = cartModel.cardAuthAmount(vm.tipAmount ?: 0.0).toAmountString(false)

            val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(
                authorizedAmount,
                null,
                cartModel.googlePayGateway,
                cartModel.googlePayGatewayId
            )

            if (paymentDataRequestJson == null) {
                ctx.showToast("Can't fetch payment data request")
                return
            }

            // A request that cannot be parsed ends the flow silently, with no message to the user.
            val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
            if (request == null) {
                return
            }

            // The result comes back to the host activity with loadPaymentDataRequestCode;
            // onActivityResult below matches that code to continue with handlePaymentSuccess.
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request), activity, loadPaymentDataRequestCode
            )

        } else if (selectedPaymentMethod.isPayByCardMethod()) {
            selectedPaymentMethodDetail.msCard?.let {
                placeOrderRequest?.apply {
                    cardPKID = it.pkId
                }

                placeOrder()
            }
        }
    }

    /**
     * Needs placeOrderRequest from confirmOrder and the cart model; any missing piece, or a call
     * already running, returns without sending anything.
     */
    fun placeOrder() {
        val placeOrderRequest = placeOrderRequest ?: return
        val vm = viewModel ?: return
        val cartModel = vm.rewardCartModel ?: return

        val ctx = context ?: return

        if (isPlaceOrderCallInProgress) {
            return
        }

        // Set before the network call so a repeat tap during the request is ignored by the guard
        // above and by payClicked.
        isPlaceOrderCallInProgress = true

        CartService().placeOrder(ctx, placeOrderRequest, {
            // The flag is cleared first in both callbacks so the user can try again after any
            // outcome.
            isPlaceOrderCallInProgress = false
            try {
                val err = it.errorMsg
                if (err != null) {
                    // A server error with restricted items opens the restriction screen so those
                    // items can be removed; without restricted items the error is only shown.
                    if (it.restrictedItems.isEmpty()) {
                        AlertPopupView.showAlertPopupTypeForOneButton(ctx, err,
                            null, PlaceOrderDismissNoOp)
                    } else {
                        this.showItemSalesRestrictionScreen(it.restrictedItems)
                    }
                } else {
                    val activity = activity
                    // On success the session cart count is refreshed and a local broadcast is sent
                    // for the store before moving to OrderCompleteActivity with its JSON view
                    // model.
                    AppSession.updateCartItemsCount()
                    LocalBroadcastManager.getInstance(ctx)
                        .sendPlaceOrderNotification(vm.store.norbelorIdValue)
                    val orderCompleteViewModel = OrderCompleteViewModel(
                        placeOrderRequest.clientCode,
                        it.orderId,
                        it.id,
                        placeOrderRequest.paymentMethodInfo,
                        cartModel.orderTypeId,
                        placeOrderRequest.isDirectCapture
                    )

                    activity?.gotoActivity(
                        OrderCompleteActivity::class, false,
                        mapOf("KeyViewModel" to orderCompleteViewModel.objectToJsonString())
                    )
                }
            } catch (e: Exception) {
                // An exception while handling a response reported as successful still tells the
                // user the order went through, including the order id in the message.
                if (it.isSuccess) {
                    val msg = String.format(
                        ctx.resString(R.string.order_completed_but_error_while_handling_response_message),
                        it.id.toString()
                    )
                    AlertPopupView.showAlertPopupTypeForOneButton(ctx, msg,
                        null, PlaceOrderDashboardNotifier(ctx))
                } else {
                    AlertPopupView.showAlertPopupTypeForOneButton(ctx, e.message ?: "Unknown Exception",
                        null, ConfirmOrderCompleted)
                }
            }
        }, {
            isPlaceOrderCallInProgress = false
            AlertPopupView.showAlertPopupTypeForOneButton(ctx, it,
                null, PlaceOrderDoneNoOp)
        })
    }

    /**
     * Returns null before doInitialConfig sets the adapter, so every caller uses a safe call.
     */
    internal fun getAdapter() = confirmOrderRecyclerView.adapter as? ConfirmOrderAdapter

    private fun reloadList() {
        getAdapter()?.reloadList()
    }

    /**
     * Shared by resolveTask in confirmOrder and the when branch in onActivityResult, so both use
     * the same request code.
     */
    private val loadPaymentDataRequestCode = 991

    /**
     * Only the Google Pay request code is handled: a successful result hands PaymentData to
     * handlePaymentSuccess, a cancel does nothing, and an error status goes to the Int overload of
     * handleError.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            loadPaymentDataRequestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
                        }
                    Activity.RESULT_CANCELED -> {
                        // The user cancelled the payment attempt
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let {
                            // The Int argument selects the logging overload, not the String
                            // handleError that shows the retry-or-go-back popup.
                            handleError(it.statusCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the status code returned when loading the Google Pay payment data fails.
     *
     * @param statusCode the status code taken from the result intent.
     */
    private fun handleError(statusCode: Int) {
        val message = String.format("Error code: %d", statusCode)
        Log.w("loadPaymentData failed", message)
    }

    /**
     * Sends the Google Pay payment data to the payment processor to generate a token.
     *
     * @param paymentData the payment data returned by Google Pay.
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        val ctx = context ?: return
        // Continues only if confirmOrder already built the request and the payment sheet returned
        // JSON payment data.
        val placeOrderRequest = placeOrderRequest ?: return
        val paymentInfo = paymentData.toJson() ?: return
        val cartModel = viewModel?.rewardCartModel ?: return

        try {
            // The token request carries the payment JSON, the cart's payment processor and its
            // Stripe publishable key and account id; HandlePaymentSuccess receives the pending
            // request and this fragment, and HandlePaymentError handles service failures.
            CardConnectService().generateGooglePayToken(ctx, paymentInfo, cartModel.getEnumPaymentProcessor(),
                cartModel.stripePublishKey, cartModel.stripeAccountId,
                HandlePaymentSuccess(placeOrderRequest, this),
                HandlePaymentError(ctx)
            )
        } catch (e: JSONException) {
            // Only a JSONException thrown while starting the request is caught here; the user sees
            // a processing error and the exception is logged.
            showAlert(ctx, ctx.resString(R.string.google_payment_processing_error_message))
            Log.e("handlePaymentSuccess", "Error: $e")
        }
    }
}
