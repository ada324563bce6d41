// Stand-in for Google Maps' GoogleMap, MapView, camera updates, UI settings and projection
// (play-services-maps, whose maps need Google Play services and do not draw under Robolectric): the
// map keeps the markers, polylines and camera it is given, projects them (Web Mercator) onto its
// MapView, which draws them, and passes a tap on a marker to the marker click listener.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.PI
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.tan

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
}

class CameraUpdate internal constructor(internal val apply: (GoogleMap) -> Unit)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLng(latLng: LatLng) = CameraUpdate { it.setCamera(latLng, it.cameraPosition.zoom) }

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { it.setCamera(latLng, zoom) }

    @JvmStatic
    fun zoomIn() = CameraUpdate { it.setCamera(it.cameraPosition.target, it.cameraPosition.zoom + 1) }

    @JvmStatic
    fun zoomTo(zoom: Float) = CameraUpdate { it.setCamera(it.cameraPosition.target, zoom) }

    /** The zoom that fits the bounds, less padding, in the map's size (256 dp square before layout). */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { map ->
        val density = map.density
        // Before layout the size is taken as a 256 dp square, where the library's
        // newLatLngBounds(bounds, padding) throws IllegalStateException for a map that has no size
        // yet.
        val w = ((if (map.width > 0) map.width else (256 * density).toInt()) - 2 * padding).coerceAtLeast(1)
        val h = ((if (map.height > 0) map.height else (256 * density).toInt()) - 2 * padding).coerceAtLeast(1)
        val ne = Projection.world(bounds.northeast, 0f, density)
        val sw = Projection.world(bounds.southwest, 0f, density)
        val dx = (ne.first - sw.first).coerceAtLeast(1e-9)
        val dy = (sw.second - ne.second).coerceAtLeast(1e-9)
        map.setCamera(bounds.center, log2(min(w / dx, h / dy)).toFloat())
    }
}

/** Screen points of the map's view for its camera. */
class Projection internal constructor(private val map: GoogleMap) {
    fun toScreenLocation(location: LatLng): Point {
        val camera = map.cameraPosition
        val p = world(location, camera.zoom, map.density)
        val c = world(camera.target, camera.zoom, map.density)
        return Point((p.first - c.first + map.width / 2.0).toInt(), (p.second - c.second + map.height / 2.0).toInt())
    }

    internal companion object {
        fun worldSize(zoom: Float, density: Float) = 256.0 * density * 2.0.pow(zoom.toDouble())

        fun world(point: LatLng, zoom: Float, density: Float): Pair<Double, Double> {
            val size = worldSize(zoom, density)
            val lat = Math.toRadians(point.latitude.coerceIn(-85.0511, 85.0511))
            val y = (1 - ln(tan(lat) + 1 / kotlin.math.cos(lat)) / PI) / 2 * size
            return (point.longitude + 180) / 360 * size to y
        }
    }
}

class GoogleMap internal constructor(private val view: MapView) {
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnMyLocationButtonClickListener { fun onMyLocationButtonClick(): Boolean }
    fun interface OnCameraMoveListener { fun onCameraMove() }
    fun interface OnCameraMoveStartedListener {
        fun onCameraMoveStarted(reason: Int)

        companion object {
            const val REASON_GESTURE = 1
            const val REASON_DEVELOPER_ANIMATION = 3
        }
    }
    interface CancelableCallback {
        fun onFinish()
    }

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    val uiSettings = UiSettings()
    val projection = Projection(this)
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    var minZoomLevel = 2f
        private set
    var maxZoomLevel = 21f
        private set
    /**
     * This flag is only stored: no location dot or button is drawn and no location permission is
     * checked, where the library throws SecurityException without that permission.
     */
    var isMyLocationEnabled = false
    /**
     * This is only stored, and every map type draws the same plain background and shapes.
     */
    var mapType = MAP_TYPE_NORMAL

    private var onMarkerClick: OnMarkerClickListener? = null
    private var onCameraMove: OnCameraMoveListener? = null
    private var onCameraMoveStarted: OnCameraMoveStartedListener? = null

    internal val width get() = view.width
    internal val height get() = view.height
    internal val density get() = view.resources.displayMetrics.density

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { onMarkerClick = listener }
    /**
     * The listener is dropped and never called, where the library calls it when the my-location
     * button is tapped.
     */
    fun setOnMyLocationButtonClickListener(listener: OnMyLocationButtonClickListener?) {}
    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) { onCameraMove = listener }
    fun setOnCameraMoveStartedListener(listener: OnCameraMoveStartedListener?) { onCameraMoveStarted = listener }

    fun setMinZoomPreference(zoom: Float) {
        minZoomLevel = zoom.coerceIn(2f, 21f)
        if (maxZoomLevel < minZoomLevel) maxZoomLevel = minZoomLevel
        setCamera(cameraPosition.target, cameraPosition.zoom)
    }

    fun setMaxZoomPreference(zoom: Float) {
        maxZoomLevel = zoom.coerceIn(2f, 21f)
        if (minZoomLevel > maxZoomLevel) minZoomLevel = maxZoomLevel
        setCamera(cameraPosition.target, cameraPosition.zoom)
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(options, { view.invalidate() }, { markers.remove(it); view.invalidate() })
        markers.add(marker)
        view.invalidate()
        return marker
    }

    fun addPolyline(options: PolylineOptions): Polyline {
        val polyline = Polyline(options)
        polylines.add(polyline)
        view.invalidate()
        return polyline
    }

    fun clear() {
        markers.clear()
        polylines.clear()
        view.invalidate()
    }

    fun moveCamera(update: CameraUpdate) {
        onCameraMoveStarted?.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
        update.apply(this)
    }

    fun animateCamera(update: CameraUpdate): Unit = animateCamera(update, 0, null)

    /** The camera goes to its end at once; the callback hears of it when the animation would end. */
    fun animateCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        moveCamera(update)
        callback?.let { Handler(Looper.getMainLooper()).postDelayed({ it.onFinish() }, durationMs.toLong()) }
    }

    internal fun setCamera(target: LatLng, zoom: Float) {
        cameraPosition = CameraPosition(target, zoom.coerceIn(minZoomLevel, maxZoomLevel))
        onCameraMove?.onCameraMove()
        view.invalidate()
    }

    /** A tap on the marker: the listener decides; by default the camera centres on it. */
    fun clickMarker(marker: Marker): Boolean {
        if (onMarkerClick?.onMarkerClick(marker) == true) return true
        // Only the camera moves, and at once, where the library's default also opens the marker's
        // info window.
        moveCamera(CameraUpdateFactory.newLatLng(marker.position))
        return false
    }

    internal fun tap(x: Float, y: Float) {
        val radius = 24 * density
        val hit = markers.filter { it.isVisible }.minByOrNull {
            val p = projection.toScreenLocation(it.position)
            hypot((p.x - x).toDouble(), (p.y - y).toDouble())
        }?.takeIf { val p = projection.toScreenLocation(it.position); hypot((p.x - x).toDouble(), (p.y - y).toDouble()) <= radius }
        if (hit != null) clickMarker(hit)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setWillNotDraw(false)
        setBackgroundColor(Color.rgb(229, 227, 223))
    }

    fun onCreate(savedInstanceState: Bundle?) {
        if (map == null) map = GoogleMap(this)
        waiting.toList().also { waiting.clear() }.forEach { getMapAsync(it) }
    }

    /** The callback gets the map on the main thread, once onCreate has run. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val map = map ?: return run { waiting.add(callback) }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(map) }
    }

    /**
     * These lifecycle calls do nothing here, so the map is never paused, freed or saved, where the
     * library's view needs them forwarded to run its map.
     */
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle) {}

    /** Like the library's view, a wrap_content map takes a default height (200dp) rather than its children's. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = (200 * resources.displayMetrics.density).toInt().let {
            if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) minOf(it, View.MeasureSpec.getSize(heightMeasureSpec)) else it
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val map = map ?: return super.onTouchEvent(event)
        // Only a lifted finger is read, as a tap on a marker. The map cannot be panned or zoomed
        // by touch as the library's can, so no camera move with REASON_GESTURE is ever reported.
        if (event.action == MotionEvent.ACTION_UP) map.tap(event.x, event.y)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val map = map ?: return
        val density = resources.displayMetrics.density
        for (line in map.polylines) {
            paint.color = line.color
            paint.strokeWidth = line.width
            line.points.map { map.projection.toScreenLocation(it) }.zipWithNext { a, b ->
                canvas.drawLine(a.x.toFloat(), a.y.toFloat(), b.x.toFloat(), b.y.toFloat(), paint)
            }
        }
        for (marker in map.markers.filter { it.isVisible }) {
            val p = map.projection.toScreenLocation(marker.position)
            paint.color = marker.icon?.hue?.let { Color.HSVToColor(floatArrayOf(it, 1f, 1f)) } ?: Color.BLACK
            canvas.drawCircle(p.x.toFloat(), p.y.toFloat() - 12 * density, 8 * density, paint)
            canvas.drawLine(p.x.toFloat(), p.y.toFloat() - 12 * density, p.x.toFloat(), p.y.toFloat(), paint)
        }
    }
}
