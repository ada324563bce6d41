/*
 * Gson-mapped group of deal items with a group name, a quantity and the item list. The no-argument
 * constructor supplies empty defaults.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class DealItemsDetail(@SerializedName("GroupName")
                      val groupName: String,
                      @SerializedName("Quantity")
                      val quantity: Long,
                      @SerializedName("Items")
                      val items: List<Item>) {
    constructor() : this("", 0L, emptyList<Item>())
}
