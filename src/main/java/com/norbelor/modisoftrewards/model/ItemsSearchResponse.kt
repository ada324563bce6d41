/*
 * Holds one item search result read by Gson and keeps a mutable map from item id to cart quantity.
 * Call doInitialConfiguration after deserialization to fill cartItemQtyInfo from the raw
 * CartItemQty entries. Later, quantity change notifications either replace that map whole or patch
 * it one entry at a time.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class ItemsSearchResponse(
    @SerializedName("Count") var count: Long,
    @SerializedName("Filters") var filterTypes: List<FilterType>,
    @SerializedName("Items") var items: List<Item>,
    @SerializedName("CartItemQty") var cartItemQty: List<Map<String, Long>>
) {

    constructor() : this(0, emptyList(), emptyList(), emptyList())

    var cartItemQtyInfo: MutableMap<Long, Long> = LinkedHashMap()

    // Builds the item id -> cart quantity lookup from the raw cart entries
    fun doInitialConfiguration() {
        // An entry missing ID or Qty gets 0 for that value. Duplicate IDs keep the last quantity,
        // so [{ID:5,Qty:1},{ID:5,Qty:3}] gives {5=3}.
        cartItemQtyInfo = cartItemQty.map { map ->
            val itemId: Long = map["ID"] ?: 0L
            val qty: Long = map["Qty"] ?: 0L
            Pair(itemId, qty)
        }.toMap().toMutableMap()
    }

    fun clearCartItemQtyInfo() {
        cartItemQtyInfo.clear()
    }

    fun updateCartItemQtyInfoOnItemQtyChangeNotification(model: ItemQtyChangeNotification) {
        if (model.completeCartCountInfo) {
            cartItemQtyInfo = model.itemQtyDetail
        } else {
            // A zero quantity means the item is no longer in the cart
            for ((key, value) in model.itemQtyDetail) {
                if (value == 0L) {
                    cartItemQtyInfo.remove(key)
                } else {
                    cartItemQtyInfo[key] = value
                }
            }
        }
    }

}
