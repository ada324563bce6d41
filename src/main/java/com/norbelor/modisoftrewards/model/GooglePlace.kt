/*
 * Turns a geocoding-style JSON reply into GooglePlace objects. parseResponseString walks the
 * results array and hands each entry to createFromResponse. That method reads the coordinates and
 * place id, then sorts the address components into fields by their types, and any component that
 * is absent leaves its field as an empty string.
 */
package com.norbelor.modisoftrewards.model

import com.google.android.gms.maps.model.LatLng
import com.norbelor.modisoftrewards.extensions.getJSONArrayForKey
import com.norbelor.modisoftrewards.extensions.getListOfStringForKey
import com.norbelor.modisoftrewards.extensions.getStringForKey
import com.norbelor.modisoftrewards.extensions.isValidLatLong
import org.json.JSONObject

class GooglePlace(
    var placeId: String,
    var street: String,
    var city: String,
    var stateName: String,
    var stateCode: String,
    val zip: String,
    var country: String,
    val latitude: Double,
    val longitude: Double
) {
    fun isValidLatLong() = LatLng(latitude, longitude).isValidLatLong()
    companion object {

        fun parseResponseString(str: String): List<GooglePlace> = mutableListOf<GooglePlace>().also { list->
            JSONObject(str).getJSONArray("results").also { jArray->
                repeat(jArray.length()){
                    // The cast throws ClassCastException if a results entry is not a JSON object.
                    list.add(createFromResponse(jArray[it] as JSONObject))
                }
            }
        }
        private fun createFromResponse(res: JSONObject): GooglePlace {
            // getJSONObject and getDouble throw JSONException when geometry.location or its
            // lat/lng is absent, so one malformed result aborts the whole parse.
            val lat: Double = res.getJSONObject("geometry").getJSONObject("location").getDouble("lat")
            val lng: Double = res.getJSONObject("geometry").getJSONObject("location").getDouble("lng")
            val placeId: String = res.getStringForKey("place_id")

            var streetNumber = ""
            var route = ""
            var city = ""
            var stateCode = ""
            var stateName = ""
            var zip = ""
            var country = ""

            // Each component fills only the first field whose type matches in this chain, and a
            // later component of the same type overwrites the earlier value;
            // administrative_area_level_1 supplies both the short state code and the long state
            // name.
            res.getJSONArrayForKey("address_components")?.also { jArray ->
                repeat(jArray.length()) {
                    (jArray[it] as JSONObject).also { compJson ->
                        val types: List<String> = compJson.getListOfStringForKey("types") ?: listOf()
                        if (types.contains("street_number"))
                            streetNumber = compJson.getStringForKey("long_name").trim()
                        else if (types.contains("route"))
                            route = compJson.getStringForKey("long_name").trim()
                        else if (types.contains("locality"))
                            city = compJson.getStringForKey("long_name").trim()
                        else if (types.contains("administrative_area_level_1")) {
                            stateCode = compJson.getStringForKey("short_name").trim()
                            stateName = compJson.getStringForKey("long_name").trim()
                        } else if (types.contains("postal_code"))
                            zip = compJson.getStringForKey("long_name").trim()
                        else if (types.contains("country"))
                            country = compJson.getStringForKey("short_name").trim()
                    }
                }
            }
            // Street is set only when a street number exists: number 12 with route Main St gives
            // "12 Main St", the number alone gives "12", and a route without a number gives an
            // empty street.
            val street = if (streetNumber.isEmpty())""
                else if (route.isEmpty()) streetNumber else streetNumber + " " + route

            return GooglePlace(placeId, street, city, stateName, stateCode, zip, country, lat, lng)
        }
    }
}
