/*
 * Holds an online charge with an amount and short and long descriptions read from server fields.
 * amountString formats the amount through the shared toAmountString extension.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString

class OnlineCharge(
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("LongDesc")
    val longDesc: String,
) {
    constructor() : this(0.toDouble(), "", "")

    fun amountString(): String {
        return amount.toAmountString(true)
    }

}
