/*
 * Carries everything needed to place an order: customer, store, addresses, payment, pickup or
 * delivery timing, tip, age-check values and delivery preferences. It also derives a readable
 * label for the chosen payment method.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.formatCardDetail
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msconstants.EnumRewardsOrderStatus

import java.util.Date

data class PlaceOrderRequest(
    val customerId: Long,
    val clientCode: Long,
    val storeId: Long,
    val billingAddress: OrderAddressDetail,
    val shippingAddress: OrderAddressDetail,
    val paymentMethodId: Long,
    val orderStatus: EnumRewardsOrderStatus,
    val orderTypeId: Long,
    var cardConnectToken: String?,
    val pickupDate: Date?,
    val pickupTime: String?,
    val deliveryDate: Date?,
    val deliveryTime: String?,
    val tipAmount: Double?,
    val customerAge: String?,
    var cardType: String?,
    var cardLast4Digit: String?,
    val isDirectCapture: Boolean,
    val minAgeCheck: Long,
    var cardPKID: Long?,
    var allowContactlessDelivery: Boolean?,
    var allowUnattendedDelivery: Boolean?
) {

    val paymentMethodInfo: String get() {
        var payMethodInfo = EnumPaymentMethod.get(paymentMethodId).stringValue()

        // Joining both nullable card fields, with empty defaults, lets one length check cover
        // them. The card suffix is added when either field is non-empty, so a card type with no
        // last four digits still gets one.
        val cardInfo = (this.cardLast4Digit ?: "") + (this.cardType ?: "")
        if (cardInfo.length > 0){
            payMethodInfo += String.format(" (%s)", formatCardDetail(cardType = this.cardType ?: "", cardLast4Digit = this.cardLast4Digit ?: ""))
        }
        return payMethodInfo

    }

}
