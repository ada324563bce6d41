/*
 * Singleton zero-argument callback whose invocation does nothing and returns Unit.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

internal object PlaceOrderNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
