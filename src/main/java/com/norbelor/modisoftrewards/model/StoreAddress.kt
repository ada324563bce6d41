/*
 * Holds a store's address as mapped from JSON keys through Gson SerializedName annotations.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class StoreAddress(
        @SerializedName("City") val city: String,
        @SerializedName("PhoneNo") val phoneNo: String,
        @SerializedName("StateCode") val stateCode: String,
        @SerializedName("StateName") val stateName: String,
        @SerializedName("StoreName") val storeName: String,
        @SerializedName("Street") val street: String,
        @SerializedName("Zip") var zip: String
) {
    /**
     * The no-argument constructor lets Gson leave missing keys as empty strings.
     */
    constructor() : this("", "", "", "", "", "", "")
}
