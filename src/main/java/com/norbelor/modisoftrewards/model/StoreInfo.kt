/*
 * Holds a store's contact and address details from JSON and builds two address strings from them.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.createAddress

class StoreInfo(
        @SerializedName("City") val city: String,
        @SerializedName("StateName") val stateName: String,
        @SerializedName("State") val stateCode: String,
        @SerializedName("StoreEmail") val storeEmail: String,
        @SerializedName("StoreName") val storeName: String,
        @SerializedName("StorePhone") val storePhone: String,
        @SerializedName("Street") val street: String,
        @SerializedName("Website") val website: String,
        @SerializedName("Zip") val zip: String
) {
    constructor() : this("", "", "", "", "", "", "", "", "")

    fun formattedAddress() = createAddress(street, "", city, stateCode, zip, "")

    /**
     * Puts the street on its own line, then the city, adding the state code and zip after commas
     * only when they are non-empty; e.g. street "1 Main", city "Troy", state "NY", zip "" gives "1
     * Main\nTroy, NY".
     */
    fun formattedAddressOne(): String {
        var result = this.street
        result += "\n"
        result += this.city
        if (this.stateCode.isNotEmpty()) result += ", ${this.stateCode}"
        if (this.zip.isNotEmpty()) result += ", ${this.zip}"
        return result
    }
}
