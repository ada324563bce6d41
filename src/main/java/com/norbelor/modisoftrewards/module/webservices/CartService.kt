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

class CartService: BaseService() {


    fun applyDeal(context: Context, request: ApplyDealRequest, success: (AddToCartResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = false, auth = false, clazz = AddToCartResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.applyDeal(request)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) })
    }

    fun addToCart(context: Context, request: AddToCartRequest, success: (AddToCartResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = false, auth = false, clazz = AddToCartResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.addToCart(request)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) })
    }

    fun deleteCart(context: Context, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = false, auth = false, clazz = GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.deleteCart()
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) })
    }

    fun addRemoveNote(context: Context, token: TokenModel, cartId:Long, note:String?,  success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        // Positional arguments follow the order of the named calls: loader shown, no error alert,
        // null auth. The body is read as a raw String.
        callAPi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.addNotesToCartItem(token = token.token, pCartID = cartId, pNote = note)
            },
            onSuccess = { success(GenericResponse(success = (it).equalIgnoreCase("true"))) },
            onFailure = { failure(it) }
        )
    }

    fun addRemoveModifier(context: Context, token: TokenModel, cartId:Long, itemKey:Long, qty:Long,  success: (AddRemoveModifiersResponse) -> Unit, failure: (String?) -> Unit)  {
        callAPi(context = context, showLoader =  true, showErrorAlert = false, auth = false, clazz = AddRemoveModifiersResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.addRemoveModifierToCartItem(token = token.token, pCartID = cartId,  pItemKey = itemKey, pQuantity = qty)
            },
            onSuccess = { it.rewardCartModel?.updateModel(); success(it) },
            onFailure = { failure(it) }
        )
    }

    fun getCartItems(context: Context, token: TokenModel, allData: Boolean, success: (RewardCartModel) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader =  true, showErrorAlert = false, auth = false, clazz = RewardCartModel::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.getCartItems(token.token, allData)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }

    fun getOrderCoupons(context: Context, token: TokenModel, success: (List<Deal>) -> Unit, failure: (String?) -> Unit) {
        // The response is read as an array, and an empty array yields an empty list.
        callAPi(context = context, showLoader = true, showErrorAlert = false, auth = true, clazz = Array<Deal>::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.getOrderCoupons(token.token)
            },
            onSuccess = { success(it.toList()) },
            onFailure = { failure(it) }
        )
    }

    /**
     * The lookup token is built from the request's client code and store id rather than passed in,
     * so both must be set on the request before calling.
     */
    fun placeOrder(context: Context, request: PlaceOrderRequest, success: (PlaceOrderResponse?) -> Unit, failure: (String?) -> Unit) {
        val token = TokenModel(ccode = request.clientCode, locationID = request.storeId)

        // The body is assembled by hand as a map so that absent optional fields are left out
        // entirely instead of being serialized as null.
        val jsonBody = mutableMapOf<String, Any?>()
        jsonBody["CustomerId"] = request.customerId
        jsonBody["CCode"] = request.clientCode
        jsonBody["StoreId"] = request.storeId
        jsonBody["OrderStatusId"] = request.orderStatus.value
        jsonBody["PaymentStatusId"] = request.paymentMethodId
        // Both addresses are always sent, even when the order type does not need shipping.
        jsonBody["BillingAddress"] = request.billingAddress.createRequestData()
        jsonBody["ShippingAddress"] = request.shippingAddress.createRequestData()
        jsonBody["OrderTypeId"] = request.orderTypeId
        jsonBody["IsDirectCapture"] = request.isDirectCapture
        jsonBody["MinAgeCheck"] = request.minAgeCheck

        // Optional fields are only sent when present
        request.cardConnectToken?.let { if (it.isNotEmpty()) jsonBody["CardToken"] = it }
        // The card id is widened to Long before it goes into the map.
        request.cardPKID?.let { jsonBody["CardPKID"] =  it.toLong() }
        request.cardType?.let { if (it.isNotEmpty()) jsonBody["CardType"] = it }
        request.cardLast4Digit?.let {if (it.isNotEmpty()) jsonBody["CardLastDigit"] = it }
        request.pickupTime?.let { jsonBody["PickupTime"] = it }
        // If date formatting yields null, an empty string is still sent under this key, so the key
        // is present whenever a pickup date exists.
        request.pickupDate?.let {jsonBody["PickupDate"] = it.toString(EnumDateFormat.formate6, false) ?: "" }
        request.deliveryTime?.let { jsonBody["DeliveryTime"] = it }
        // Same rule as the pickup date: a failed format sends "" rather than dropping the key.
        request.deliveryDate?.let { jsonBody["DeliveryDate"] = it.toString(EnumDateFormat.formate6, false) ?: "" }
        // The tip is converted to Double so Gson writes it as a JSON number.
        request.tipAmount?.let { jsonBody["TipAmount"] = it.toDouble() }
        request.customerAge?.let { jsonBody["CustomerAge"] = it }
        request.allowContactlessDelivery?.let { jsonBody["AllowContactlessDelivery"] = it }
        request.allowUnattendedDelivery?.let { jsonBody["AllowUnattendedDelivery"] = it }

        val gson = GsonBuilder().disableHtmlEscaping().setPrettyPrinting().create()
        val requestJson = gson.toJson(jsonBody)

        callAPi(context = context,  showLoader = true, showErrorAlert = true, auth = false, clazz = PlaceOrderResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.placeOrder(token.token, requestJson)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }

    /**
     * Context may be null here, unlike the other calls. showLoader is left to the caller.
     */
    fun getCart(context: Context?, showLoader:Boolean, success: (Store?) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context,  showLoader = showLoader, showErrorAlert = false, auth = true, clazz = Array<Store>::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.getCart()
            },
            onSuccess = { success(it.firstOrNull()) },
            onFailure = { failure(it) }
        )
    }

    fun applyCoupon(context: Context, token: TokenModel, couponId: Long, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        // The result is read the same way as addRemoveNote: a "true" body in any case means
        // success.
        callAPi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.applyCoupon(token.token, couponId)
            },
            onSuccess = { success(GenericResponse(success = (it).equalIgnoreCase("true"))) },
            onFailure = { failure(it) }
        )
    }

    fun removeCoupon(context: Context, token: TokenModel, couponId: Long, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        // Same string handling as applyCoupon.
        callAPi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.removeCoupon(token.token, couponId)
            },
            onSuccess = { success(GenericResponse(success = (it).equalIgnoreCase("true"))) },
            onFailure = { failure(it) }
        )
    }

    fun saveOrderType(context: Context, token: TokenModel, orderTypeId: Long, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = false, auth = false, clazz = GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.saveOrderType(token.token, orderTypeId)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }

    fun saveVehicleInfo(context: Context, token: TokenModel, vehicle: Vehicle, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = true, auth = false, clazz = GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.saveVehicleInfo(token.token, vehicle)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }

    fun removeRestrictedItems(context: Context, token: TokenModel, itemKeys: List<Long>, success: (GenericResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = true, auth = false, clazz = GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.removeRestrictedItems(token.token, itemKeys)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }

    fun estimateDelivery(context: Context, token: TokenModel, req: ScheduleDeliveryRequest, success: (ScheduleDeliveryResponse) -> Unit, failure: (String?) -> Unit) {
        callAPi(context = context, showLoader = true, showErrorAlert = true, auth = false, clazz = ScheduleDeliveryResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.estimateDelivery(token.token, req)
            },
            onSuccess = { success(it) },
            onFailure = { failure(it) }
        )
    }
}
