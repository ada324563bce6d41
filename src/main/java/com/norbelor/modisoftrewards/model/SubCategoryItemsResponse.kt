/*
 * Gson-mapped page of subcategory items and filters plus raw cart quantities. Call
 * doInitialConfiguration after parsing to build cartItemQtyInfo; later, change notifications patch
 * or replace that map.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class SubCategoryItemsResponse (
    @SerializedName("Count")
    var count: Long,
    @SerializedName("Filters")
    var filterTypes: List<FilterType>,
    @SerializedName("Items")
    var items: List<Item>,
    @SerializedName("CartItemQty")
    var cartItemQty: List<Map<String, Long>>
) {
    constructor() : this(0, emptyList(), emptyList(), emptyList())

    var cartItemQtyInfo: MutableMap<Long, Long> = mutableMapOf()

    fun doInitialConfiguration() {
        // An entry {ID: 5, Qty: 2} becomes 5 -> 2; a missing key yields 0, and for duplicate IDs
        // the last entry wins.
        cartItemQtyInfo = cartItemQty.map {
            Pair(
                it["ID"] ?: 0,
                it["Qty"] ?: 0
            )
        }.toMap().toMutableMap()
    }

    fun clearCartItemQtyInfo() { cartItemQtyInfo.clear() }

    fun updateCartItemQtyInfoOnItemQtyChangeNotification(model: ItemQtyChangeNotification) {
        // A complete update adopts the notification's map itself; a partial one removes items
        // whose qty is 0 and sets the rest.
        if (model.completeCartCountInfo) {
            cartItemQtyInfo = model.itemQtyDetail
        } else {
            model.itemQtyDetail.forEach {
                if (it.value == 0L) {
                    cartItemQtyInfo.remove(it.key)
                } else {
                    cartItemQtyInfo[it.key] = it.value
                }
            }
        }
    }
}
