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

    fun contains(point: LatLng) = point.latitude in southwest.latitude..northeast.latitude &&
        point.longitude in southwest.longitude..northeast.longitude

    class Builder {
        private val points = mutableListOf<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

/** A marker icon: a default pin of a hue, or a drawable resource. */
class BitmapDescriptor internal constructor(val hue: Float?, val resourceId: Int?)

object BitmapDescriptorFactory {
    const val HUE_RED = 0.0f
    const val HUE_ORANGE = 30.0f
    const val HUE_YELLOW = 60.0f
    const val HUE_GREEN = 120.0f
    const val HUE_CYAN = 180.0f
    const val HUE_AZURE = 210.0f
    const val HUE_BLUE = 240.0f
    const val HUE_VIOLET = 270.0f
    const val HUE_MAGENTA = 300.0f
    const val HUE_ROSE = 330.0f

    @JvmStatic
    fun defaultMarker() = BitmapDescriptor(HUE_RED, null)

    @JvmStatic
    fun defaultMarker(hue: Float) = BitmapDescriptor(hue, null)

    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(null, resourceId)
}

class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var isVisible = true
        private set

    fun position(position: LatLng) = apply { this.position = position }
    fun title(title: String?) = apply { this.title = title }
    fun snippet(snippet: String?) = apply { this.snippet = snippet }
    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }
    fun visible(visible: Boolean) = apply { isVisible = visible }
}

class Marker internal constructor(options: MarkerOptions, private val onChange: (Marker) -> Unit, private val onRemove: (Marker) -> Unit) {
    var position: LatLng = options.position ?: throw IllegalArgumentException("no position")
        set(value) { field = value; onChange(this) }
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    var isVisible: Boolean = options.isVisible
        set(value) { field = value; onChange(this) }
    private var mIcon: BitmapDescriptor? = options.icon
    val icon: BitmapDescriptor? get() = mIcon
    val id: String = "m" + nextId++

    fun setIcon(icon: BitmapDescriptor?) {
        mIcon = icon
        onChange(this)
    }

    fun remove() = onRemove(this)

    private companion object {
        var nextId = 0
    }
}

class PolylineOptions {
    val points = mutableListOf<LatLng>()
    var width = 10f
        private set
    var color = Color.BLACK
        private set

    fun add(vararg points: LatLng) = apply { this.points.addAll(points) }
    fun addAll(points: Iterable<LatLng>) = apply { this.points.addAll(points) }
    fun width(width: Float) = apply { this.width = width }
    fun color(color: Int) = apply { this.color = color }
}

class Polyline internal constructor(options: PolylineOptions, private val onRemove: (Polyline) -> Unit) {
    val points: List<LatLng> = options.points.toList()
    val width = options.width
    val color = options.color
    fun remove() = onRemove(this)
}

data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float)
