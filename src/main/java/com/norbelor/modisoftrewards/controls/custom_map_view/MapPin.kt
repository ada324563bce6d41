/*
 * One map marker: a title, a subtitle, coordinates and a colour id that defaults to -1.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

import com.google.android.gms.maps.model.LatLng
import com.norbelor.modisoftrewards.extensions.isValidLatLong

class MapPin (val title: String,
              val subtitle: String,
              val lat: Double,
              val long: Double,
              val colorId: Int = -1
)  {
    /**
     * The coordinates are wrapped in a LatLng so the shared validity check can be reused.
     */
    fun isValidLatLong(): Boolean {
        return LatLng(this.lat, this.long).isValidLatLong()
    }
}
