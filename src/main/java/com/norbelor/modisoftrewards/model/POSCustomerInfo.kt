/*
 * Maps a JSON point-of-sale customer record with contact fields, loyalty number and addresses,
 * extending GenericResponse; it builds a display name and flags incomplete profiles.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.combine

class POSCustomerInfo(

    @SerializedName("CustomerID")
    val customerId: Long = 0L,

    @SerializedName("FirstName")
    val firstName: String = "",

    @SerializedName("LastName")
    val lastName: String = "",

    @SerializedName("PhoneNo")
    var phoneNo: String = "",

    @SerializedName("Email")
    var email: String = "",

    @SerializedName("LoyaltyNo")
    val loyaltyNo: Long = 0L,

    @SerializedName("Addresses")
    val addresses: List<MSAddress> = listOf(),

    @SerializedName("CardConnectURL")
    val cardConnectUrl: String = "",

    @SerializedName("IsAppleIdExists")
    var isAppleIdExists: Boolean = false

) : GenericResponse() {

    fun fullName() = combine(listOf(firstName, lastName), " ")

    /**
     * Pending when any of first name, last name, email or phone is empty, so a record whose JSON
     * lacks one of these fields keeps its empty default and counts as pending.
     */
    val isProfilePending get() = firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || phoneNo.isEmpty()

}
