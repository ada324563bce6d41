package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.createNorbelorId

class ItemQtyChangeNotification(
        val itemQtyDetail: Map<Long, Long>,
        val storeId: Long,
        val clientCode: Long,
        val completeCartCountInfo: Boolean) {
    /**
     * Rebuilt from clientCode and storeId on every call, not stored.
     */
    fun getNorbelorId(): String {
        return createNorbelorId(clientCode, storeId)
    }
}
