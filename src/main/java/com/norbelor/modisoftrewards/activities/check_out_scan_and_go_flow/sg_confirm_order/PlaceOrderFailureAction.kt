/*
 * Singleton zero-argument callback that has no effect when it is invoked.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

internal object PlaceOrderFailureAction : () -> Unit {
    override fun invoke() = Unit
}
