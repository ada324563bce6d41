/*
 * Gathers fixed string keys for app-wide events such as cart, order, account, network and checkout
 * changes. The text of each key equals its constant name, so senders and receivers match only by
 * using the same string.
 */
package com.norbelor.modisoftrewards.module.msconstants

object Broadcasts {
    const val kOrderStatusChange = "kOrderStatusChange"
    const val kItemQtyChange = "kItemQtyChange"
    const val kCartChanged = "kCartChanged"
    const val kPlaceOrder = "kPlaceOrder"
    const val kDeleteCart = "kDeleteCart"
    const val kGoToMenuDashboard = "kGoToMenuDashboard"
    const val kUserSignIn = "kUserSignIn"
    const val kUserSignOut = "kUserSignOut"
    const val kNetworkChanged = "kNetworkChanged"
    const val kDeleteAccount = "kDeleteAccount"
    /**
     * The two checkout-flow keys are separate strings, so a listener for one never receives the
     * other.
     */
    const val kScanAndGoCheckOutFlow = "kScanAndGoCheckOutFlow"
    const val kRegularCheckOutFlow = "kRegularCheckOutFlow"
    const val kGoToDashboard = "kGoToDashboard"
    const val kContinueShopping = "kContinueShopping"
}
