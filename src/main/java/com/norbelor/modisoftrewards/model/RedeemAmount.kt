/*
 * Holds a Gson-mapped amount and UPC; the no-argument constructor defaults them to zero and empty.
 * amountString formats through toAmountStringBasedOnType(true).
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountStringBasedOnType

class RedeemAmount (
    @SerializedName("Amount")
    val amount: Double,

    @SerializedName("UPC")
    val upc: String
) {
    constructor() : this(0.0, "")

    fun amountString(): String? {
        return amount.toAmountStringBasedOnType(true)
    }

}
