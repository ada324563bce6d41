/*
 * Before passing an add-to-cart response on, it calls updateModel on the response's cart model;
 * when that model is null, the update is skipped.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.AddToCartResponse

internal class AddToCartSuccess(private val success: (AddToCartResponse) -> Unit)
    : (AddToCartResponse) -> Unit {

    override fun invoke(response: AddToCartResponse){
        response.rewardCartModel?.updateModel()
        success.invoke(response)
    }
}
