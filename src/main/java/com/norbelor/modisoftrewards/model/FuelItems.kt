/*
 * Gson-mapped fuel line with text, quantity, price and amount, which the no-argument constructor
 * sets to empty text and zeros.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString

class FuelItems(@SerializedName("Text")
                val text: String,
                @SerializedName("Qty")
                val qty: Double,
                @SerializedName("Price")
                val price: Double,
                @SerializedName("Amount")
                val amount:Double
) {

    constructor() : this( "",0.0,0.0, 0.0)

    /**
     * Formats only amount, passing true to toAmountString. Quantity and price play no part.
     */
    fun amountAmountString():String{
        return amount.toAmountString(true)
    }

}
