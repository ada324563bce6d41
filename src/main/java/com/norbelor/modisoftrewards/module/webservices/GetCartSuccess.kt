/*
 * Takes the first store of a cart response and copies its item count, total, id and order type
 * into AppSession. It then sends a cart-changed notification with the new count through
 * LocalBroadcastManager, and finally passes the store on.
 */
package com.norbelor.modisoftrewards.module.webservices

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.extensions.sendCartChangedNotification
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.session.AppSession

internal class GetCartSuccess(private val success: (Store?) -> Unit) : (Array<Store>) -> Unit {

    override fun invoke(it: Array<Store>) {
        // An empty array gives null here, so each session field resets to its zero or empty
        // default.
        val store = it.firstOrNull()
        AppSession.cartItemCount = store?.itemsCount ?: 0
        AppSession.cartTotalAmount = store?.cartTotal ?: 0.0
        AppSession.cartNorbelorId = store?.norbelorIdValue ?: ""
        AppSession.cartOrderTypeId = store?.orderTypeId ?: 0L
        val broadcastManager = LocalBroadcastManager.getInstance(App.applicationContext())
        broadcastManager.sendCartChangedNotification(AppSession.cartItemCount)
        success(store)
    }

}
