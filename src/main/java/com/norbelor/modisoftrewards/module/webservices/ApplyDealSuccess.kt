/*
 * Handles a deal response the same way as an add-to-cart response: it updates the cart model when
 * one is present, then passes the response on.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.AddToCartResponse

internal class ApplyDealSuccess(private val success: (AddToCartResponse) -> Unit)
    : (AddToCartResponse) -> Unit {

    override fun invoke(response: AddToCartResponse){
        response.rewardCartModel?.updateModel()
        success.invoke(response)
    }
}
