// Stand-in for Appolica's MapInfoWindowFragment (com.appolica:interactive-info-window, not served
// here): a fragment holding a MapView, with a layer over it where its InfoWindowManager shows info
// windows; it passes its lifecycle on to the MapView.
package com.appolica.interactiveinfowindow.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class MapInfoWindowFragment : Fragment() {
    private var mapView: MapView? = null
    private var manager: InfoWindowManager? = null
    private val pending = mutableListOf<OnMapReadyCallback>()

    fun infoWindowManager(): InfoWindowManager =
        manager ?: InfoWindowManager(childFragmentManager).also { manager = it }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val view = mapView
        if (view == null) pending.add(callback) else view.getMapAsync(callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val map = MapView(context)
        root.addView(map, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val windowContainer = FrameLayout(context).apply {
            id = View.generateViewId()
            visibility = View.INVISIBLE
        }
        root.addView(windowContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        mapView = map
        map.onCreate(savedInstanceState?.getBundle(MAP_STATE))
        infoWindowManager().attach(windowContainer)
        map.getMapAsync { infoWindowManager().onMapReady(it) }
        pending.forEach { map.getMapAsync(it) }
        pending.clear()
        return root
    }

    override fun onStart() { super.onStart(); mapView?.onStart() }
    override fun onResume() { super.onResume(); mapView?.onResume() }
    override fun onPause() { mapView?.onPause(); super.onPause() }
    override fun onStop() { mapView?.onStop(); super.onStop() }
    override fun onLowMemory() { super.onLowMemory(); mapView?.onLowMemory() }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.let { outState.putBundle(MAP_STATE, Bundle().also { b -> it.onSaveInstanceState(b) }) }
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    private companion object {
        const val MAP_STATE = "map_state"
    }
}
