/*
 * Coordinates the cart actions a user can take: picking a store, emptying the cart, changing
 * modifier and item quantities, and applying deals. Each public method makes a StoreService or
 * CartService call with success and error callbacks. Errors become toasts. Successes refresh the
 * session cart count through updateCartItemsCount and, for most actions, send a
 * LocalBroadcastManager notification so other screens can react. When the server reports an
 * existing cart from another store or order type, the CartExistAlertView popup is shown instead of
 * a toast. The class keeps no state of its own, and each call creates a new service object.
 */
package com.norbelor.modisoftrewards.module.cart_utility

import android.app.Activity
import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert.CartExistAlertView
import com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert.CartExistAlertViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailViewModel
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.sendDeleteCartNotification
import com.norbelor.modisoftrewards.extensions.sendItemQtyChangeNotification
import com.norbelor.modisoftrewards.extensions.sendScanAndGoCheckOutFlowNotification
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.createNorbelorId
import com.norbelor.modisoftrewards.model.AddRemoveModifiersResponse
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.AddToCartResponse
import com.norbelor.modisoftrewards.model.ApplyDealRequest
import com.norbelor.modisoftrewards.model.ExistingCartInfo
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.StoreService

class CartUtility {

    /**
     * Loads the store detail using the client and store ids plus the address coordinates. A
     * successful result is routed by didGotStoreDetail, and a failure is shown as a toast.
     */
    fun handleStoreSelection(activity: Activity, clientCode: Long, storeId: Long, msAddress: MSAddress, orderTypeId: Long?) {
        val token = TokenModel(clientCode, storeId)
        StoreService().getStoreDetail(
            activity,
            token,
            msAddress.latitude,
            msAddress.longitude,
            { store -> didGotStoreDetail(activity, store, msAddress, orderTypeId) },
            { error -> activity.showToast(error) })
    }

    private fun didGotStoreDetail(
        activity: Activity,
        store: Store,
        msAddress: MSAddress,
        orderTypeId: Long?
    ) {
        // A closed store ends the flow at a one-button alert with the store's closing message, so
        // nothing is opened or checked.
        if (store.isStoreClosed) {
            AlertPopupView.showAlertPopupTypeForOneButton(activity, store.storeCloseMsg, null , {})
            return
        }

        // If the caller passes no order type, the store's first enabled order type is used. If the
        // store has none enabled, the value stays null and the not-eligible alert below is shown.
        val resolvedOrderTypeId = orderTypeId ?: store.getEnabledOrderTypes().firstOrNull()?.typeId
        // Both a resolved type and a non-empty orderTypes list are required. For example, a null
        // orderTypeId on a store with no enabled types falls through to the else branch.
        if (resolvedOrderTypeId != null && store.orderTypes.isNotEmpty()) {
            // Any order type other than ScanAndGo opens the store detail screen, passing the view
            // model as JSON under "KeyViewModel". The return keeps the scan-and-go cart check
            // below from running.
            if (resolvedOrderTypeId != EnumOrderTypeId.ScanAndGo.value) {
                val viewModel = StoreDetailViewModel(store, msAddress, resolvedOrderTypeId)
                activity.gotoActivity(StoreDetailActivity::class, false, mapOf("KeyViewModel" to viewModel.objectToJsonString()))
                return
            }
            // Scan-and-go checks the current cart first. With no cart, or a cart for the same
            // store and the same order type, checkout starts at once. Any other cart makes the
            // user choose whether to switch.
            CartService().getCart(activity, true, { existingStore ->

                if (existingStore == null) {
                    LocalBroadcastManager.getInstance(activity).sendScanAndGoCheckOutFlowNotification(SGConfirmOrderViewModel(store, msAddress, resolvedOrderTypeId))
                } else {
                    if (existingStore.isSameStore(store) && existingStore.orderTypeId == resolvedOrderTypeId) {
                        LocalBroadcastManager.getInstance(activity).sendScanAndGoCheckOutFlowNotification(SGConfirmOrderViewModel(store, msAddress, resolvedOrderTypeId))

                    } else {
                        val viewModel = CartExistAlertViewModel(
                            existingStore.storeName,
                            existingStore.clientCode,
                            existingStore.storeId,
                            existingStore.orderTypeId,
                            resolvedOrderTypeId
                        )
                        // The callback's boolean is true when the user picks the new store, and
                        // only then is checkout broadcast. Otherwise the flow stops with no
                        // further action.
                        CartExistAlertView.showCartExistAlert(activity, viewModel) {

                            val continueWithNewStore = it
                            if (continueWithNewStore) {
                                LocalBroadcastManager.getInstance(activity).sendScanAndGoCheckOutFlowNotification(SGConfirmOrderViewModel(store, msAddress, resolvedOrderTypeId))
                            }
                        }
                    }
                }

            }, { error -> activity.showToast(error) })
        } else {
            // Reached when no order type could be resolved or the store lists no order types.
            AlertPopupView.showAlertPopupTypeForOneButton(activity,
                MSResources.string(R.string.store_not_eligible_message), null, {})
        }

    }


    /**
     * Asks for confirmation before deleting. If the user declines, nothing is sent and
     * onCompletion is never called. After a confirmation, onCompletion gets true only when the
     * delete call returns without an error message, and false on an error message or a failed
     * call.
     */
    fun deleteCart(context: Context, storeId: Long, clientCode: Long, onCompletion: (isDelete: Boolean) -> Unit) {

        AlertPopupView.showAlertPopupTypeNoYes(context,
            MSResources.string(R.string.empty_cart_confirmation_message)) { yes ->
            if (yes) {
                CartService().deleteCart(context,
                    { response ->
                        response.messageIfError?.let {
                            context.showToast(it)
                            onCompletion.invoke(false)
                        } ?: run {

                            // The count is refreshed first. The delete notification then carries
                            // the id built from clientCode and storeId, so listeners can match the
                            // deleted cart.
                            updateCartItemsCount()

                            LocalBroadcastManager.getInstance(context).sendDeleteCartNotification(createNorbelorId(clientCode, storeId));
                            onCompletion.invoke(true)
                        }
                    },
                    { error ->
                        context.showToast(error)
                        onCompletion.invoke(false)
                    })
            }
        }
    }

    /**
     * Sends a new total modifier quantity for one cart item. It returns silently, without calling
     * onSuccess, when cartId or parentQty is not positive.
     */
    fun addRemoveModifiers(context: Context, tokenModel: TokenModel, cartId: Long, itemKey: Long, newQty: Long, existingQty: Long, parentQty: Long, onSuccess: (response: AddRemoveModifiersResponse) -> Unit) {

        if (cartId <= 0 || parentQty <= 0L) {
            return
        }

        // The total is the existing per-parent quantity times parentQty, moved by one parent unit.
        // With existingQty 2 and parentQty 3: a newQty of 3 gives 6 + 3 = 9, and a newQty of 1
        // gives 6 - 3 = 3. An equal newQty also takes the minus branch.
        val newQuantity = existingQty * parentQty + (if (newQty > existingQty) parentQty else (parentQty * -1L))

        // Negative totals are clamped. For example, existingQty 0, newQty 0 and parentQty 3 give
        // -3, which is sent as 0.
        val finalQuantity = if (newQuantity < 0) 0L else newQuantity
        CartService().addRemoveModifier(context, tokenModel, cartId, itemKey, finalQuantity, { response ->

            response.messageIfError?.let {
                context.showToast(it)
            } ?: run {
                // The count refresh and onSuccess run only when the response has no error message.
                // Error messages and failed calls only show a toast.
                updateCartItemsCount()
                onSuccess.invoke(response)
            }
        }, { error ->
            context.showToast(error)
        })

    }

    /**
     * On an error message, the cart-exist popup is shown if the response names an existing cart,
     * and a toast otherwise. On success, the item counts are broadcast before the caller's
     * callback runs.
     */
    fun applyDeal(context: Context, request: ApplyDealRequest, onAddToCartSuccess: (model: AddToCartResponse) -> Unit) {
        CartService().applyDeal(context, request, { response ->
            response.messageIfError?.let {

                val existingCartInfo = response.existingCartInfo
                if (existingCartInfo != null) {

                    showCartExistAlertScreen(context, request.orderTypeId, existingCartInfo)

                } else {
                    context.showToast(it)
                }

            } ?: run {

                context.showToast(MSResources.string(R.string.apply_deal_success_message))
                // The item counts come from the cart's itemCountInfo. An empty map is used when
                // rewardCartModel or its count info is missing.
                val notification = ItemQtyChangeNotification(response.rewardCartModel?.itemCountInfo?.toMutableMap()
                    ?: mutableMapOf(), request.tokenModel.storeId, request.tokenModel.clientCode, true)
                LocalBroadcastManager.getInstance(context).sendItemQtyChangeNotification(notification)

                onAddToCartSuccess.invoke(response)

                updateCartItemsCount()
            }
        }, { error ->
            context.showToast(error)
        })
    }

    /**
     * A quantity of zero or less is a removal and needs a yes from the user. Declining sends
     * nothing and never calls onAddToCartSuccess.
     */
    fun addToCart(context: Context, request: AddToCartRequest, onAddToCartSuccess: (model: AddToCartResponse) -> Unit) {

        if (request.quantity <= 0L) {
            AlertPopupView.showAlertPopupTypeNoYes(context,
                MSResources.string(R.string.remove_item_from_cart_confirmation_message)) { yes ->
                if (yes) {
                    callUpdateItemQtyService(context, request, onAddToCartSuccess)
                }
            }
        } else {
            callUpdateItemQtyService(context, request, onAddToCartSuccess)
        }
    }

    private fun callUpdateItemQtyService(
        context: Context,
        request: AddToCartRequest,
        onAddToCartSuccess: (model: AddToCartResponse) -> Unit
    ) {
        // A cartId of -1 means the cart line id is unknown. It is looked up by itemKey in the
        // current cart items, and 0 is used when no line matches, before the add call is made. If
        // the lookup fails, only a toast is shown.
        if (request.cartId == -1L) {
            CartService().getCartItems(context, request.tokenModel, false,
                { response ->
                    request.cartId = response.getCartItemWithItemKey(request.itemKey)?.id ?: 0L
                    callAddToCartService(context, request, onAddToCartSuccess)
                },
                { error -> context.showToast(error) })
        } else {
            callAddToCartService(context, request, onAddToCartSuccess)
        }

    }

    internal fun callAddToCartService(context: Context, request: AddToCartRequest, onAddToCartSuccess: (model: AddToCartResponse) -> Unit) {
        CartService().addToCart(context, request, { response ->

            response.messageIfError?.let {

                val existingCartInfo = response.existingCartInfo
                if (existingCartInfo != null) {

                    showCartExistAlertScreen(context, request.orderTypeId, existingCartInfo)

                } else {
                    context.showToast(it)
                }
            } ?: run {

                // Only a quantity of exactly zero picks the removal message. Any other quantity
                // shows the added message.
                val id = if (request.quantity == 0L) R.string.remove_item_from_cart_success_message else R.string.add_item_to_cart_success_message
                val msg = MSResources.string(id)
                context.showToast(msg)

                // The notification is built the same way as in applyDeal, so listeners get the
                // updated per-item counts for this store and client.
                val notification = ItemQtyChangeNotification(response.rewardCartModel?.itemCountInfo?.toMutableMap()
                    ?: mutableMapOf(), request.tokenModel.storeId, request.tokenModel.clientCode, true)
                LocalBroadcastManager.getInstance(context).sendItemQtyChangeNotification(notification)

                onAddToCartSuccess.invoke(response)

                updateCartItemsCount()
            }
        }, { error ->
            context.showToast(error)
        })

    }

    /**
     * Shows a popup comparing the existing cart's store and order type with the requested order
     * type. The empty callback means the user's choice here triggers nothing further.
     */
    private fun showCartExistAlertScreen(
        context: Context,
        orderTypeId: Long,
        existingCartInfo: ExistingCartInfo
    ) {
        val viewModel = CartExistAlertViewModel(
            existingCartInfo.storeName,
            existingCartInfo.clientCode,
            existingCartInfo.storeId,
            existingCartInfo.orderTypeId,
            orderTypeId
        )
        CartExistAlertView.showCartExistAlert(context, viewModel) {

        }
    }

    /**
     * Every successful cart change in this class ends by calling this, so the session's cart count
     * stays in step with the server.
     */
    internal fun updateCartItemsCount() {
        AppSession.updateCartItemsCount()
    }
}
