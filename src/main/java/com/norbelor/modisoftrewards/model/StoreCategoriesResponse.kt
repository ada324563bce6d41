/*
 * Carries categories, subcategories and cart quantities from JSON and keeps an item-id-to-quantity
 * map in step with quantity change notifications; doInitialConfiguration must run after parsing to
 * fill that map.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class StoreCategoriesResponse(
        @SerializedName("Count")
        val count: Long,

        @SerializedName("Categories")
        var categories: List<Category>,

        @SerializedName("SubCategory")
        var subCategories: List<SubCategory>,

        @SerializedName("CartItemQty")
        var cartItemQty: List<Map<String, Long>>) {
    /**
     * Key = ItemId
     * Value = Qty
     * */
    var cartItemQtyInfo: MutableMap<Long, Long> = mutableMapOf()

    constructor() : this(0, emptyList(), emptyList(), emptyList())

    fun doInitialConfiguration() {
        // A row missing ID or Qty maps that part to 0, and a repeated ID keeps its last Qty; e.g.
        // [{ID:5,Qty:2},{ID:5,Qty:3}] gives {5=3}.
        cartItemQtyInfo = cartItemQty.map { (it["ID"] ?: 0L) to (it["Qty"] ?: 0L) }.toMap().toMutableMap()
    }

    fun clearCartItemQtyInfo() {
        cartItemQtyInfo.clear()
    }

    fun updateCartItemQtyInfoOnItemQtyChangeNotification(model: ItemQtyChangeNotification) {
        // A complete count replaces the whole map with the notification's own map object, not a
        // copy; otherwise each 0 quantity removes its item and any other value overwrites it.
        if (model.completeCartCountInfo) {
            cartItemQtyInfo = model.itemQtyDetail
            return
        }
        model.itemQtyDetail.entries.forEach {
            val key = it.key
            val value = it.value

            if (value == 0L) cartItemQtyInfo.remove(key)
            else cartItemQtyInfo[key] = value
        }
    }
}
