/*
 * Calls updateModel on the received cart model, then hands that same instance to the wrapped
 * callback.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.RewardCartModel

internal class GetCartItemsSuccess(private val success: (RewardCartModel) -> Unit) : (RewardCartModel) -> Unit {

    override fun invoke(it: RewardCartModel) {
        it.updateModel()
        success.invoke(it)
    }

}
