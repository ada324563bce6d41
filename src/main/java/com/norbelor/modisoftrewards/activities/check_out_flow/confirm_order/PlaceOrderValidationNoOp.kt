/*
 * Stateless singleton callback that takes no arguments; invoking it has no effect.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

internal object PlaceOrderValidationNoOp : () -> Unit {
    override fun invoke() {}
}
