/*
 * Holds the pins that loadData places on the map, one marker each.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

class MapViewModel(
    val mapPins: List<MapPin>
)
