/*
 * Holds the checkout confirmation state for one store and order address, meaning the order types,
 * pickup and delivery time choices, payment method, cart, tip and profile flags, and updates the
 * selected tip index and tip amount together.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.TimeRangeSelectedModel
import com.norbelor.modisoftrewards.model.OrderAddressDetail
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TipAmountDetail

class ConfirmOrderViewModel(val store: Store, val orderAddressDetail: OrderAddressDetail) {

    var orderTypes: List<OrderType> = emptyList()
    /**
     * -1 means no tip option is selected, and resetTipDetail restores this value.
     */
    var currentSelectedIndex = -1
    var pickupInfoSelectedModel: TimeRangeSelectedModel? = null
    var deliveryInfoSelectedModel: TimeRangeSelectedModel? = null
    var selectedPaymentMethodDetail: SelectedPaymentMethodDetail? = null
    var rewardCartModel: RewardCartModel? = null
    var tipAmount: Double? = null
    var isAllowUnattendedDelivery = false
    var isCompleteProfileAlertViewDisplayed = false
    var verifiedDate: String? = null

    fun applyTipAmount(tipAmountDetail: TipAmountDetail, value: Double, index: Int, ) {
        currentSelectedIndex = index
        // With no cart set, the tip falls back to 0.0 instead of null, but the index is still
        // recorded.
        tipAmount = rewardCartModel?.calculateTipAmount(tipAmountDetail, value) ?: 0.0
    }

    /**
     * Returns the index and the amount to their no-tip values in the same call.
     */
    fun resetTipDetail() {
        currentSelectedIndex = -1
        tipAmount = 0.0
    }

    fun getAddressForCheckOutFlow(): OrderAddressDetail = orderAddressDetail
}
