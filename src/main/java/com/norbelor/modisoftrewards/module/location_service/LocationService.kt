/*
 * Keeps one app-wide location listener that caches the latest fix and reports it, or an error
 * message, through a one-shot callback. A fetch first asks PermissionHelper for location
 * permission and then checks that GPS or network location is on. If a fix is cached it is returned
 * at once; otherwise updates are requested from both providers. Each update refreshes the cache
 * and fires the callback, which is cleared after every send. Updates keep arriving until
 * stopLocationUpdate removes the listener.
 */
package com.norbelor.modisoftrewards.module.location_service

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.openSettingForLocation
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.permission_helper.PermissionHelper

object LocationService : LocationListener {

    private var locationManager = App.applicationContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    var location: Location? = null
    var locationCallBack: ((location: Location?, error: String?) -> Unit)? = null

    fun stopLocationUpdate() {
        locationManager?.removeUpdates(this)
    }

    fun getCurrentLocationInBackGround(activity: Activity, openSettings: Boolean) {
        // When openSettings is set and location permission is missing, the settings page is opened
        // instead of fetching. The empty lambda does nothing when that screen returns.
        if (openSettings && shouldOpenSettingsPageForLocation(activity)) {
            activity.openSettingForLocation {

            }
        } else {
            // Clearing the callback first means this path only fills the cached location; no
            // caller receives the result.
            locationCallBack = null
            fetchLocation()
        }
    }

    private fun isLocationEnabled(): Boolean {
        // Enabled when either the GPS or the network provider is on.
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                return false
            }
        }
        return true
    }

    private fun shouldOpenSettingsPageForLocation(activity: Activity): Boolean {
        return !PermissionHelper.hasLocationPermission(activity)
    }

    @Suppress("MissingPermission")
    private fun fetchLocation() {
        val appContext = App.applicationContext()
        PermissionHelper.requestLocationPermission(appContext) { granted ->
            if (granted == true) {
                if (!isLocationEnabled()) {
                    sendLocationCallback(null, MSResources.string(R.string.location_service_not_enable_for_app_message))
                } else {
                    // Once any fix is cached, it is returned directly and no new updates are
                    // requested.
                    if (location != null) {
                        sendLocationCallback(location, null)
                    } else {
                        try {
                            // A zero interval and a zero distance ask for every update. Both
                            // providers report to this listener, so whichever fix arrives first
                            // answers the callback.
                            locationManager?.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                0L,
                                0F, this
                            )
                            locationManager?.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                0L,
                                0F, this
                            )
                        } catch (exception: SecurityException) {
                            sendLocationCallback(null, MSResources.string(R.string.current_location_finding_error_message))
                        }
                    }
                }
            } else {
                sendLocationCallback(null, MSResources.string(R.string.location_service_not_enable_for_app_message))
            }
        }
    }

    private fun sendLocationCallback(location: Location?, error: String?) {
        locationCallBack?.invoke(location, error)
        // Clearing the callback after the call makes it one-shot. Later onLocationChanged calls
        // only replace the cached location.
        locationCallBack = null
    }

    override fun onLocationChanged(newLocation: Location) {
        location = newLocation
        sendLocationCallback(location, if (location == null) MSResources.string(R.string.current_location_finding_error_message) else null)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
