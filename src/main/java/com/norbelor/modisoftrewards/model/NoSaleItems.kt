/*
 * Records a no-sale entry with its date, cashier and amount, where the date may be null. The
 * amount is displayed through the shared toAmountString formatter.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString
import java.util.Date

class NoSaleItems(
    @SerializedName("Date")
    val date: Date? = null,
    @SerializedName("CashierID")
    val cashierId: Int,
    @SerializedName("Amount")
    val amount: Double,
) {

    constructor() : this(null, 0, 0.toDouble())

    fun amountAmountString(): String {
        return amount.toAmountString(true)
    }
}
