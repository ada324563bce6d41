/*
 * Checks camera and location runtime permissions and requests only those not yet granted. Each
 * public request method collects the missing permissions and reports success at once when none are
 * missing. Otherwise it hands the list to requestPermission, which shows the TedPermission prompt
 * in a coroutine and delivers the result on the main thread. Results reach callers only through
 * callbacks, never as return values.
 */
package com.norbelor.modisoftrewards.module.permission_helper

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat

import com.gun0912.tedpermission.coroutine.TedPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PermissionHelper {
    /**
     * Request for all permissions
     */
    fun requestForAllPermission(context: Context, callback: (Boolean, List<String>) -> Unit) {
        val permissions = mutableListOf<String>()
        // These checks fix the order of the request: camera, then fine location, then coarse
        // location.
        if (!isCameraPermissionGranted(context)) permissions.add(Manifest.permission.CAMERA)
        if (!isAccessFineLocationGranted(context)) permissions.add(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (!isAccessCoarseLocationGranted(context)) permissions.add(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (permissions.isEmpty()) {
            callback(true, permissions)
        } else {
            requestPermission(permissions.toTypedArray(), callback)
        }
    }

    /**
     * Request location permission
     */
    fun requestLocationPermission(context: Context, callback: (Boolean) -> Unit) {
        val permissions = mutableListOf<String>()
        if (!isAccessFineLocationGranted(context)) permissions.add(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (!isAccessCoarseLocationGranted(context)) permissions.add(
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (permissions.isEmpty()) {
            callback(true)
        } else {
            // Success when the library reports granted, or when no permission is listed as denied;
            // for example, isGranted false with an empty denied list still yields true.
            requestPermission(permissions.toTypedArray()) { isGranted, deniedPermissions ->
                callback(isGranted || deniedPermissions.isEmpty())
            }
        }
    }

    /**
     * Check ACCESS_FINE_LOCATION Permission
     */
    private fun isAccessFineLocationGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * Check ACCESS_COARSE_LOCATION Permission
     */
    private fun isAccessCoarseLocationGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Check CAMERA Permission
     */
    fun isCameraPermissionGranted(context: Context): Boolean {
        return isPermissionGranted(context, Manifest.permission.CAMERA)
    }

    /**
     * Needs both fine and coarse location, so holding only coarse returns false.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return isAccessFineLocationGranted(context) && isAccessCoarseLocationGranted(context)
    }

    @Suppress("SameParameterValue")
    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        return (ActivityCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED)
    }


    private fun requestPermission(
        permissions: Array<String>,
        callback: (Boolean, List<String>) -> Unit
    ) {
        // check() suspends until the user answers the prompt, so the request runs in a coroutine
        // instead of blocking the caller.
        GlobalScope.launch {
            val permissionResult =
                TedPermission.create().setPermissions(*permissions).check()
            // Moves to the main thread before invoking the callback, and a null denied list is
            // passed as an empty list.
            withContext(Dispatchers.Main) {
                callback(permissionResult.isGranted, permissionResult.deniedPermissions ?: listOf())
            }
        }
    }
}
