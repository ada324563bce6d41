/*
 * Shows one past order as a vertical list. The order id and token come from a JSON view model
 * stored as a String extra under "KeyViewModel" in the host activity's intent. onCreateView sets
 * up the nav bar, the list spacing and the two-line scan button. It then hides the list through
 * loadOrderDetail(null) and fetches the order through refreshView, unless checkForReLogin returns
 * true. Each fetched Order becomes line items plus enum section markers, which go to an
 * OrderDetailAdapter that is created once and then updated. Adapter callbacks lead to handlers
 * that call OrderService, open other screens or show yes/no popups; a successful cancel refetches
 * the order and broadcasts its new status locally.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.od_scan_qr_code_view.ODScanQRCodeView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.od_scan_qr_code_view.ODScanQRCodeViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.track_delivery.TrackDeliveryActivity
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.EnumFeesAndTaxesFlowType
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes.FeesAndTaxesViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert.CartExistAlertView
import com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert.CartExistAlertViewModel
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewActivity
import com.norbelor.modisoftrewards.databinding.FragmentOrderDetailBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.sendOrderStatusChangeNotification
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.OrderStatusChangeNotification
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TrackDeliveryViewModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.OrderService

class OrderDetailFragment : BaseFragment() {

    private var binding: FragmentOrderDetailBinding by autoCleared()
    /**
     * Stays null when there is no activity or no String extra under "KeyViewModel". Every handler
     * that calls the server returns early on null, and refreshView then never fetches, so the
     * screen stays empty.
     */
    private var viewModel: OrderDetailViewModel? = null

    private val customNavBarView get() = binding.customNavBarView
    private val orderDetailRecyclerView get() = binding.orderDetailRecyclerView
    private val scanButton get() = binding.scanButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragmentBinding = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding = fragmentBinding

        // The safe cast as? String turns an extra of any other type into null instead of throwing.
        this.viewModel =
            activity?.let { (it.intent.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(OrderDetailViewModel::class.java) }
        customNavBarView.updateTitle(MSResources.string(R.string.order_detail_text))
        customNavBarView.onBackClick = { activity?.finish() }
        context?.let {
            orderDetailRecyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            val isPhone = MSResources.isPhone()
            // Adds only a bottom margin between rows: 7 dp on phones and 10 dp otherwise,
            // converted to pixels.
            orderDetailRecyclerView.addItemDecoration(
                RecyclerMarginItemDecoration(
                    Rect(0, 0, 0, MSResources.dpToPx(if (isPhone) 7.0 else 10.0).toInt()),
                    RecyclerView.VERTICAL,
                    false
                )
            )
        }
        scanButton.setOnClickListener {
            scanQrCodeClicked()
        }
        // The button text is two lines joined by a newline. The two SpannableStringModel entries
        // below repeat exactly those two strings, so the title gets semibold at 16 or 18 and the
        // message gets regular at 10 or 12.
        val titleText = MSResources.string(R.string.scan_and_go_qr_code_text, true) +
                "\n${MSResources.string(R.string.order_detail_qr_code_message)}"

        val isPhone = MSResources.isPhone()
        scanButton.setText(
            titleText.getSpannableString(
                listOf(
                    SpannableStringModel(
                        string = MSResources.string(R.string.scan_and_go_qr_code_text, true),
                        null,
                        font = MSFont(
                            size = MSResources.textSizeInPx(if (isPhone) 16F else 18F),
                            fontRes = MSResources.appSemiBoldFontRes()
                        )
                    ),
                    SpannableStringModel(
                        string = MSResources.string(R.string.order_detail_qr_code_message),
                        null,
                        font = MSFont(
                            size = MSResources.textSizeInPx(if (isPhone) 10F else 12F),
                            fontRes = MSResources.appRegularFontRes()
                        )
                    )
                )
            )
        )

        // Hides the scan button and makes the list invisible before any data arrives, so nothing
        // is shown until a fetch succeeds.
        loadOrderDetail(null)
        // The first fetch runs only when checkForReLogin from BaseFragment returns false.
        if (!checkForReLogin()) {
            refreshView(false)
        }

        return binding.root
    }

    private fun scanQrCodeClicked() {
        context?.let {
            ODScanQRCodeView.showODScanQRCodeView(it, ODScanQRCodeViewModel(viewModel?.id.toString()))
        }
    }

    /**
     * Fetches the order again and rebuilds the list. isOrderStatusChange is true only when a
     * cancel succeeds; the local broadcast then carries the id, status id and status text. On
     * failure the list is hidden again and the server message is shown as a toast.
     */
    internal fun refreshView(isOrderStatusChange: Boolean) {
        val viewModel = this.viewModel ?: return
        context?.let { context ->
            OrderService().getOrderHistoryDetail(
                context = context,
                token = viewModel.tokenModel,
                orderId = viewModel.id,
                success = { order ->
                    loadOrderDetail(order)
                    if (isOrderStatusChange) {
                        LocalBroadcastManager.getInstance(context)
                            .sendOrderStatusChangeNotification(
                                OrderStatusChangeNotification(
                                    id = viewModel.id,
                                    orderStatusId = order.orderStatusId,
                                    orderStatus = order.orderStatus
                                )
                            )
                    }
                },
                failure = {
                    loadOrderDetail(null)
                    context.showToast(it)
                }
            )
        }
    }

    /**
     * A null order hides both the scan button and the list. Otherwise rows start with the
     * non-coupon line items, followed by the fixed sections, with OrderSummary always last.
     * Example: a pickup order with 2 line items, no vehicle fields and no delivery data gives 2
     * items plus OrderInfo, StoreDetail, CustomerDetail, OrderType, PickupInfo and OrderSummary,
     * which is 8 rows.
     */
    private fun loadOrderDetail(orderDetail: Order?) {
        if (orderDetail == null) {
            hideShowODQRCodeSection(true)
            orderDetailRecyclerView.setInvisibleState(true)
            return
        }

        val listData = mutableListOf<Any>()
        listData.addAll(orderDetail.getNonCouponLineItems())
        listData.add(EnumODCellType.OrderInfo)
        listData.add(EnumODCellType.StoreDetail)
        listData.add(EnumODCellType.CustomerDetail)
        listData.add(EnumODCellType.OrderType)
        // The vehicle row appears if any one of make, type or colour name is non-empty.
        if (orderDetail.vehicleMake.isNotEmpty() || orderDetail.vehicleType.isNotEmpty() || orderDetail.vehicleColorName.isNotEmpty()) {
            listData.add(EnumODCellType.VehicleDetail)
        }
        if (orderDetail.pickupTimeDisplay.isNotEmpty() || orderDetail.pickupDate != null) {
            listData.add(EnumODCellType.PickupInfo)
        }
        if (orderDetail.deliveryTimeDisplay.isNotEmpty() || orderDetail.deliveryDate != null) {
            listData.add(EnumODCellType.DeliveryInfo)
        }
        listData.add(EnumODCellType.OrderSummary)

        // The scan button is visible only when shouldShowQRCodeForOrderTypeId returns true for
        // this order.
        hideShowODQRCodeSection(!orderDetail.shouldShowQRCodeForOrderTypeId())
        orderDetailRecyclerView.setInvisibleState(false)
        val adapter = adapter
        // On the first successful load the adapter is created. Later loads reuse it through
        // updateOrderAndListData. The six lambdas are positional, so their order must match the
        // adapter constructor: track, cancel, at store, directions, fees, repeat.
        if (adapter == null) {
            orderDetailRecyclerView.adapter =
                OrderDetailAdapter(
                    order = orderDetail,
                    listData = listData,
                    { order -> trackDoordashDeliveryClicked(order) },
                    { cancelOrderClicked() },
                    { order -> atStoreClicked(order) },
                    { order -> getDirectionClicked(order) },
                    { order -> feesAndTaxesClicked(order) },
                    { order -> repeatOrderClicked(order) })
        } else {
            adapter.updateOrderAndListData(orderDetail, listData)
        }
    }

    /**
     * Redraws the current rows without fetching. atStoreClicked uses it after changing the Order
     * in place.
     */
    internal fun reloadList() {
        adapter?.reloadList()
    }

    private fun hideShowODQRCodeSection(hide: Boolean) {
        scanButton.setGoneState(hide)
    }

    /**
     * Null until the first successful load sets an OrderDetailAdapter.
     */
    private val adapter get() = orderDetailRecyclerView.adapter as? OrderDetailAdapter

    /**
     * Only the first entry of deliveryDetails is used for tracking. An empty list shows the "not
     * scheduled" toast. The same toast appears when activity is null, because the elvis operator
     * then runs.
     */
    private fun trackDoordashDeliveryClicked(order: Order) {
        val context = context ?: return
        val doordashDelivery = order.deliveryDetails.firstOrNull()

        if (doordashDelivery == null) {
            context.showToast(MSResources.string(R.string.order_delivery_not_scheduled_message))
            return
        }

        val trackDeliveryViewModel = TrackDeliveryViewModel(trackingUrl = doordashDelivery.trackingURL)
        activity?.gotoActivity(
            cls = TrackDeliveryActivity::class,
            finish = false,
            extras = mapOf("KeyViewModel" to trackDeliveryViewModel.objectToJsonString())
        ) ?: context.showToast(MSResources.string(R.string.order_delivery_not_scheduled_message))
    }

    /**
     * A success callback can still carry messageIfError. Only when it is null is the order marked
     * as at the store locally and the list redrawn, with no refetch.
     */
    private fun atStoreClicked(order: Order) {
        val context = context ?: return
        val viewModel = viewModel ?: return
        OrderService().setIsCustomerAtStore(
            context,
            viewModel.tokenModel,
            viewModel.id,
            success = {
                val messageIfError = it.messageIfError
                if (messageIfError != null) {
                    context.showToast(messageIfError)
                } else {
                    order.isCustomerAtStore = true
                    reloadList()
                }
            },
            failure = { context.showToast(it) }
        )
    }

    /**
     * Does nothing when the fragment has no activity or the order has no storeInfo. The store's
     * map position comes from the order's latitude and longitude.
     */
    private fun getDirectionClicked(order: Order) {
        activity?.let {
            order.storeInfo?.let { storeInfo ->
                CustomMapViewActivity.showStoresMapScreen(
                    it,
                    Store.createStoreFromStoreInfo(
                        storeInfo,
                        order.latitude,
                        order.longitude
                    )
                )
            }
        }
    }

    /**
     * The server is called only after the user picks yes. A success with no messageIfError shows a
     * toast and then calls refreshView(true), so the new status is both shown and broadcast.
     */
    private fun cancelOrderClicked() {
        val context = context ?: return
        val viewModel = viewModel ?: return
        AlertPopupView.showAlertPopupTypeNoYes(
            context, MSResources.string(R.string.cancel_order_confirmation_message)
        ) {
            if (it) {
                OrderService().cancelOrder(
                    context,
                    viewModel.tokenModel,
                    viewModel.id,
                    success = {
                        val messageIfError = it.messageIfError
                        if (messageIfError == null) {
                            context.showToast(MSResources.string(R.string.order_cancelled_successfully_message))
                            refreshView(true)
                        } else {
                            context.showToast(messageIfError)
                        }
                    },
                    failure = { context.showToast(it) }
                )
            }
        }
    }

    /**
     * The user must confirm before repeatOrder sends the request.
     */
    private fun repeatOrderClicked(order: Order) {
        val context = context ?: return
        AlertPopupView.showAlertPopupTypeNoYes(
            context, MSResources.string(R.string.repeat_order_confirmation_message)
        ) {
            if (it) {
                repeatOrder(order)
            }
        }
    }

    /**
     * The server result is checked in a fixed order. An existing cart wins even if an error
     * message is also present; then comes the error message; otherwise a local broadcast starts
     * the regular checkout flow. When a cart exists, the alert gets the old cart's store and order
     * type plus this order's type. If the user chooses retry, the same request is sent again, and
     * this repeats until no cart exists or the user declines.
     */
    internal fun repeatOrder(order: Order) {
        val context = context ?: return
        val viewModel = viewModel ?: return
        OrderService().repeatOrder(
            context,
            viewModel.tokenModel,
            viewModel.id,
            success = {
                val existingCartInfo = it.existingCartInfo
                val messageIfError = it.messageIfError
                if (existingCartInfo != null) {
                    CartExistAlertViewModel(
                        storeName = existingCartInfo.storeName,
                        clientCode = existingCartInfo.clientCode,
                        storeId = existingCartInfo.storeId,
                        orderTypeId = existingCartInfo.orderTypeId,
                        newOrderTypeId = order.orderTypeId,
                    ).let { cartAlertViewModel ->
                        cartAlertViewModel.isRepeatOrder = true
                        CartExistAlertView.showCartExistAlert(context, cartAlertViewModel) { retry ->
                            if (retry) {
                                repeatOrder(order)
                            }
                        }
                    }
                } else if (messageIfError != null) {
                    context.showToast(messageIfError)
                } else {
                    LocalBroadcastManager.getInstance(context).sendRegularCheckOutFlowNotification()
                }
            },
            failure = { context.showToast(it) }
        )
    }

    /**
     * Opens the fees breakdown with the OrderDetail flow type, using the list that
     * order.feesAndTaxDetail() returns.
     */
    private fun feesAndTaxesClicked(order: Order) {
        val context = context ?: return
        FeesAndTaxesView.showFeesAndTaxesView(
            context,
            FeesAndTaxesViewModel(
                enumFeesAndTaxesFlowType = EnumFeesAndTaxesFlowType.OrderDetail,
                feesAndTaxList = order.feesAndTaxDetail()
            )
        )
    }
}
