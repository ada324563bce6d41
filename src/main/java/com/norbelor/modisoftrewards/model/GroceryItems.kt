/*
 * One grocery line item mapped by Gson; the no-argument constructor supplies zeros and empty
 * strings, and amountAmountString returns amount passed through toAmountString(true).
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString

class GroceryItems(
    @SerializedName("Qty")
    val qty: Double,

    @SerializedName("UPC")
    val upc: String,

    @SerializedName("Dept")
    val dept: String,

    @SerializedName("Description")
    val desc: String,

    @SerializedName("Amount")
    val amount: Double,

    @SerializedName("Status")
    val status: String
) {
    constructor() : this(0.0, "", "", "", 0.0, "")


    fun amountAmountString() = amount.toAmountString(true)
}
