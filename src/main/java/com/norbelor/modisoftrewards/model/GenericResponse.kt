/*
 * Holds a Gson-mapped server reply with a success flag, message and ids; messageIfError yields
 * null on success, otherwise the text from getErrorMessage.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

open class GenericResponse(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,

    @SerializedName("Message")
    val message: String,

    @SerializedName("OrderId")
    val orderId: Long,

    @SerializedName("Id")
    val id: Long
) {
    constructor() : this(false, "", 0, 0)
    constructor(isSuccess: Boolean) : this(isSuccess, "", 0, 0)

    val messageIfError: String? get() =
        if (isSuccess) null else getErrorMessage()

    /**
     * An empty server Message is replaced by the generic error string from resources.
     */
    fun getErrorMessage() =
        if (message.isEmpty())
            MSResources.string(R.string.generic_error_response_message)
        else message

}
