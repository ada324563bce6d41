/*
 * Handles a successful Google Pay token. It copies the provider payment identifier, card network
 * and last four digits into the PlaceOrderRequest it was given. It then calls placeOrder on the
 * fragment, which runs after all three fields are set.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import com.norbelor.modisoftrewards.model.GooglePayTokenDetail
import com.norbelor.modisoftrewards.model.PlaceOrderRequest

internal class HandlePaymentSuccess(
    private val request: PlaceOrderRequest,
    private val fragment: ConfirmOrderFragment
) : (GooglePayTokenDetail) -> Unit {
    override fun invoke(it: GooglePayTokenDetail) {
        request.cardConnectToken = it.providerPaymentIdentifier
        request.cardType = it.cardNetwork
        request.cardLast4Digit = it.cardLast4Digit
        fragment.placeOrder()
    }
}
