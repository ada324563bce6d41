// Stand-in for Google Maps' model classes (play-services-maps, whose maps need Google Play services):
// bounds, markers and their options, polylines, marker icons and the camera position, as plain data
// that the GoogleMap stand-in keeps.
package com.google.android.gms.maps.model

import android.graphics.Color

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    val center: LatLng
        get() {
            val lng = if (southwest.longitude <= northeast.longitude) (southwest.longitude + northeast.longitude) / 2
                else (southwest.longitude + northeast.longitude + 360) / 2
            return LatLng((southwest.latitude + northeast.latitude) / 2, lng)
        }

    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }
}

/** A marker icon: a default pin of a hue, or (with no hue) a drawable resource. */
class BitmapDescriptor internal constructor(val hue: Float?)

object BitmapDescriptorFactory {
    const val HUE_RED = 0.0f
    const val HUE_GREEN = 120.0f
    const val HUE_AZURE = 210.0f

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(hue)

    /**
     * The resource id is ignored, so the map stub draws such a marker as a black pin, where the
     * library draws the resource's image.
     */
    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(null)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    /**
     * The snippet is dropped, so markers have none, where the library keeps it and shows it under
     * the title in the info window.
     */
    fun snippet(snippet: String?) = this
}

class Marker internal constructor(options: MarkerOptions, private val onChange: (Marker) -> Unit, private val onRemove: (Marker) -> Unit) {
    val position: LatLng = options.position ?: throw IllegalArgumentException("no position")
    val title: String? = options.title
    var tag: Any? = null
    val isVisible = true
    private var mIcon: BitmapDescriptor? = null
    val icon: BitmapDescriptor? get() = mIcon

    fun setIcon(icon: BitmapDescriptor?) {
        mIcon = icon
        onChange(this)
    }

    fun remove() = onRemove(this)
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set

    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}

class Polyline internal constructor(options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()
    val width = options.width
    val color = options.color
}

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
