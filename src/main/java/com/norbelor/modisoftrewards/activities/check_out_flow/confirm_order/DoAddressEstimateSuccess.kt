/*
 * Success callback for the delivery estimate. When the response carries an error message, it shows
 * that message as a toast. Otherwise it confirms the order on the fragment with the payment method
 * captured at construction.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.ScheduleDeliveryResponse
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail

internal class DoAddressEstimateSuccess(
    private val context: Context,
    private val fragment: ConfirmOrderFragment,
    private val selectedPaymentMethod: SelectedPaymentMethodDetail
) : (ScheduleDeliveryResponse) -> Unit {
    override fun invoke(response: ScheduleDeliveryResponse) {
        // confirmOrder sits behind the elvis operator, so it runs when messageIfError is null and
        // let is skipped.
        response.messageIfError?.let { err ->
            context.showToast(err)
        } ?: fragment.confirmOrder(selectedPaymentMethod)
    }
}
