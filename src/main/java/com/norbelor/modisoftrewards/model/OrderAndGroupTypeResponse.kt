/*
 * Gson model pairing order types with group categories from one response; the no-arg constructor
 * gives two empty lists.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class OrderAndGroupTypeResponse(
    @SerializedName("OrderTypes") val orderTypes: List<OrderType>,
    @SerializedName("GroupCategories") val groupCategories: List<GroupCategory>
) {
    constructor() : this(emptyList(), emptyList())
}
