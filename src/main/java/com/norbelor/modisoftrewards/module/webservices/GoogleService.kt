/*
 * Wraps Google Directions and Geocoding requests made through a Retrofit instance aimed at
 * baseUrlGoogleApi. Each request goes through callApi with the loader shown, no login required and
 * the body kept as a raw String. Directions text is handed back as a JSONObject. The geocode
 * variants differ only in which lookup value they fill, and each parses the text with
 * GooglePlace.parseResponseString. getDistance chains two address lookups, starting the
 * destination lookup only after the origin lookup succeeds, and turns the first place of each into
 * a distance in miles.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.distanceInMiles
import com.norbelor.modisoftrewards.extensions.locationFromLatLong
import com.norbelor.modisoftrewards.model.GooglePlace
import org.json.JSONObject

/**
 * Holds the same text that getAddressDetailWithLatLong sends as result_type when a street address
 * is requested.
 */
const val kStreetAddressKey = "street_address"
const val kPremiseKey = "premise"

class GoogleService : BaseService() {

    fun getDirectionDetail(
        context: Context,
        source: LatLng,
        destination: LatLng,
        success: (JSONObject) -> Unit,
        failure: (String) -> Unit
    ) {
        // Coordinates go out as "lat,lng" built from Double.toString, so a source of 40.5, -73.25
        // becomes "40.5,-73.25".
        val originLatLng = "${source.latitude},${source.longitude}"
        val destinationLatLng = "${destination.latitude},${destination.longitude}"
        // The positional true, false, null match showLoader, requiresLogin and isJsonArray in the
        // order DeleteAccountService names them. String::class.java keeps the body as text, so the
        // success callback can hand the whole body to the JSONObject constructor.
        callApi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createServiceWithUrl(
                    NorbelorApiService.baseUrlGoogleApi
                )
                service.googleDirection(
                    originLatLng,
                    destinationLatLng,
                    "driving",
                    "true",
                    "YOUR_GOOGLE_API_KEY"
                )
            },
            success = {
                success(JSONObject(it))
            }, failure = {
                failure(it)
            })
    }

    /**
     * Only place_id and the key are filled in, so the lookup is by place id alone.
     */
    fun getAddressDetailWithPlaceId(
        context: Context,
        placeId: String,
        success: (googlePlaces: List<GooglePlace>) -> Unit,
        failure: (String) -> Unit
    ) {
        callApi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createServiceWithUrl(
                    NorbelorApiService.baseUrlGoogleApi
                )
                service.googleGeoCode(
                    null,
                    null,
                    placeId, null,
                    "YOUR_GOOGLE_API_KEY"
                )
            },
            success = {
                success(GooglePlace.parseResponseString(it))
            }, failure = {
                failure(it)
            })
    }

    /**
     * Forward geocoding from free text. getDistance uses this method for both the origin and the
     * destination.
     */
    fun getAddressDetailWithAddress(
        context: Context,
        address: String,
        success: (googlePlaces: List<GooglePlace>) -> Unit,
        failure: (String) -> Unit
    ) {
        callApi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createServiceWithUrl(
                    NorbelorApiService.baseUrlGoogleApi
                )
                service.googleGeoCode(
                    null,
                    address,
                    null, null,
                    "YOUR_GOOGLE_API_KEY"
                )
            },
            success = {
                success(GooglePlace.parseResponseString(it))
            }, failure = {
                failure(it)
            })
    }

    fun getAddressDetailWithLatLong(
        context: Context,
        lat: Double, lng: Double, isStreetAddress: Boolean,
        success: (googlePlaces: List<GooglePlace>) -> Unit,
        failure: (String) -> Unit
    ) {
        // When isStreetAddress is true, result_type is set to "street_address". When it is false,
        // the type stays null and no type filter is sent.
        callApi(context, true, false, null, String::class.java,
            body = {
                val service = NorbelorApiService.createServiceWithUrl(
                    NorbelorApiService.baseUrlGoogleApi
                )
                val latLong = "$lat,$lng"
                val type = if (isStreetAddress) "street_address" else null
                service.googleGeoCode(
                    latLong,
                    null,
                    null,
                    type,
                    "YOUR_GOOGLE_API_KEY"
                )
            },
            success = {
                success(GooglePlace.parseResponseString(it))
            }, failure = {
                failure(it)
            })
    }

    /**
     * The distance is computed on the device by distanceInMiles from the two geocoded coordinate
     * pairs. No directions request is made.
     */
    fun getDistance(
        context: Context,
        origin: String,
        destination: String,
        success: (Double) -> Unit, failure: (String) -> Unit
    ) {
        // If the list is empty or its first place fails isValidLatLong, the chain ends with the
        // distance_fetch_error string. A transport or server failure passes callApi's own message
        // through instead.
        GoogleService().getAddressDetailWithAddress(context, origin, success = { originPlaces ->
            val originPlace = originPlaces.firstOrNull()
            if (originPlace != null && originPlace.isValidLatLong()) {
                // This starts only inside the origin success callback, so the two lookups never
                // overlap, and each runs with showLoader set.
                GoogleService().getAddressDetailWithAddress(
                    context,
                    destination,
                    success = { destinationPlaces ->
                        val destinationPlace = destinationPlaces.firstOrNull()
                        if (destinationPlace != null && destinationPlace.isValidLatLong()) {
                            // locationFromLatLong is called on the latitude with the longitude as
                            // its argument, building a location for each end before
                            // distanceInMiles compares them.
                            val destinationLocation =
                                destinationPlace.latitude.locationFromLatLong(destinationPlace.longitude)
                            val distance = originPlace.latitude.locationFromLatLong(originPlace.longitude)
                                .distanceInMiles(destinationLocation)
                            success(distance)
                        } else
                            failure(getString(R.string.distance_fetch_error))
                    },
                    failure = { failure(it) })
            } else
                failure(getString(R.string.distance_fetch_error))
        }, failure = { failure(it) })
    }
}
