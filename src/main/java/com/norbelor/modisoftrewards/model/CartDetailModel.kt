/*
 * Bundles a store, billing and shipping addresses, coupon data and an optional reward cart, and
 * forwards every amount query to that cart, giving 0.0, an empty string or an empty list when no
 * cart is set.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CartDetailModel(
    val store: Store,
    var billingAddress: OrderAddressDetail,
    var shippingAddress: OrderAddressDetail,
    var couponCode: String?,
    var couponDiscount: Double,
    var rewardCartModel: RewardCartModel?
) {

    fun subTotalAmount() = rewardCartModel?.subTotalAmount() ?: 0.0
    fun subTotalAmountString() = rewardCartModel?.subTotalAmountString() ?: ""
    fun taxAmountString() = rewardCartModel?.taxAmountString() ?: ""
    fun totalAmountString(tipAmount: Double) = rewardCartModel?.totalAmountString(tipAmount) ?: ""
    fun feesAndTaxAmountString() = rewardCartModel?.feesAndTaxAmountString() ?: ""
    fun feesAndTaxDetail() = rewardCartModel?.feesAndTaxDetail() ?: run { emptyList<FeesAndTaxDetail>() }
    fun cardAuthAmount(tipAmount: Double) = rewardCartModel?.cardAuthAmount(tipAmount) ?: 0.0
    fun cardAuthAmountString(tipAmount: Double) = rewardCartModel?.cardAuthAmountString(tipAmount) ?: ""

    /**
     * Returns a message explaining why the order cannot be placed, or null when it can. A closed
     * store is checked first, so its message wins even when the cart is missing or invalid.
     */
    fun canPlaceOrder(): String? {
        return when {
            this.store.isStoreClosed -> this.store.storeCloseMsg
            rewardCartModel == null -> MSResources.string(R.string.cart_empty_message)
            else -> rewardCartModel?.canPlaceOrder()
        }
    }

    fun getAddressForCheckOutFlow() = billingAddress
}
