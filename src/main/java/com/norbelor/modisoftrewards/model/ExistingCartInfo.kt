/*
 * Gson-mapped, mutable cart record with a store name, client code, store id and order type id. The
 * no-argument constructor zeroes the numbers and empties the name.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class ExistingCartInfo(@SerializedName("StoreName")
                       var storeName: String,
                       @SerializedName("ClientCode")
                       var clientCode: Long,
                       @SerializedName("StoreId")
                       var storeId: Long,
                       @SerializedName("OrderTypeId")
                       var orderTypeId: Long) {

    constructor() : this("", 0L, 0L, 0)

}
