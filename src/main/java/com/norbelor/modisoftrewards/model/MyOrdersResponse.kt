/*
 * Holds a paged order list from the server. It defaults to a count of zero and an empty mutable
 * list.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class MyOrdersResponse(
    @SerializedName("Count")
    val count: Long,
    @SerializedName("Orders")
    val orders: MutableList<Order>
) {

    constructor() : this(0, ArrayList())

}
