// Stand-in for Google's fused location provider and location settings (play-services-location,
// which needs Google Play services: under Robolectric its tasks never complete or fail). The client
// here asks Android's LocationManager: the last known location of its providers, updates from the
// enabled ones, and settings that pass when location is on.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class LocationRequest {
    var interval = 3_600_000L
    var fastestInterval = 600_000L
    var priority = 102

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

/**
 * Only location results reach this stub's callback; Play services' LocationCallback also has
 * onLocationAvailability, which nothing here ever calls.
 */
abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

class LocationSettingsRequest private constructor() {
    class Builder {
        /**
         * The request is dropped in this stub, unlike Play services, whose settings check weighs
         * what the added requests need; here the check turns only on whether location and a GPS or
         * network provider are on.
         */
        fun addLocationRequest(request: LocationRequest) = this
        fun build() = LocationSettingsRequest()
    }
}

class LocationSettingsResponse

class SettingsClient internal constructor(private val manager: LocationManager) {
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val on = if (Build.VERSION.SDK_INT >= 28) manager.isLocationEnabled && (gps || network) else gps || network
        return if (on) Tasks.forResult(LocationSettingsResponse())
            else Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location settings are off")))
    }
}

class FusedLocationProviderClient internal constructor(private val manager: LocationManager) {
    private val listeners = mutableMapOf<LocationCallback, LocationListener>()

    /** The newest last-known location of Android's providers, or null. */
    val lastLocation: Task<Location>
        @SuppressLint("MissingPermission")
        get() = try {
            Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
        } catch (e: SecurityException) {
            Tasks.forException(e)
        }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> = try {
        removeLocationUpdates(callback)
        val listener = LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }
        listeners[callback] = listener
        val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).filter { manager.isProviderEnabled(it) }
        // Only interval is passed on; priority and fastestInterval are ignored in this stub,
        // unlike Play services, which uses both to choose sources and cap the update rate.
        providers.forEach { manager.requestLocationUpdates(it, request.interval, 0f, listener, looper ?: Looper.getMainLooper()) }
        Tasks.forResult(null)
    } catch (e: SecurityException) {
        listeners.remove(callback)
        Tasks.forException(e)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
        listeners.remove(callback)?.let { manager.removeUpdates(it) }
        return Tasks.forResult(null)
    }
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(manager(context))

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(manager(context))

    private fun manager(context: Context) = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
}
