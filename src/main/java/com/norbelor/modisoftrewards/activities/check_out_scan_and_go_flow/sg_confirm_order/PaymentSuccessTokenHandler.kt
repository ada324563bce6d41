/*
 * Google Pay success callback that copies the token detail's payment identifier, card network and
 * last four digits onto the order request, then calls placeOrder.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import com.norbelor.modisoftrewards.model.GooglePayTokenDetail
import com.norbelor.modisoftrewards.model.PlaceOrderRequest

internal class PaymentSuccessTokenHandler(private val request : PlaceOrderRequest, private val fragment : SGConfirmOrderFragment) :
    Function1<GooglePayTokenDetail,Unit> {
    override fun invoke(it : GooglePayTokenDetail) {
        // The request object is changed in place, so any other holder of this same reference sees
        // these three fields afterwards.
        request.cardConnectToken = it.providerPaymentIdentifier
        request.cardType = it.cardNetwork
        request.cardLast4Digit = it.cardLast4Digit
        fragment.placeOrder()
    }
}
