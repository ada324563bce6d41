package com.norbelor.modisoftrewards.model

/**
 * Carries a store id and an order type id; ExtrasKey supplies a fixed string key for it.
 */
class OrderTypeChangeNotification(val storeId: Long, val orderTypeId: Long) {
    companion object {
        const val ExtrasKey = "OrderTypeChangeNotification"
    }
}
