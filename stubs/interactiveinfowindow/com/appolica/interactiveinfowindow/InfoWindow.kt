// Stand-in for Appolica's Interactive-Info-Window (com.appolica:interactive-info-window, not served
// here): an info window is a fragment shown over a map marker, offset by the marker specification.
package com.appolica.interactiveinfowindow

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.Marker

class InfoWindow(val marker: Marker, val markerSpec: MarkerSpecification, val windowFragment: Fragment) {
    /** Offsets in pixels of the window's bottom centre from the marker's anchor point. */
    class MarkerSpecification(val offsetX: Int, val offsetY: Int)
}
