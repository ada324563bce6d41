/*
 * Hosts a MapView taken from an inflated layout and shows pins on it once the map is ready. The
 * constructor creates the MapView and requests the GoogleMap asynchronously. onMapReady stores the
 * map, and loadData silently does nothing until then, so callers must wait for readiness.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.match

class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnMapReadyCallback {

    private var mapView: MapView? = null

    private var mMap: GoogleMap? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_custom_map_view, this, false)
        addView(view)
        val constraintSet = ConstraintSet()
        constraintSet.match(view, this)
        this.mapView = view.findViewById(R.id.map_view)
        // The MapView needs its onCreate forwarded before use; here it is called with no saved
        // state.
        this.mapView?.onCreate(null)
        this.mapView?.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
    }

    fun loadData(model: MapViewModel) {
        // Before onMapReady runs, mMap is null and the pins are dropped without error.
        val mMap = this.mMap ?: return
        model.mapPins.forEach {
            val location = LatLng(it.lat, it.long)
            mMap.addMarker(MarkerOptions().position(location).title(it.title))
            // The camera moves for every pin, so it ends centred on the last pin in the list, with
            // zoom unchanged.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(location))
        }
    }
}
