/*
 * Pay callback that confirms the order at once with the captured payment method, but only when no
 * delivery information is required; otherwise invoking it does nothing.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail

internal class PayClickedConfirm(
    private val isDeliveryInfoRequired: Boolean,
    private val fragment: ConfirmOrderFragment,
    private val selectedPaymentMethod: SelectedPaymentMethodDetail
) : () -> Unit {
    override fun invoke() {
        if (!isDeliveryInfoRequired) {
            fragment.confirmOrder(selectedPaymentMethod)
        }
    }
}
