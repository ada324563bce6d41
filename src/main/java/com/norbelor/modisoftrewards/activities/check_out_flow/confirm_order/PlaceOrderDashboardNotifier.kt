/*
 * Callback that sends a go-to-dashboard notification through LocalBroadcastManager for the given
 * context, so only receivers registered inside this app process receive it.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.extensions.sendGoToDashboardNotification

internal class PlaceOrderDashboardNotifier(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        LocalBroadcastManager.getInstance(context).sendGoToDashboardNotification()
    }
}
