/*
 * Holds an order-placement result mapped by Gson from capitalized JSON keys. The no-argument
 * constructor supplies failure defaults and an empty restricted-item list.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError

class PlaceOrderResponse (
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,

    @SerializedName("Message")
    val message: String,

    @SerializedName("OrderId")
    val orderId: Long,

    @SerializedName("Id")
    val id: Long,

    @SerializedName("RestrictedItems")
    val restrictedItems: List<CartItem>
) {
    constructor(): this(isSuccess = false, message = "", orderId = 0, id = 0, restrictedItems = listOf())

    val errorMsg: String?
        get() = if (!isSuccess) {
            if (message.isEmpty()) {
                MSError.errorWithEnum(EnumMSError.Undefined).message
            } else message
        } else null

}
