/*
 * Measures the distance between two Locations in miles, formats it for display, and builds a
 * Location from a latitude and longitude pair.
 */
package com.norbelor.modisoftrewards.extensions

import android.location.Location
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

fun Location.distanceInMilesString(loc: Location): String {
    return String.format("%.1f %s", distanceInMiles(loc), MSResources.string(R.string.miles_text))
}

fun Location.distanceInMiles(loc: Location): Double {
    // distanceTo gives metres and 1609.344 metres make a mile, so 3218.688 m gives 2.0.
    return distanceTo(loc).div(1609.344)
}

fun Double.locationFromLatLong(long: Double) : Location  {
    val location = Location("")
    location.latitude = this
    location.longitude = long
    return location
}
