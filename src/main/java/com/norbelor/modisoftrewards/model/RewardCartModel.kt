/*
 * Holds a cart snapshot that Gson fills from server JSON, using the field names given in each
 * SerializedName. updateModel turns the flat line list into top-level items, each with its
 * modifier and promo lines attached, and replaces cartItems with that list. Lookups, counts and
 * the order check all read from cartItems after that point. The amount helpers format server
 * totals without recomputing them. Order-type checks go to EnumOrderTypeId, and the tip and Google
 * Pay values are built fresh from the stored settings each time they are read.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.extensions.toAmountStringBasedOnType
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentProcessor
import com.norbelor.modisoftrewards.module.msresources.MSResources

class RewardCartModel(
    @SerializedName("DiscountTotal")
    val discountTotal: Double,
    @SerializedName("CouponTotal")
    val couponTotal: Double,
    @SerializedName("InstantRedeemTotal")
    val instantRedeemTotal: Double,
    @SerializedName("SubTotal")
    val subTotal: Double,
    @SerializedName("Tax")
    val tax: Double,
    @SerializedName("Total")
    val total: Double,
    @SerializedName("CartItems")
    var cartItems: List<CartItem>,
    @SerializedName("OnlineCharges")
    var onlineCharges: List<OnlineCharge>,
    @SerializedName("CouponData")
    var couponData: List<OrderRedeemInfo>,
    @SerializedName("OrderTypeID")
    var orderTypeId: Long,
    @SerializedName("OrderType")
    var orderType: String,
    @SerializedName("VehicleMakeID")
    val vehicleMakeId: Long,
    @SerializedName("VehicleMake")
    var vehicleMake: String,
    @SerializedName("VehicleTypeID")
    var vehicleTypeId: Long,
    @SerializedName("VehicleType")
    var vehicleType: String,
    @SerializedName("VehicleColorID")
    val vehicleColorId: Long,
    @SerializedName("VehicleColorCode")
    var vehicleColorCode: String,
    @SerializedName("VehicleColorName")
    var vehicleColorName: String,
    @SerializedName("AuthBuffer")
    var authBuffer: Double,
    @SerializedName("Address")
    var msAddress: MSAddress?,
    @SerializedName("PayMethods")
    var paymentMethods: List<PaymentMethod>,
    @SerializedName("IsShowOtherTipAmount")
    var isShowOtherTipAmount:Boolean,
    @SerializedName("TipAmounts")
    var tipAmounts:List<Double>,
    @SerializedName("IsTipInPercent")
    var isTipInPercent:Boolean,
    @SerializedName("ServerDate")
    val serverDate: String,
    @SerializedName("YearCheck")
    val yearCheck: Long,
    @SerializedName("IsShowMinAge")
    val isShowMinAge:Boolean,
    @SerializedName("MinAgeMessage")
    val minAgeMessage:String,
    @SerializedName("DeliveryRadius")
    val deliveryRadius:Double,
    @SerializedName("EnumProcessor")
    val paymentProcessor:Long,
    @SerializedName("StripePublishKey")
    val stripePublishKey:String,
    @SerializedName("StripeAccountId")
    val stripeAccountId:String
) {

    // Sets every total and id to zero, every list to empty and every string to empty, and leaves
    // msAddress as the only null value.
    constructor() : this(
        0.0, 0.0, 0.0, 0.0, 0.0, 0.0, emptyList(), emptyList(), emptyList(), 0L, "",
        0L, "", 0L, "", 0L, "", "", 0.0, null, emptyList(),
        false, emptyList(), false, "",
        0L, false, "",
        0.0, 0L, "", "")

    fun updateModel() {
        // Sorting by id in descending order means each list below, and the final cartItems, lists
        // newer lines first.
        val reverse = cartItems.sortedByDescending { it.id }
        val modifiers = reverse.filter { it.isModifierItem }
        val promoLines = reverse.filter { it.isPromoDiscLine }
        var items = reverse.filter { !it.isModifierItem }
        // Drops discount lines but then adds coupon discount lines after all other items. For ids
        // 9 (item), 8 (coupon line) and 7 (item), the result is 9, 7, 8.
        items = items.filter { !it.isDiscountLineItem } + items.filter { it.isCouponDiscLine }

        for(item in items){
            // A child line belongs to the parent whose id equals its modifierLinkedItemKey. A
            // child whose parent is not in items is left out of the new cartItems.
            item.modifiers = modifiers.filter { it.modifierLinkedItemKey == item.id }
            item.promoDiscountLines =  promoLines.filter { it.modifierLinkedItemKey == item.id }
        }
        // After this assignment, modifier and promo lines are reachable only through their parent
        // items.
        cartItems = items

    }

    fun discountTotalAmountString(): String {
        return discountTotal.toAmountString(true)
    }

    fun couponsTotalAmountString(): String {
        return couponTotal.toAmountString(true)
    }

    fun redeemTotalAmountString(): String {
        return instantRedeemTotal.toAmountString(true)
    }

    fun subTotalAmount(): Double {
        return subTotal
    }

    fun subTotalAmountString(): String {
        return subTotalAmount().toAmountString(true)
    }

    fun taxAmountString(): String {
        return tax.toAmountString(true)
    }

    // Adds every online charge to the tax. With tax 1.20 and charges 0.50 and 1.00, the result is
    // 2.70. This does not feed into total, which comes from the server.
    private fun feesAndTaxAmount(): Double {
        return tax + onlineCharges.sumOf { it.amount }
    }

    fun feesAndTaxAmountString(): String {
        return feesAndTaxAmount().toAmountString(true)
    }

    fun totalAmount(tipAmount: Double): Double {
        return total + tipAmount
    }

    fun totalAmountString(tipAmount: Double): String {
        return totalAmount(tipAmount).toAmountString(true)
    }

    // Builds the tax row first, then one row per online charge in list order. Each row pairs a
    // "label: amount" line with a longer description.
    fun feesAndTaxDetail(): List<FeesAndTaxDetail> {
        val details = ArrayList<FeesAndTaxDetail>()
        val taxString = "${MSResources.string(R.string.estimated_tax_text)}: ${taxAmountString()}"
        details.add(FeesAndTaxDetail(taxString, MSResources.string(R.string.tax_description_text)))
        for (fee in onlineCharges) {
            details.add(FeesAndTaxDetail("${fee.desc}: ${fee.amountString()}", fee.longDesc))
        }
        return details
    }

    // Adds authBuffer on top of the total plus tip. With total 20.00, tip 3.00 and buffer 5.00,
    // the card is authorised for 28.00.
    fun cardAuthAmount(tipAmount : Double):Double{
        return totalAmount(tipAmount) + authBuffer
    }

    fun cardAuthAmountString(tipAmount : Double):String{
        return cardAuthAmount(tipAmount).toAmountStringBasedOnType(true)
    }

    // Matches on itemKey, not the line id, so with repeated items it returns the first line in
    // cartItems order.
    fun getCartItemWithItemKey(itemKey : Long) : CartItem? {
        return cartItems.find { it.itemKey == itemKey }
    }

    fun getCartItem(cartId:Long): CartItem?{
        return cartItems.find { it.id == cartId }
    }

    fun getAddedModifiers(cartId: Long):List<CartItem>{
        // An unknown cartId gives an empty list instead of null.
        return getCartItem(cartId)?.getAddedModifiers()?: emptyList()
    }

    fun getAddedModifiersCountInfo(cartId: Long):Map<Long,Long>{
        return getCartItem(cartId)?.addedModifiersCountInfo?: LinkedHashMap()
    }

    fun isVehicleInfoAdded(): Boolean {
        // All three ids must be positive. The zero defaults from the no-arg constructor count as
        // not added.
        return vehicleMakeId > 0 && vehicleTypeId > 0 && vehicleColorId > 0
    }

    fun isScanAndGoCheckoutType():Boolean{
        return EnumOrderTypeId.isScanAndGoCheckoutType(orderTypeId)
    }

    fun isVehicleInfoRequiredForSelectedOrderType():Boolean {
        return EnumOrderTypeId.isVehicleInfoRequiredForOrderTypeId(orderTypeId)
    }

    fun isPickupInfoRequiredForSelectedOrderType():Boolean {
        return EnumOrderTypeId.isPickInfoRequiredForOrderTypeId(orderTypeId)
    }

    fun isDeliveryInfoRequiredForSelectedOrderType():Boolean {
        return EnumOrderTypeId.isDeliveryInfoRequiredForOrderTypeId(orderTypeId)
    }

    private fun isTipRequiredForSelectedOrderType(): Boolean {
        // Needs both an order type that takes tips and at least one option to show, either a
        // preset amount or the "other" entry.
        return EnumOrderTypeId.isTipRequiredForOrderTypeId(orderTypeId) && (isShowOtherTipAmount || tipAmounts.isNotEmpty())
    }

    fun isPayAtStoreOptionValidForOrderTypeId():Boolean {
        return EnumOrderTypeId.isPayAtStoreOptionValidForOrderTypeId(orderTypeId)
    }

    fun maxDistanceAllowedForOrderTypeId() : Double {
        // A result of 0.0 stands for order types that have no distance limit.
        return if (EnumOrderTypeId.isDistanceRestrictionForOrderTypeId(orderTypeId)) deliveryRadius else 0.0
    }

    fun isAgeVerificationRequired() :Boolean{
        // An empty serverDate or a non-positive yearCheck turns the check off even when
        // isShowMinAge is set.
        return isShowMinAge && yearCheck > 0 && serverDate.isNotEmpty()
    }

    // Percentages and other tip types are worked out against subTotal, through TipAmountDetail.
    fun calculateTipAmount(tipAmountDetail: TipAmountDetail, customTipAmount : Double) :Double {
        return tipAmountDetail.calculateTipAmount(subTotalAmount(),customTipAmount)
    }

    // Creates new objects on every read, so a selection made on an earlier result is not carried
    // over.
    val tipAmountDetails: List<TipAmountDetail> get() {

        if(!isTipRequiredForSelectedOrderType()){
            return emptyList()
        }

        val tipDetails = tipAmounts.map {
            val tipAmountString = it.toAmountStringBasedOnType(false)
            // Percent tips show as "15%" and fixed tips as "$3", with the number formatted by
            // toAmountStringBasedOnType.
            val tipName = if(isTipInPercent) {
                "${tipAmountString}%"
            } else {
                "$${tipAmountString}"
            }
            TipAmountDetail(tipName, it, false, isTipInPercent, false)
        }.toMutableList()

        // Prefers a fixed 3.0 tip as the default. Because every entry takes isTipInPercent, in
        // percent mode this always falls back to the first preset, for example "10%" from [10, 15,
        // 20].
        val defaultTip = tipDetails.firstOrNull { !it.isTipPercent && it.value == 3.0 }?: tipDetails.firstOrNull()
        defaultTip?.isSelected = true
        // The "other" entry is added after the default is chosen, so it is never preselected. Its
        // value is 0.0.
        if(isShowOtherTipAmount){
            tipDetails.add(TipAmountDetail(MSResources.string(R.string.other_text), 0.0, true, isTipInPercent, false))
        }
        return tipDetails
    }

    val nonCouponLineItems: List<CartItem> get() {
        return cartItems.filter { !it.isCouponDiscLine }
    }

    val couponLineItems: List<OrderRedeemInfo> get() {
        return couponData
    }

    // Returns null when the order can go ahead, otherwise the first error message. An empty cart
    // is reported before any item is checked.
    fun canPlaceOrder():String?{
        if(cartItems.isEmpty()){
            return  MSResources.string(R.string.cart_empty_message)
        }
        for(orderItem in cartItems){
            val error = orderItem.canPlaceOrder()
            if(error != null){
                return error
            }
        }
        return null
    }

    val googlePayGateway: String get() {
        return getEnumPaymentProcessor().googlePayGateWay()
    }

    // Gateway merchant id handed to Google Pay for the selected payment processor
    val googlePayGatewayId: String get() {
        // Stripe gets the publishable key and account id joined by a slash. Processors other than
        // the two listed get an empty string.
        return when(getEnumPaymentProcessor()){
            EnumPaymentProcessor.CardConnect -> "YOUR_GATEWAY_MERCHANT_ID"
            EnumPaymentProcessor.Stripe -> "${stripePublishKey}/${stripeAccountId}"
            else -> ""
        }
    }

    fun getEnumPaymentProcessor() : EnumPaymentProcessor{
        return EnumPaymentProcessor.get(paymentProcessor)
    }

    val itemCountInfo: Map<Long,Long> get() {
        // A LinkedHashMap keeps keys in the order their first line appears in cartItems.
        val itemCountInfoMap = LinkedHashMap<Long,Long>()
        val groupedData  =  cartItems.groupBy { it.itemKey }
        for ((key,value) in groupedData){
            // Adds up the quantities of all lines that share an itemKey. Lines with key 7 and
            // quantities 1 and 2 give 7 → 3.
            val quantityCount = value.sumOf { it.quantity }
            itemCountInfoMap[key] = quantityCount
        }
        return itemCountInfoMap
    }

    fun getItemsCategoryIds(): List<Long>{
        // Gives one entry per cart line, in order, so a category appears again for each line in
        // it.
        return cartItems.map { it.categoryId }
    }
}
