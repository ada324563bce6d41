/*
 * Holds the store, client and order type values that select the alert's texts.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.cart_exist_alert

class CartExistAlertViewModel(val storeName: String, val clientCode: Long, val storeId: Long, val orderTypeId: Long, val newOrderTypeId: Long) {
    var isRepeatOrder = false
}
