/*
 * Gson-parsed stored card profile holding identifiers, the card token, billing contact details,
 * expiry and last digits. Every field except the two ids is a string that defaults to empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class CardConnectCustomerProfile(
    @SerializedName("PKID") val pkId: Long = 0,
    @SerializedName("AcctID") val accountId: Long = -1,
    @SerializedName("AcctType") val accountType: String = "",
    @SerializedName("DefaultAcct") val defaultAccount: String = "",
    @SerializedName("Token") val token: String = "",
    @SerializedName("Postal") val postalCode: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("Email") val email: String = "",
    @SerializedName("Phone") val phone: String = "",
    @SerializedName("Address") val address: String = "",
    @SerializedName("City") val city: String = "",
    @SerializedName("Region") val region: String = "",
    @SerializedName("Expiry") val expiry: String = "",
    @SerializedName("CardLastDigits") val cardLastDigits: String = "")
