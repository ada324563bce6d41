/*
 * Gson-mapped pair of text and amount, defaulting to empty text and 0.0.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class FuelPrePay(@SerializedName("Text")
                 val text: String,
                 @SerializedName("Amount")
                 val amount: Double) {
    constructor() : this("", 0.0)
}
