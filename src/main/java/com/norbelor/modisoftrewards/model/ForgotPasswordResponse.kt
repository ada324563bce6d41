/*
 * Gson-mapped success flag and message, which the no-argument constructor sets to false and empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class ForgotPasswordResponse(@SerializedName("IsSuccess")
                             val isSuccess: Boolean,
                             @SerializedName("Message")
                             val message: String) {
    constructor() : this(false, "")
}
