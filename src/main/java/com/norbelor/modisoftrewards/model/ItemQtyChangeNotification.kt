/*
 * Carries item quantity details for one store and client, and rebuilds norbelorId from clientCode
 * and storeId on every read.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.createNorbelorId

class ItemQtyChangeNotification(
        val itemQtyDetail: MutableMap<Long, Long>,
        val storeId: Long,
        val clientCode: Long,
        val completeCartCountInfo: Boolean) {
    val norbelorId: String get() {
        return createNorbelorId(clientCode, storeId)
    }
}
