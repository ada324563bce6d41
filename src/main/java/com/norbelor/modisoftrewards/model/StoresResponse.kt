/*
 * Wraps a Gson-mapped store list with its count and chooses the store to show first, using the
 * last-visited store info saved in app preferences.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.app.App

class StoresResponse (
    @SerializedName("Count")
    val count: Int,
    @SerializedName("Data")
    val stores: List<Store>
) {
    constructor() : this(0, emptyList())

    val lastVisitedStore: Store? get() {
        val lastVisitedStoreInfo = App.appPreferences().getLastVisitedStoreInfo()
        val openedStores = stores.filter {
            !it.isStoreClosed
        }
        // Picks the store matching both the saved id and client code, then the first open store,
        // then the first store; null only for an empty list.
        return stores.firstOrNull {
            it.storeId == lastVisitedStoreInfo.first && it.clientCode == lastVisitedStoreInfo.second
        } ?:
        openedStores.firstOrNull() ?:
        stores.firstOrNull()
    }
}
