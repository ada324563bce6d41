/*
 * Wraps the cart and checkout endpoints behind callbacks. Every public method hands
 * BaseService.callApi four things: a body lambda that makes the request, a class type to parse the
 * reply into, and success and failure wrappers that forward to the caller's lambdas. Each method
 * sets the showLoader, requiresLogin and isJsonArray flags for its own call. placeOrder is the
 * only method that builds a JSON body by hand before it calls callApi.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context

import com.google.gson.GsonBuilder
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.AddRemoveModifiersResponse
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.AddToCartResponse
import com.norbelor.modisoftrewards.model.ApplyDealRequest
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.PlaceOrderRequest
import com.norbelor.modisoftrewards.model.PlaceOrderResponse
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.ScheduleDeliveryRequest
import com.norbelor.modisoftrewards.model.ScheduleDeliveryResponse
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.model.Vehicle
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat

/**
 * Has no fields, so calls share no state here and can be made in any order.
 */
class CartService: BaseService() {


    /**
     * The reply is parsed as AddToCartResponse, the same type addToCart uses, so callers can
     * handle both replies alike.
     */
    fun applyDeal(context: Context, request: ApplyDealRequest, success: (AddToCartResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = false, isJsonArray = false, classType = AddToCartResponse::class.java,
            body = {
                applyDealCall(request)
            },
            success = ApplyDealSuccess(success),
            failure = ApplyDealFailure(failure))
    }

    fun addToCart(context: Context, request: AddToCartRequest, success: (AddToCartResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = false, isJsonArray = false, classType = AddToCartResponse::class.java,
            body = {
                addToCartCall(request)
            },
            success = AddToCartSuccess(success),
            failure = AddToCartFailure(failure))
    }

    /**
     * Takes no token or cart id, so deleteCartCall gets nothing from the caller to pick which cart
     * to clear.
     */
    fun deleteCart(context: Context, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = false, isJsonArray = false, classType = GenericResponse::class.java,
            body = {
                deleteCartCall()
            },
            success = DeleteCartSuccess(success),
            failure = DeleteCartFailure(failure))
    }

    /**
     * Builds a new API service on each call. The success text is compared to "true" with
     * equalIgnoreCase, and only that result reaches the GenericResponse. The note is forwarded as
     * given, even when it is null.
     */
    fun addRemoveNote(context: Context, token: TokenModel, cartId:Long, note:String?,  success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        // Positional arguments follow the order of the named calls: loader shown, no re-login
        // check, null isJsonArray. The body is read as a raw String.
        callApi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.addNotesToCartItem(token.token, cartId, note)
            },
            success = { success(GenericResponse((it).equalIgnoreCase("true"))) },
            failure = { failure(it) }
        )
    }

    /**
     * On success, updateModel runs on the embedded rewardCartModel before the caller's lambda gets
     * the response. When rewardCartModel is null that step is skipped and the response is passed
     * on as is.
     */
    fun addRemoveModifier(context: Context, token: TokenModel, cartId:Long, itemKey:Long, qty:Long,  success: (AddRemoveModifiersResponse) -> Unit, failure: (String) -> Unit)  {
        callApi(context = context, showLoader =  true, requiresLogin = false, isJsonArray = false, classType = AddRemoveModifiersResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.addRemoveModifierToCartItem(token.token, cartId, itemKey, qty)
            },
            success = { it.rewardCartModel?.updateModel(); success(it) },
            failure = { failure(it) }
        )
    }

    /**
     * allData is only forwarded to getCartItemsCall and has no other effect here.
     */
    fun getCartItems(context: Context, token: TokenModel, allData: Boolean, success: (RewardCartModel) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader =  true, requiresLogin = false, isJsonArray = false, classType = RewardCartModel::class.java,
            body = {
                getCartItemsCall(token, allData)
            },
            success = GetCartItemsSuccess(success),
            failure = GetCartItemsFailure(failure)
        )
    }

    /**
     * The reply is parsed as Array<Deal> with isJsonArray set, but the caller's callback takes a
     * List<Deal>. GetOrderCouponsSuccess sits between the two.
     */
    fun getOrderCoupons(context: Context, token: TokenModel, success: (List<Deal>) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = false, isJsonArray = true, classType = Array<Deal>::class.java,
            body = {
                getOrderCouponsCall(token)
            },
            success = GetOrderCouponsSuccess(success),
            failure = GetOrderCouponsFailure(failure)
        )
    }

    /**
     * The token is built from only the request's clientCode and storeId. The order body is
     * serialized here, and the login-required call is made after that.
     */
    fun placeOrder(context: Context, request: PlaceOrderRequest, success: (PlaceOrderResponse) -> Unit, failure: (String) -> Unit) {
        val token = TokenModel(clientCode = request.clientCode, storeId = request.storeId)

        // The keys are the JSON field names that go on the wire. The values are Any? so that
        // numbers, booleans, strings and nested address data can share one map.
        val jsonBody = mutableMapOf<String, Any?>()
        jsonBody["CustomerId"] = request.customerId
        jsonBody["CCode"] = request.clientCode
        jsonBody["StoreId"] = request.storeId
        // Sends the status's value property, not the orderStatus object itself.
        jsonBody["OrderStatusId"] = request.orderStatus.value
        jsonBody["PaymentStatusId"] = request.paymentMethodId
        // The billing and shipping addresses are nested through their own createRequestData
        // results, not serialized directly.
        jsonBody["BillingAddress"] = request.billingAddress.createRequestData()
        jsonBody["ShippingAddress"] = request.shippingAddress.createRequestData()
        jsonBody["OrderTypeId"] = request.orderTypeId
        jsonBody["IsDirectCapture"] = request.isDirectCapture
        jsonBody["MinAgeCheck"] = request.minAgeCheck

        // Optional fields are only sent when present
        request.cardConnectToken?.let { if (it.isNotEmpty()) jsonBody["CardToken"] = it }
        // CardPKID is added whenever it is non-null. Unlike the card string fields, it has no
        // emptiness check.
        request.cardPKID?.let { jsonBody["CardPKID"] =  it }
        // Empty strings are dropped, the same as nulls. For example, a cardType of "" gives no
        // CardType key.
        request.cardType?.let { if (it.isNotEmpty()) jsonBody["CardType"] = it }
        request.cardLast4Digit?.let {if (it.isNotEmpty()) jsonBody["CardLastDigit"] = it }
        request.pickupTime?.let { jsonBody["PickupTime"] = it }
        // A null pickupDate leaves the key out. If a date is set but toString returns null,
        // PickupDate is still sent, as "".
        request.pickupDate?.let {jsonBody["PickupDate"] = it.toString(EnumDateFormat.formate6, false) ?: "" }
        request.deliveryTime?.let { jsonBody["DeliveryTime"] = it }
        // DeliveryDate follows the same rule as PickupDate, formatted with formate6 and falling
        // back to "".
        request.deliveryDate?.let { jsonBody["DeliveryDate"] = it.toString(EnumDateFormat.formate6, false) ?: "" }
        request.tipAmount?.let { jsonBody["TipAmount"] = it }
        request.customerAge?.let { jsonBody["CustomerAge"] = it }
        request.allowContactlessDelivery?.let { jsonBody["AllowContactlessDelivery"] = it }
        request.allowUnattendedDelivery?.let { jsonBody["AllowUnattendedDelivery"] = it }

        // disableHtmlEscaping keeps characters such as <, > and & literal in the output instead of
        // turning them into unicode escapes. Pretty printing only adds whitespace.
        val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
        // The JSON is built once here, and the body lambda captures the finished string.
        val requestJson = gson.toJson(jsonBody)

        callApi(context = context,  showLoader = true, requiresLogin = true, isJsonArray = false, classType = PlaceOrderResponse::class.java,
            body = {
                placeOrderCall(token, requestJson)
            },
            success = PlaceOrderSuccess(success),
            failure = PlaceOrderFailure(failure)
        )
    }

    /**
     * The only method with a nullable context and a loader the caller chooses. The reply is parsed
     * as an array of Store, yet the callback receives a single Store?, and that choice is left to
     * GetCartSuccess.
     */
    fun getCart(context: Context?, showLoader:Boolean, success: (Store?) -> Unit, failure: (String) -> Unit) {
        callApi(context = context,  showLoader = showLoader, requiresLogin = false, isJsonArray = true, classType = Array<Store>::class.java,
            body = {
                getCartCall()
            },
            success = GetCartSuccess(success),
            failure = GetCartFailure(failure)
        )
    }

    /**
     * Same positional flags as addRemoveNote: the loader is shown, requiresLogin is false,
     * isJsonArray is null, and the reply is read as a String.
     */
    fun applyCoupon(context: Context, token: TokenModel, couponId: Long, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context, true, false, null, String::class.java,
            body = {
                applyCouponCall(token, couponId)
            },
            success = ApplyCouponSuccess(success),
            failure = ApplyCouponFailure(failure)
        )
    }

    /**
     * Mirrors applyCoupon, with the same flags and String reply, but calls removeCouponCall.
     */
    fun removeCoupon(context: Context, token: TokenModel, couponId: Long, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context, true, false, null, String::class.java,
            body = {
                removeCouponCall(token, couponId)
            },
            success = RemoveCouponSuccess(success),
            failure = RemoveCouponFailure(failure)
        )
    }

    /**
     * Unlike saveVehicleInfo, this call passes requiresLogin false.
     */
    fun saveOrderType(context: Context, token: TokenModel, orderTypeId: Long, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = false, isJsonArray = false, classType = GenericResponse::class.java,
            body = {
                requestSaveOrderType(token, orderTypeId)
            },
            success = SaveOrderTypeSuccessCallback(success),
            failure = SaveOrderTypeFailureCallback(failure)
        )
    }

    /**
     * Passes requiresLogin true, like placeOrder, removeRestrictedItems and estimateDelivery.
     */
    fun saveVehicleInfo(context: Context, token: TokenModel, vehicle: Vehicle, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = true, isJsonArray = false, classType = GenericResponse::class.java,
            body = {
                requestSaveVehicleInfo(token, vehicle)
            },
            success = SaveVehicleInfoSuccessCallback(success),
            failure = SaveVehicleInfoFailureCallback(failure)
        )
    }

    /**
     * itemKeys is forwarded unchanged, so an empty list is still sent as a request.
     */
    fun removeRestrictedItems(context: Context, token: TokenModel, itemKeys: List<Long>, success: (GenericResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = true, isJsonArray = false, classType = GenericResponse::class.java,
            body = {
                removeRestrictedItemsCall(token, itemKeys)
            },
            success = RemoveRestrictedItemsSuccess(success),
            failure = RemoveRestrictedItemsFailure(failure)
        )
    }

    /**
     * The same ScheduleDeliveryRequest is passed on with the token, and the reply is parsed as one
     * ScheduleDeliveryResponse.
     */
    fun estimateDelivery(context: Context, token: TokenModel, req: ScheduleDeliveryRequest, success: (ScheduleDeliveryResponse) -> Unit, failure: (String) -> Unit) {
        callApi(context = context, showLoader = true, requiresLogin = true, isJsonArray = false, classType = ScheduleDeliveryResponse::class.java,
            body = {
                estimateDeliveryCall(token, req)
            },
            success = EstimateDeliverySuccess(success),
            failure = EstimateDeliveryFailure(failure)
        )
    }
}
