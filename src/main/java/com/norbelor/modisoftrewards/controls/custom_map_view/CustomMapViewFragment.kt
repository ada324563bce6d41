/*
 * Hosts a Google map that shows pins from a MapViewModel, highlights one selected pin, and draws a
 * driving route from the device's location to the last pin. The map arrives asynchronously in
 * onMapReady, which replays any model already passed to loadData and then asks for location
 * permission. loadData rebuilds the markers and starts a route request, and both location paths
 * (the last known fix and the live update callback) call displayDirection too, so the route
 * appears once the map, a marker and a location all exist. Every selection, whether from a tap or
 * from selectMarkerWithIndex, goes through sendMarkerTapCallBack, which swaps icons, shows the
 * caller's info-window fragment and reports the pin index.
 */
package com.norbelor.modisoftrewards.controls.custom_map_view

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.module.permission_helper.PermissionHelper
import com.norbelor.modisoftrewards.module.webservices.GoogleService
import org.json.JSONObject

class CustomMapViewFragment : BaseFragment(), OnMapReadyCallback, InfoWindowManager.WindowShowListener {

    private var mapViewModel: MapViewModel? = null

    private var mMap: GoogleMap? = null
    /**
     * Markers from the latest loadData, in pin order with invalid pins skipped; each tag is a map
     * holding "marker_id" (index in mapPins) and "color_id".
     */
    private val markers = mutableListOf<Marker>()
    private var currentInfoWindow: InfoWindow? = null
    /**
     * The highlighted marker; its icon is restored from its tag's color_id when the selection
     * changes or its window hides.
     */
    private var selectedMarker: Marker? = null
    private var infoWindowManager: InfoWindowManager? = null

    var showMarkerPopup = true
    var showRoute = true
    var onMarkerTap: ((marker: Int?) -> Unit)? = null
    var onGetMarkerTapWindow: ((marker: Int?) -> Fragment?)? = null
    var onMyLocationButtonTap: (() -> Unit)? = null

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * Set only once the location settings check succeeds, so onResume never starts updates before
     * the first check has passed.
     */
    private var locationUpdateState = false
    var isMyLocationButtonEnabled = true

    /**
     * Stays null until a fix arrives; onStop clears it so the next fix redraws the route.
     */
    internal var lastLocation: Location? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_custom_map_view, container, false)

        // The info-window manager belongs to this child fragment, so it must be set up before the
        // map callback can show windows.
        val mapFragment = childFragmentManager.findFragmentById(R.id.infoWindowMap) as MapInfoWindowFragment
        infoWindowManager = mapFragment.infoWindowManager()
        infoWindowManager?.setHideOnFling(true)
        infoWindowManager?.setWindowShowListener(this)
        mapFragment.getMapAsync(this)

        context?.let {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(it)
        }

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // Only the first fix after lastLocation is cleared draws a route; later updates
                // are ignored, so the route does not pile up copies.
                if (lastLocation == null) {
                    lastLocation = locationResult.lastLocation
                    displayDirection()
                }
            }
        }
        createLocationRequest()

        return view
    }

    override fun onPause() {
        super.onPause()
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        if (locationUpdateState) {
            startLocationUpdates()
        }
    }

    override fun onStop() {
        super.onStop()

        // Drops markers and location on stop; a later loadData or reloadMap rebuilds them.
        removeAddedMarker()
        lastLocation = null
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        setShowMyLocationButton(isMyLocationButtonEnabled)
        // Normal zoom is capped at 15; only moveToLocation raises the cap for a single pin.
        mMap?.setMinZoomPreference(1.0f)
        mMap?.setMaxZoomPreference(15.0f)
        mMap?.setOnMarkerClickListener { marker ->
            sendMarkerTapCallBack(marker, false)
            // Returning true consumes the click, so the map's own title popup and camera move are
            // suppressed when popups are off.
            if (showMarkerPopup == false) {
                true
            }
            else {
                false
            }
        }
        mMap?.setOnMyLocationButtonClickListener {
            onMyLocationButtonTap?.let {
                it()
                // Returning true suppresses the default recenter-on-me move, leaving the camera to
                // the caller's handler.
                return@setOnMyLocationButtonClickListener true
            }
            return@setOnMyLocationButtonClickListener false
        }
        // loadData called before the map was ready only stored the model, so it is replayed here.
        mapViewModel?.let {
            loadData(it)
        }
        setUpMap()
    }

    fun setShowMyLocationButton(show: Boolean) {
        this.isMyLocationButtonEnabled = show
        mMap?.uiSettings?.isMyLocationButtonEnabled = isMyLocationButtonEnabled
    }

    fun reloadMap() {
        mapViewModel?.let {
            loadData(it)
        }
    }

    fun selectMarkerWithIndex(index: Int?) {
        // The index counts entries in markers, not mapPins: with pins [valid, invalid, valid],
        // index 1 selects the marker whose marker_id is 2. Null or too large an index clears the
        // selection.
        if (index == null || markers.isEmpty() || index >= markers.size) {
            sendMarkerTapCallBack(null, false)
        }
        else {
            sendMarkerTapCallBack(markers[index], false)
        }
    }

    fun loadData(mapViewModel: MapViewModel) {
        this.mapViewModel = mapViewModel

        val googleMap = mMap

        // Without a map the model is only remembered; onMapReady draws it later.
        if (googleMap == null) return
        removeAddedMarker()

        // clear() also removes route polylines, so each load starts with no old route before
        // displayDirection adds a new one.
        googleMap.clear()
        val bounds = LatLngBounds.Builder()

        for ((index, pin) in mapViewModel.mapPins.withIndex()) {
            if (!pin.isValidLatLong()) { continue }

            val mark = LatLng(pin.lat, pin.long)
            googleMap.addMarker(MarkerOptions().position(mark).title(pin.title).snippet(pin.subtitle))?.apply {
                setIcon(getMarkerIcon(pin.colorId))
                // The index comes from mapPins, so it still matches the caller's list when invalid
                // pins are skipped.
                tag = mutableMapOf<String, Any?>("marker_id" to index,"color_id" to pin.colorId)
                markers.add(this)
                bounds.include(position)
            }
        }

        if (markers.isNotEmpty()) {
            // One pin has no area to fit, so it gets a fixed close zoom instead of bounds.
            if (markers.size == 1) {
                markers.firstOrNull()?.apply {
                    moveToLocation(position)
                }
            }
            else {
                // Bounds padding is 0, so outermost pins sit on the map edge.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 0))
            }
        }

        markers.firstOrNull()?.apply {
            // Preselects the first marker without opening an info window; it is only highlighted
            // if an onMarkerTap listener is set.
            sendMarkerTapCallBack(this, true)
        }

        // The route goes to the last marker in the list, not to the selected one.
        displayDirection()
    }

    private fun removeAddedMarker() {
        selectedMarker?.remove()
        selectedMarker = null

        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    /**
     * Hides any open window and restores the old icon, then highlights the new marker. A null
     * marker leaves nothing selected. isFirstTime marks the automatic selection after loading: no
     * window opens, and the highlight is skipped when no onMarkerTap listener exists. onMarkerTap
     * always gets the marker_id, or null.
     */
    private fun sendMarkerTapCallBack(marker: Marker?, isFirstTime: Boolean) {

        currentInfoWindow?.let {
            infoWindowManager?.hide(it)
        }

        selectedMarker?.let {
            resetMarkerIcon(it)
        }

        if (!isFirstTime || onMarkerTap != null) {
            selectedMarker = marker
            selectedMarker?.setIcon(getMarkerIconSelected(marker))
        }

        if (isFirstTime == false) {
            marker?.let { marker ->
                onGetMarkerTapWindow?.let {

                    // The caller decides per pin whether a window appears; a null fragment means
                    // no window for that pin.
                    it(getMarkerIndex(marker))?.let { fragment ->

                        val markerSpec = InfoWindow.MarkerSpecification(
                            resources.getDimension(R.dimen.marker_offset_x).toInt(),
                            resources.getDimension(R.dimen.marker_offset_y).toInt())
                        val infoWindow = InfoWindow(marker, markerSpec, fragment)
                        // toggle shows the window animated; the camera then centers on the marker
                        // beneath it.
                        infoWindowManager?.toggle(infoWindow, true)

                        currentInfoWindow = infoWindow
                        mMap?.moveCamera(CameraUpdateFactory.newLatLng(marker.position))
                    }

                }
            }
        }

        onMarkerTap?.let {
            it(getMarkerIndex(marker))
        }
    }

    private fun resetMarkerIcon(marker: Marker) {
        // A missing tag or color_id falls back to colorId 0, the red pin.
        marker.setIcon(getMarkerIcon((marker.tag as? MutableMap<*,*>)?.get("color_id") as? Int ?: 0))
    }

    private fun getMarkerIndex(marker: Marker?) : Int? {
        marker?.let {
            // A null marker gives null, a tag that is not a map gives null, and a map without an
            // Int marker_id gives 0.
            return (it.tag as? MutableMap<*,*>)?.let { map -> map["marker_id"] as? Int ?: 0 }
        }
        return null
    }

    private fun getMarkerIcon(colorId: Int): BitmapDescriptor? {
        // Values 0, 1 and 2 map to red, green and azure default pins; anything else, including -1,
        // uses the black drawable.
        when (colorId) {
            0 -> {
                return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)
            }
            1 -> {
                return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)
            }
            2 -> {
                return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
            }
            else -> {
                return BitmapDescriptorFactory.fromResource(R.drawable.map_pin_black)
            }
        }
    }

    private fun getMarkerIconSelected(marker: Marker?): BitmapDescriptor? {
        val colorId = (marker?.tag as? MutableMap<*,*>)?.get("color_id") as? Int ?: 0
        // Pins with color_id -1 keep their black icon when selected; all others turn azure, so a
        // colorId 2 pin looks the same when selected.
        if (colorId == -1) {
            return getMarkerIcon(colorId)
        }

        return BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)
    }

    private fun moveToLocation(location: LatLng) {
        // Raised from 15 so the zoom of 18 below is allowed; this method never lowers it again.
        mMap?.setMaxZoomPreference(21.0f)
        mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18.0f))
        // The instant move to zoom 18 is followed by a zoom-in step and then a 2-second animation
        // back to 18.
        mMap?.animateCamera(CameraUpdateFactory.zoomIn())
        mMap?.animateCamera(CameraUpdateFactory.zoomTo(18.0f), 2000, null)
    }

    /**
     * Asks for location permission, then turns on the blue-dot layer and uses the last known fix,
     * if any, to draw a route straight away.
     */
    private fun setUpMap() {
        context?.let { ctx ->
            PermissionHelper.requestLocationPermission(ctx) { granted ->
                if (granted) {
                    // Both permissions are checked again because enabling the my-location layer
                    // requires them at call time.
                    if (ActivityCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            ctx,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        mMap?.isMyLocationEnabled = true
                        mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                        // The last known location can be null, for example on a fresh device; the
                        // update callback then supplies the first fix.
                        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                            if (location != null) {
                                lastLocation = location
                                displayDirection()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun createLocationRequest() {
        context?.let {
            locationRequest = LocationRequest()
            // Updates every 10 seconds, but accepts them every 5 seconds when other apps request
            // location sooner.
            locationRequest.interval = 10000 // 10 seconds
            locationRequest.fastestInterval = 5000
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val client = LocationServices.getSettingsClient(it)
            // Updates start only if the device's location settings already allow this request.
            val task = client.checkLocationSettings(builder.build())

            task.addOnSuccessListener {
                // Once this is set, onResume calls startLocationUpdates again after a pause.
                locationUpdateState = true
                startLocationUpdates()
            }

            task.addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                }
            }
        }
    }

    private fun startLocationUpdates() {
        context?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            // A null Looper makes results arrive on the calling thread's looper, here the main
            // thread.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
        }
    }

    /**
     * Draws a route only when routing is on and there is both a fix and at least one marker;
     * otherwise it returns quietly and a later call retries.
     */
    internal fun displayDirection() {
        if (!showRoute) { return }

        val myLocation = lastLocation ?: return
        val destinationLocation = markers.lastOrNull()?.position ?: return

        context?.let {
            if (ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(it, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                val source = LatLng(myLocation.latitude, myLocation.longitude)
                GoogleService().getDirectionDetail(it, source, destinationLocation, { result ->
                    var points: List<LatLng>? = null
                    try {
                        val routes = result.getJSONArray("routes")
                        // Only the first route is drawn; a missing key or empty routes array
                        // throws, points stays null and nothing is drawn.
                        val route = routes.get(0) as JSONObject
                        val overviewPolyline = route.getJSONObject("overview_polyline")
                        // overview_polyline holds the route in encoded polyline form, which
                        // PolyUtil.decode turns into LatLng points.
                        points = PolyUtil.decode(overviewPolyline.getString("points"))
                    }
                    catch (ex: Exception) {}

                    points?.let { polylinePoints ->
                        var plo = PolylineOptions()
                                .addAll(polylinePoints)
                                .width(5.0f)
                                .color(Color.BLUE)
                        // Each successful call adds a new polyline; only clear() in loadData
                        // removes them.
                        mMap?.addPolyline(plo)
                    }
                }, {})
            }
        }
    }

    override fun onWindowHidden(infoWindow: InfoWindow) {
        // Only the icon is reset; selectedMarker stays set, so the next selection resets it again
        // harmlessly.
        selectedMarker?.let {
            resetMarkerIcon(it)
        }
    }

    override fun onWindowHideStarted(infoWindow: InfoWindow) {

    }

    override fun onWindowShowStarted(infoWindow: InfoWindow) {

    }

    override fun onWindowShown(infoWindow: InfoWindow) {

    }
}
