/*
 * Passes the place-order response straight through to the wrapped callback, with no processing of
 * its own.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.PlaceOrderResponse

internal class PlaceOrderSuccess(private val success: (PlaceOrderResponse) -> Unit) :
    (PlaceOrderResponse) -> Unit {

    override fun invoke(placeOrderResponse: PlaceOrderResponse) {
        success(placeOrderResponse)
    }

}
