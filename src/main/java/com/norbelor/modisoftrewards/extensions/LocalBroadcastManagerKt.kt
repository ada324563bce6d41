/*
 * Turns app events into local broadcasts, where each event is an Intent with a fixed "k…" action
 * string. Every typed sender below hands its action and payload to broadcast, which builds the
 * Intent and sends it through the manager it is called on. Payloads always sit under the single
 * key "KeyViewModel": model objects go as JSON strings from objectToJsonString, while counts,
 * flags and IDs go as raw values. A receiver must match both the action string and that key, and
 * must parse JSON where the sender used it.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.model.ContinueShoppingNotification
import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.OrderStatusChangeNotification

/**
 * Sends a local broadcast with the given action, copying each extra into the intent.
 * */
fun androidx.localbroadcastmanager.content.LocalBroadcastManager.broadcast(action: String, extras: Map<String, Any>? = null) {
    val intent = Intent()
    intent.action = action
    // With null extras, the Intent carries only its action, so receivers get no "KeyViewModel"
    // entry.
    extras?.let{
        val entries: Set<Map.Entry<String, Any>> = it.entries
        entries.forEach { entry ->
            intent.addExtra(entry.key, entry.value)
        }
    }

    // LocalBroadcastManager delivers within the app process only, to receivers registered for this
    // action.
    sendBroadcast(intent)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendCartChangedNotification(count: Int) {
    // The count goes as an Int rather than JSON, so receivers read it as an integer extra.
    broadcast("kCartChanged", extras = mapOf("KeyViewModel" to count))
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendUserSignInNotification() {
    broadcast("kUserSignIn", extras = null)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendUserSignOutNotification() {
    broadcast("kUserSignOut", extras = null)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendContinueShoppingNotification(obj: com.norbelor.modisoftrewards.model.ContinueShoppingNotification?) {
    // A null obj sends the action with no extras at all, so receivers must handle a missing key.
    val extra: Map<String, Any>? = if (obj == null) null else mapOf("KeyViewModel" to obj.objectToJsonString())
    broadcast("kContinueShopping", extras = extra)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendRegularCheckOutFlowNotification() {
    broadcast("kRegularCheckOutFlow", extras = null)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendScanAndGoCheckOutFlowNotification(obj: SGConfirmOrderViewModel) {
    broadcast("kScanAndGoCheckOutFlow", extras= mapOf("KeyViewModel" to obj.objectToJsonString()))
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendGoToDashboardNotification() {
    broadcast("kGoToDashboard",extras=null)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendGoToMenuDashboardNotification(isShowLogin: Boolean) {
    broadcast("kGoToMenuDashboard", extras = mapOf("KeyViewModel" to isShowLogin))
}


fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendDeleteAccountNotification() {
    broadcast("kDeleteAccount",extras=null)
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendItemQtyChangeNotification(obj: ItemQtyChangeNotification) {
    broadcast("kItemQtyChange", extras = mapOf("KeyViewModel" to obj.objectToJsonString()))
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendPlaceOrderNotification(norbelorId: String) {
    broadcast("kPlaceOrder", extras = mapOf("KeyViewModel" to norbelorId))
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendDeleteCartNotification(norbelorId: String) {
    broadcast("kDeleteCart", extras = mapOf("KeyViewModel" to norbelorId))
}

fun androidx.localbroadcastmanager.content.LocalBroadcastManager.sendOrderStatusChangeNotification(obj: OrderStatusChangeNotification) {
    broadcast("kOrderStatusChange", extras = mapOf("KeyViewModel" to obj.objectToJsonString()))
}
