/*
 * Payment error callback that shows the message in an alert through showAlert, instead of the
 * toast the address callbacks use.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import com.norbelor.modisoftrewards.extensions.showAlert

internal class HandlePaymentError(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        showAlert(context, it)
    }
}
