/*
 * Order holds one order read from JSON, with Gson field names given by the SerializedName
 * annotations, and adds display helpers and rules for which actions are allowed. After the data is
 * loaded, doInitialConfig must run once to prepare the addresses, drop modifier rows from the
 * top-level item list and attach them to their parent items. The formatting methods turn the
 * stored amounts into strings with a dollar prefix through toAmountString. The permission checks
 * look up the status, type and payment ids through the msconstants enums.
 */
package com.norbelor.modisoftrewards.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.getOrderStatusTypeColor
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderStatusTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService
import java.util.Date

@Suppress("PropertyName")
class Order(
    @SerializedName("Id")
    var id: Long,

    @SerializedName("POSTransactionId")
    val posTransactionId: Long,

    @SerializedName("TransactionDate")
    var transactionDate: Date? = null,

    @SerializedName("GrossAmount")
    val grossAmount: Double,

    @SerializedName("NetAmount")
    var netAmount: Double,

    @SerializedName("DiscountAmount")
    val discountAmount: Double,

    @SerializedName("CouponAmount")
    val couponAmount: Double,

    @SerializedName("RedeemAmount")
    val redeemAmount: Double,

    @SerializedName("TaxAmount")
    val taxAmount: Double,

    @SerializedName("StoreId")
    val storeId: Long,

    @SerializedName("StoreName")
    val storeName: String,

    @SerializedName("ClientCode")
    val clientCode: Long,

    @SerializedName("CustomerId")
    val customerId: Long,

    @SerializedName("OrderStatusId")
    var orderStatusId: Long,

    @SerializedName("PaymentStatusId")
    val paymentStatusId: Long,

    @SerializedName("BillingAddress")
    var billingAddress: OrderAddressDetail? = null,

    @SerializedName("ShippingAddress")
    var shippingAddress: OrderAddressDetail? = null,

    @SerializedName("StoreInfo")
    var storeInfo: StoreInfo? = null,

    @SerializedName("TransactionSaleItems")
    var items: List<OrderItem>,

    @SerializedName("OnlineCharges")
    var onlineCharges: List<OnlineCharge>,

    @SerializedName("OrderTypeId")
    var orderTypeId: Long,

    @SerializedName("OrderTypeText")
    var orderTypeName: String,

    @SerializedName("OrderStatusText")
    var orderStatus: String,

    @SerializedName("IsCustomerAtStore")
    var isCustomerAtStore: Boolean,

    @SerializedName("VehicleMakeText")
    var vehicleMake: String,

    @SerializedName("VehicleTypeText")
    var vehicleType: String,

    @SerializedName("VehicleColorCodeText")
    var vehicleColorCode: String,

    @SerializedName("VehicleColorNameText")
    var vehicleColorName: String,

    @SerializedName("PickupDate")
    var pickupDate: Date? = null,

    @SerializedName("DisplayPickupTime")
    var pickupTimeDisplay: String,

    @SerializedName("DeliveryDate")
    var deliveryDate: Date? = null,

    @SerializedName("DisplayDeliveryTime")
    var deliveryTimeDisplay: String,

    @SerializedName("TipAmount")
    val tipAmount: Double,

    @SerializedName("CardLast4Digit")
    val cardLast4Digit: String,

    @SerializedName("CardType")
    val cardType: String,

    @SerializedName("PaymentTypeText")
    var paymentTypeText: String,

    @SerializedName("AllowContactlessDelivery")
    var allowContactlessDelivery: Boolean,

    @SerializedName("AllowUnattendedDelivery")
    var allowUnattendedDelivery: Boolean,

    @SerializedName("DeliveryDetails")
    var deliveryDetails: List<DeliveryDetail>,

    @SerializedName("Latitude")
    val latitude: Double,

    @SerializedName("Longitude")
    val longitude: Double,

    @SerializedName("StoreLogo")
    var storeLogoUrl: String,

    @SerializedName("CouponData")
    var couponData: List<OrderRedeemInfo>,

    @SerializedName("RedeemData")
    var redeemData: List<OrderRedeemInfo>,
) {
    // Gives every field a zero, empty-string, null or empty-list default, so an Order can be built
    // with no data at all.
    constructor() : this(
        0,
        0,
        null,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        0,
        "",
        0,
        0,
        0,
        0,
        null,
        null,
        null,
        emptyList(),
        emptyList(),
        0,
        "",
        "",
        false,
        "",
        "",
        "",
        "",
        null,
        "",
        null,
        "",
        0.0,
        "",
        "",
        "",
        false,
        false,
        emptyList<DeliveryDetail>(),
        0.0,
        0.0,
        "",
        emptyList<OrderRedeemInfo>(),
        emptyList<OrderRedeemInfo>()
    )

    // Sorts items by id, highest first, and splits them into modifiers and sale lines. It keeps
    // the non-discount sale lines, then adds the coupon-discount lines after them. Each kept item
    // gets the modifiers whose modifierLinkedItemKey equals its lineId. For example, with ids 5
    // (sale, lineId A), 7 (modifier linked to A) and 9 (sale), the result is [9, 5], 5 gets [7]
    // and 9 gets nothing. Run it only once: a second call finds no modifiers left in items and
    // resets every item's modifiers to empty.
    fun doInitialConfig() {
        // Each address is set up only when present, so a null address stays null.
        billingAddress?.initializeMSAddressForOrderDetail()
        shippingAddress?.initializeMSAddressForOrderDetail()

        val orderItems  = items.sortedByDescending { orderItem -> orderItem.id }
        val modifierItems  = orderItems.filter { orderItem -> orderItem.isModifierItem() }
        val saleItems  = orderItems.filter { orderItem -> !orderItem.isModifierItem() }
        val nonDiscountItems  = saleItems.filter { orderItem -> !orderItem.isDiscountLineItem() }
        val couponLineItems  = saleItems.filter { orderItem -> orderItem.isCouponDiscLine }
        val finalItems = ArrayList<OrderItem>()
        finalItems.addAll(nonDiscountItems)
        finalItems.addAll(couponLineItems)
        finalItems.forEach { item ->
            item.modifiers = modifierItems.filter { modifierItem ->
                modifierItem.modifierLinkedItemKey == item.lineId
            }
        }
        // Replaces the list read from JSON, so modifier rows are no longer reachable as top-level
        // items.
        items = finalItems
    }

    // Maps the raw orderStatusId to its enum, and isCustomerAtStoreAllowed and the status color
    // both use this result.
    fun getEnumOrderStatusTypeId(): EnumOrderStatusTypeId = EnumOrderStatusTypeId.get(orderStatusId)

    fun getOrderStatusTypeColor(context: Context):Int = context.getOrderStatusTypeColor(getEnumOrderStatusTypeId())

    // Reads paymentStatusId and is used only by isCardPayment to decide whether cancelling is
    // blocked.
    private fun getEnumPaymentMethod(): EnumPaymentMethod = EnumPaymentMethod.get(paymentStatusId)

    fun paymentMethodString(): String = paymentTypeText

    fun discountAmountString(): String = discountAmount.toAmountString(includeDollarPrefix = true)

    fun couponAmountString(): String = couponAmount.toAmountString(includeDollarPrefix = true)

    fun redeemAmountString(): String = redeemAmount.toAmountString(includeDollarPrefix = true)

    fun grossAmountString(): String = grossAmount.toAmountString(includeDollarPrefix = true)
    fun tipAmountString(): String = tipAmount.toAmountString(includeDollarPrefix = true)
    private fun taxAmountString(): String = taxAmount.toAmountString(includeDollarPrefix = true)
    // Adds tax to the sum of all online charges; with tax 1.20 and charges 0.50 and 0.30 the
    // result is 2.00, and with no charges it is just the tax.
    private fun feesAndTaxAmount(): Double = taxAmount + onlineCharges.sumOf { it.amount }
    fun feesAndTaxAmountString(): String = feesAndTaxAmount().toAmountString(includeDollarPrefix = true)
    fun netAmountString(): String = netAmount.toAmountString(includeDollarPrefix = true)

    // The first entry is always the estimated tax, followed by one entry per online charge in list
    // order, so the list holds onlineCharges.size + 1 entries.
    fun feesAndTaxDetail(): List<FeesAndTaxDetail> {
        val fees = mutableListOf<FeesAndTaxDetail>()
        //tax
        fees.add(FeesAndTaxDetail( MSResources.string(R.string.estimated_tax_text) + ": ${taxAmountString()}", MSResources.string(R.string.tax_description_text)))
        //other
        onlineCharges.forEach { onlineCharge ->
            fees.add(FeesAndTaxDetail(onlineCharge.desc + ": " + onlineCharge.amountString(), onlineCharge.longDesc))
        }
        return fees
    }


    // Works on items as they currently are, so the result contains modifier rows if
    // doInitialConfig has not yet run.
    fun getNonCouponLineItems() :List<OrderItem> {
        return items.filter { orderItem -> !orderItem.isCouponDiscLine }
    }

    // Returns couponData whenever it has entries and coupon-discount order items otherwise, which
    // is why the result is List<Any>. Callers must check the element type before using each entry.
    fun getCouponLineItems() :List<Any> {
        return if (couponData.isNotEmpty()) {
            couponData
        }
        else {
            items.filter { orderItem -> orderItem.isCouponDiscLine }
        }
    }

    // All three conditions must hold: the status is New or OrderReady, the order type allows the
    // at-store view, and the customer is not already marked at the store.
    fun isCustomerAtStoreAllowed(): Boolean {
        val orderStatus = getEnumOrderStatusTypeId()
        return (orderStatus == EnumOrderStatusTypeId.New || orderStatus == EnumOrderStatusTypeId.OrderReady) && EnumOrderTypeId.isShowAtStoreViewForOrderTypeId(orderTypeId) && !isCustomerAtStore
    }

    // Cancelling is allowed only while the order is still New and the payment method is not a
    // card.
    fun isCancelOrderAllowed(): Boolean {
        return orderStatusId == EnumOrderStatusTypeId.New.value && !isCardPayment()
    }

    fun isRepeatOrderAllowed(): Boolean {
        return EnumOrderTypeId.isRepeatOrderAllowedForOrderTypeId(orderTypeId)
    }

    // Returns an empty string only when both parts are empty; if just one is missing, the other
    // still prints, for example "(Visa )" for a card type with no digits.
    fun getCardInfo(): String {
        return if (cardLast4Digit.isEmpty() && cardType.isEmpty()) {
            ""
        } else {
            String.format("(%s %s)", cardType, cardLast4Digit)
        }
    }

    // Delegates to EnumOrderTypeId, so whether a QR code is shown depends only on orderTypeId.
    fun shouldShowQRCodeForOrderTypeId(): Boolean {
        return EnumOrderTypeId.isShowQRCodeForOrderTypeId(orderTypeId)
    }

    // Builds the token from the order's clientCode and storeId.
    fun tokenModel(): TokenModel {
        return TokenModel(clientCode, storeId)
    }

    // The URL is built before the check, but the check uses the raw storeLogoUrl: an empty value
    // returns null, and any other value returns the trimmed result of createImageUrl.
    fun getStoreLogoImageUrl(): String? {
        val imageUrl = NorbelorApiService.createImageUrl(storeLogoUrl).trim()
        return if (storeLogoUrl.isEmpty()) {
            null
        } else {
            imageUrl
        }
    }

    //Private Methods

    private fun isCardPayment(): Boolean {
        return getEnumPaymentMethod().isCardPayment()
    }
}
