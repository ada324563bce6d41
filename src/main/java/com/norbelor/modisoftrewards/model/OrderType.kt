/*
 * Gson model of an order type; typeName and typeId also accept the alternate keys Name and ID, so
 * two JSON shapes map onto it.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class OrderType(
    @SerializedName(value = "TypeName", alternate = ["Name"]) val typeName: String,
    @SerializedName("IsEnabled") val isEnabled: Boolean,
    @SerializedName(value = "OrderType", alternate = ["ID"]) val typeId: Long,
    @SerializedName("TypeDesc") val typeDesc: String,
) {
    constructor() : this("", false, 0, "")
}
