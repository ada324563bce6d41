/*
 * Zero-argument callback that gets the LocalBroadcastManager for the stored context and sends the
 * go-to-dashboard notification through it, so delivery stays inside the app process.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.extensions.sendGoToDashboardNotification

internal class PlaceOrderDashboardAction(private val context : Context) :
    () -> Unit {
    override fun invoke() {
        LocalBroadcastManager.getInstance(context).sendGoToDashboardNotification()
    }
}
