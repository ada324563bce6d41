/*
 * Passes a delivery-estimate response unchanged to the wrapped callback; unlike the cart success
 * handlers, it updates no model first.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.ScheduleDeliveryResponse

internal class EstimateDeliverySuccess(private val success: (ScheduleDeliveryResponse) -> Unit)
    : (ScheduleDeliveryResponse) -> Unit {

    override fun invoke(response: ScheduleDeliveryResponse){
        success.invoke(response)
    }
}
