/*
 * Stores one chosen modifier's key, unique id, order, quantity and fee. It turns them into a new
 * mutable request map on every call.
 */
package com.norbelor.modisoftrewards.model

class ModifierAddModel(
    val itemKey: Long,
    val uniqueId: String,
    val itemOrder: Int,
    val quantity: Long,
    val fee: Double
) {

    fun createRequestData() : MutableMap<String, Any> {

        return mutableMapOf(
            "ItemKey" to itemKey,
            "UniqueId" to uniqueId,
            "ItemOrder" to itemOrder,
            "Quantity" to quantity,
            "Fee" to fee
        )
    }
}
