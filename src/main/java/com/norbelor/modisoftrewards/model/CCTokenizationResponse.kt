/*
 * Gson-parsed tokenization reply with a message, an error code and the resulting token, defaulting
 * to empty strings and 0.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class CCTokenizationResponse(
    @SerializedName("message") val message: String = "",
    @SerializedName("errorcode") val errorCode: Long = 0,
    @SerializedName("token") val token: String = ""
)
