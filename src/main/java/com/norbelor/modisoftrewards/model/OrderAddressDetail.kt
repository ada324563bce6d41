/*
 * Holds an order's contact and delivery address, filled by Gson from the JSON keys or built from
 * POS customer info plus an MSAddress. The flat address fields and the msAddress property are kept
 * apart: createRequestData reads the flat fields, while formattedAddress and the Doordash helpers
 * read only msAddress. After deserialization, msAddress stays a default MSAddress until
 * initializeMSAddressForOrderDetail rebuilds it from the flat fields. updateCustomerInfo replaces
 * only the four contact fields and leaves the address untouched.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.combine

class OrderAddressDetail(
    @SerializedName("Id") val id: Int,
    @SerializedName("Email")
    var email: String,
    @SerializedName("FirstName")
    var firstName: String,
    @SerializedName("LastName")
    var lastName: String,
    @SerializedName("PhoneNo")
    var phone: String,
    @SerializedName("Address1") val address1: String,
    @SerializedName("Address2") val address2: String,
    @SerializedName("City") val city: String,
    @SerializedName("StateCode") val stateCode: String,
    @SerializedName("Zip") val zip: String
)
{
    constructor() : this(0, "", "", "", "", "", "", "", "", "")

    /**
     * Not part of the primary constructor, so it starts as a default MSAddress until the factory
     * or initializeMSAddressForOrderDetail replaces it.
     */
    var msAddress = MSAddress()

    companion object {
        fun createOrderAddressDetail(posCustomerInfo: POSCustomerInfo, msAddress: MSAddress) : OrderAddressDetail {
            return OrderAddressDetail(
                0,
                posCustomerInfo.email,
                posCustomerInfo.firstName,
                posCustomerInfo.lastName,
                posCustomerInfo.phoneNo,
                msAddress.address1,
                msAddress.address2,
                msAddress.city,
                msAddress.stateCode,
                msAddress.zip,
            ).also {
                // Keeps the caller's MSAddress object itself, so whatever it holds beyond the five
                // copied fields stays available to formattedAddress.
                it.msAddress = msAddress
            }
        }
    }

    /**
     * Keys match the SerializedName names, except that Id is never sent.
     */
    fun createRequestData() : Map<String, Any> {
        return mutableMapOf(
            "FirstName" to firstName,
            "LastName" to lastName,
            "PhoneNo" to phone,
            "Email" to email,
            "Address1" to address1,
            "Address2" to address2,
            "City" to city,
            "StateCode" to stateCode,
            "Zip" to zip
        )
    }

    fun initializeMSAddressForOrderDetail() {
        // Copies only the five street fields and stamps the current date; every other slot gets
        // zero, empty string or false.
        msAddress = MSAddress(
            CurrentDate(),
            0,
            "",
            address1,
            address2,
            city,
            stateCode,
            "",
            zip,
            "",
            0.0,
            0.0,
            false
        )
    }

    fun updateCustomerInfo(posCustomerInfo: POSCustomerInfo?) {
        // A null POSCustomerInfo blanks all four contact fields instead of keeping their old
        // values.
        this.firstName = posCustomerInfo?.firstName ?: ""
        this.lastName = posCustomerInfo?.lastName ?: ""
        this.email = posCustomerInfo?.email ?: ""
        this.phone = posCustomerInfo?.phoneNo ?: ""
    }

    fun fullName() : String {
        return listOf(firstName, lastName).combine(" ")
    }

    fun formattedAddress() : String {
        return msAddress.formattedAddress()
    }

    fun streetForDoordash() : String {
        return msAddress.address1
    }

    fun unitForDoordash() : String? {
        val address2 = msAddress.address2
        // Only an exactly empty string becomes null: "" gives null, "Apt 4" is returned as is, and
        // a blank "  " is passed through.
        return if (address2.isEmpty()) null else address2
    }
}
