/*
 * Represents a customer address, which Gson maps from server fields or which can be built empty,
 * copied, or taken from a GooglePlace lookup. createRequestData turns it back into the server's
 * field names for sending. The formatting and lat/long checks hand off to shared extension
 * functions. getDefaultAddress picks the address flagged as default and falls back to the first
 * one.
 */
package com.norbelor.modisoftrewards.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.CurrentDate
import com.norbelor.modisoftrewards.extensions.createAddress
import com.norbelor.modisoftrewards.extensions.createAddressSecond
import com.norbelor.modisoftrewards.extensions.createAddressThird
import com.norbelor.modisoftrewards.extensions.isValidLatLong
import java.util.Date

class MSAddress(
    val insertedOn: Date,
    @SerializedName("PKID")
    var id: Long,
    @SerializedName("GooglePlaceID")
    var placeId: String,
    @SerializedName("Address1")
    val address1: String,
    @SerializedName("Address2")
    var address2: String,
    @SerializedName("City")
    val city: String,
    @SerializedName("StateCode")
    val stateCode: String,
    val stateName: String,
    @SerializedName("Zip")
    val zip: String,
    val country: String,
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double,
    @SerializedName("IsDefault")
    var isDefault: Boolean
) {

    /**
     * Builds an empty address stamped with the current date. isValidPlace returns false for it
     * because the required fields are empty.
     */
    constructor() : this(
        CurrentDate(),
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        0.toDouble(),
        0.toDouble(),
        false
    )

    /**
     * Copies field by field, so later changes to the copy's var fields (id, placeId, address2,
     * isDefault) leave the source unchanged. The Date instance itself is shared.
     */
    constructor(msAddress: MSAddress) : this(
        msAddress.insertedOn,
        msAddress.id,
        msAddress.placeId,
        msAddress.address1,
        msAddress.address2,
        msAddress.city,
        msAddress.stateCode,
        msAddress.stateName,
        msAddress.zip,
        msAddress.country,
        msAddress.latitude,
        msAddress.longitude,
        msAddress.isDefault
    )

    /**
     * An address built from a place lookup gets id 0, an empty address2 and isDefault false. The
     * street goes into address1.
     */
    constructor(googlePlace: GooglePlace) : this(
        CurrentDate(),
        0,
        googlePlace.placeId,
        googlePlace.street,
        "",
        googlePlace.city,
        googlePlace.stateCode,
        googlePlace.stateName,
        googlePlace.zip,
        googlePlace.country,
        googlePlace.latitude,
        googlePlace.longitude,
        false
    )

    fun createRequestData(): Map<String, Any> {
        // insertedOn, stateName and country are not sent. The keys match the SerializedName values
        // above.
        return mutableMapOf<String, Any>(
            "PKID" to id,
            "GooglePlaceID" to placeId,
            "Address1" to address1,
            "Address2" to address2,
            "City" to city,
            "StateCode" to stateCode,
            "Zip" to zip,
            "Latitude" to latitude,
            "Longitude" to longitude,
            "IsDefault" to isDefault
        )
    }

    fun isValidPlace(): Boolean {
        // address2 is optional, so only these four fields must be non-empty.
        return address1.isNotEmpty() && city.isNotEmpty() && stateCode.isNotEmpty() && zip.isNotEmpty()
    }

    fun formattedAddress(): String {
        return createAddress(address1, address2, city, stateCode, zip, country)
    }

    fun formattedAddressSecond(): String {
        return createAddressSecond(address1, address2, city, stateCode, zip, country)
    }

    fun formattedAddressThird(): Pair<String, String> {
        return createAddressThird(address1, address2, city, stateCode, zip, country)
    }

    fun isValidLatLong(): Boolean {
        return LatLng(latitude, longitude).isValidLatLong()
    }

    companion object {
        fun getDefaultAddress(addresses: List<MSAddress>): MSAddress? {
            // For [A, B(default)] this returns B. With no default it returns A, and an empty list
            // gives null.
            val address: MSAddress? = addresses.firstOrNull { it.isDefault }
            return address ?: addresses.firstOrNull()
        }
    }



}
