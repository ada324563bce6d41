/*
 * Pairs a screen title with the map data; it travels between screens as JSON.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

class CustomMapViewModel(val screenTitle: String,
                         val vm: MapViewModel
                         )
