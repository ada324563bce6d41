/*
 * Holds one rewards transaction as read from JSON through Gson, with each property mapped to the
 * server's key by its SerializedName annotation.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString
import java.util.Date

class RewardsTransactionHistory(

        @SerializedName("Amount")
        var amount: Double,

        @SerializedName("ClientCode")
        val clientCode: Long,

        @SerializedName("CustomerID")
        val customerId: Long,

        @SerializedName("Date")
        var date: Date? = null,

        @SerializedName("IsRedeemWithCheckOut")
        var isRedeemWithCheckOut: Boolean,

        @SerializedName("LoyaltyNo")
        var loyaltyNo: Long,

        @SerializedName("LoyaltyProgramID")
        val loyaltyProgramId: Int,

        @SerializedName("RowID")
        val rowId: Long,

        @SerializedName("StoreId")
        val storeId: Long,

        @SerializedName("StoreName")
        var storeName: String,

        @SerializedName("TranDate")
        var tranDate: Date? = null,

        @SerializedName("TranID")
        val tranId: Long)
{
    /**
     * Gives Gson a no-argument constructor, so any key missing from the JSON keeps these zero,
     * false, empty or null defaults.
     */
    constructor() : this(0.0,0,0,null,false,0,0,0,0,"",null,0)
    /**
     * Formats amount through toAmountString with its flag set to true.
     */
    fun amountAmountString():String{ return amount.toAmountString(true)}
    /**
     * Built afresh on each read from clientCode and storeId.
     */
    val tokenModel: TokenModel get() {
        return TokenModel(clientCode,storeId)
    }
}
