/*
 * Gson-mapped subcategories with raw cart quantities; cartItemQtyInfo stays empty until
 * doInitialConfiguration runs after parsing.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class SubCategoryResponse (
    @SerializedName("Categories")
    var subCategories: List<SubCategory>,
    @SerializedName("CartItemQty")
    var cartItemQty: List<Map<String, Long>>
) {
    constructor() : this(emptyList(), emptyList())
    var cartItemQtyInfo: MutableMap<Long, Long> = mutableMapOf()

    fun doInitialConfiguration() {
        // Each {ID, Qty} entry becomes ID -> Qty, with missing keys read as 0.
        cartItemQtyInfo = cartItemQty.map {
            Pair(
                it["ID"] ?: 0,
                it["Qty"] ?: 0
            )
        }.toMap().toMutableMap()
    }
}
