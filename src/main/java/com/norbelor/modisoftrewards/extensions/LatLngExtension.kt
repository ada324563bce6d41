/*
 * Treats (0, 0) as an unset position, and a single nonzero coordinate is enough to count as valid.
 */
package com.norbelor.modisoftrewards.extensions

import com.google.android.gms.maps.model.LatLng

fun LatLng.isValidLatLong(): Boolean {
    return this.latitude != 0.0 || this.longitude != 0.0
}
