/*
 * Zero-argument callback that passes null to the fragment's didGotRewardsCartDetail, then calls
 * its refreshView, in that order.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

internal class LoginSuccessRefreshAction(private val fragment : SGConfirmOrderFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.didGotRewardsCartDetail(null)
        fragment.refreshView()
    }
}
