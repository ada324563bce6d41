/*
 * Converts the received deal array to a list and passes it to the wrapped callback.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.Deal

internal class GetOrderCouponsSuccess(private val success: (List<Deal>) -> Unit) :
    (Array<Deal>) -> Unit {

    override fun invoke(deals: Array<Deal>) {
        success.invoke(deals.toList())
    }

}
