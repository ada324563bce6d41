/*
 * Gson-mapped card record whose fields start as empty text, zero or false, so any key absent from
 * the JSON keeps those defaults. IsError and IsSuccess are separate flags and both default to
 * false.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class CustomerCardModel {
    @SerializedName("CardNumber")
    var cardNumber: String = ""

    @SerializedName("CardNumberHashValue")
    var cardNumberHashValue: Int = 0

    @SerializedName("CustomerId")
    var customerId: Long = 0

    @SerializedName("ID")
    var id: Int = 0

    @SerializedName("IsError")
    var isError: Boolean = false

    @SerializedName("IsSuccess")
    var isSuccess: Boolean = false

    @SerializedName("Message")
    var message: String = ""
}
