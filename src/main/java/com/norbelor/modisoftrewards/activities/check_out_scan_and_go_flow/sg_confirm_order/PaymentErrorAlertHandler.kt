/*
 * String callback that passes each message it receives, together with the context given at
 * construction, to showAlert.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.content.Context

import com.norbelor.modisoftrewards.extensions.showAlert

internal class PaymentErrorAlertHandler(private val context : Context) :
    Function1<String,Unit> {
    override fun invoke(it : String) {
        showAlert(context, it)
    }
}
