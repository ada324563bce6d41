// Stand-in for Appolica's InfoWindowManager (com.appolica:interactive-info-window, not served here):
// shows one info window at a time, its fragment added to a container that sits over the map, placed
// above the marker (by the map's projection) and kept there as the camera moves.
package com.appolica.interactiveinfowindow

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap

class InfoWindowManager internal constructor(private val fragmentManager: FragmentManager) {

    interface WindowShowListener {
        fun onWindowShowStarted(infoWindow: InfoWindow)
        fun onWindowShown(infoWindow: InfoWindow)
        fun onWindowHideStarted(infoWindow: InfoWindow)
        fun onWindowHidden(infoWindow: InfoWindow)
    }

    private var container: FrameLayout? = null
    private var map: GoogleMap? = null
    private var current: InfoWindow? = null
    private var listener: WindowShowListener? = null
    private var hideOnFling = false

    internal fun attach(container: FrameLayout) {
        this.container = container
    }

    internal fun onMapReady(map: GoogleMap) {
        this.map = map
        // hideOnFling only acts on REASON_GESTURE, which the map stub never sends, so camera moves
        // never hide a window here, unlike the library on a fling.
        map.setOnCameraMoveStartedListener { reason ->
            if (hideOnFling && reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) current?.let { hide(it, true) }
        }
        map.setOnCameraMoveListener { place() }
    }

    fun setHideOnFling(hideOnFling: Boolean) {
        this.hideOnFling = hideOnFling
    }

    fun setWindowShowListener(listener: WindowShowListener?) {
        this.listener = listener
    }

    fun toggle(infoWindow: InfoWindow, animated: Boolean = true) {
        if (current == infoWindow || (current?.marker == infoWindow.marker && current?.windowFragment == infoWindow.windowFragment)) {
            hide(current!!, animated)
        } else {
            show(infoWindow, animated)
        }
    }

    /**
     * The animated flag is ignored, so windows appear and go at once, where the library animates
     * them when it is true.
     */
    @JvmOverloads
    fun show(infoWindow: InfoWindow, animated: Boolean = true) {
        val container = container ?: return
        current?.let { hide(it, false) }
        current = infoWindow
        listener?.onWindowShowStarted(infoWindow)
        fragmentManager.beginTransaction().replace(container.id, infoWindow.windowFragment).commitNowAllowingStateLoss()
        container.visibility = View.VISIBLE
        container.post { place() }
        listener?.onWindowShown(infoWindow)
    }

    @JvmOverloads
    fun hide(infoWindow: InfoWindow, animated: Boolean = true) {
        if (current != infoWindow) return
        listener?.onWindowHideStarted(infoWindow)
        container?.visibility = View.INVISIBLE
        if (!fragmentManager.isStateSaved) fragmentManager.beginTransaction().remove(infoWindow.windowFragment).commitNowAllowingStateLoss()
        current = null
        listener?.onWindowHidden(infoWindow)
    }

    /** The window's bottom centre goes to the marker's point plus the specification's offsets. */
    private fun place() {
        val window = current ?: return
        val container = container ?: return
        val point = try {
            map?.projection?.toScreenLocation(window.marker.position)
        } catch (e: RuntimeException) {
            null
        } ?: return
        container.x = (point.x + window.markerSpec.offsetX - container.width / 2).toFloat()
        container.y = (point.y - window.markerSpec.offsetY - container.height).toFloat()
    }
}
