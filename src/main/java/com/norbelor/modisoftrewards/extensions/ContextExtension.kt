/*
 * Collects Context helpers that read from the receiver's resources, theme, package manager or
 * system services. These cover showing toasts, resolving theme attributes to colors, drawables or
 * ids, reading the app version, checking connectivity, converting between dp, px and sp using
 * display density, and restarting services. None of them keeps state between calls.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.TypedValue
import android.widget.Toast

import androidx.annotation.AttrRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.norbelor.modisoftrewards.R

/**
 * extension to show toast
 * @receiver Context
 */

fun Context.showToast(
    message: CharSequence?,
    duration: Int = Toast.LENGTH_SHORT
) {
    Toast.makeText(this, message, duration).show()
}

fun Context.isPhone(): Boolean {
    // The value comes from a boolean resource, so it can differ between resource qualifiers for
    // different device configurations.
    return resources.getBoolean(R.bool.isPhone)
}

fun Context.getIntegerConstant(@IntegerRes id: Int): Int {
    return resources.getInteger(id)
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // With resolveRefs true, references are followed to the final value, so data holds the color
    // itself rather than a resource id.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

fun Context.getDrawableFromAttr(
    @AttrRes attrDrawable: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Drawable? {
    theme.resolveAttribute(attrDrawable, typedValue, resolveRefs)
    // resourceId is the id that the attribute points to, and ContextCompat loads the drawable with
    // this context's theme.
    return ContextCompat.getDrawable(this, typedValue.resourceId)
}

fun Context.getResourceIdFromAttr(
    @AttrRes attrDrawable: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrDrawable, typedValue, resolveRefs)
    return typedValue.resourceId
}

fun Context.resString(@StringRes id: Int): String {
    return resources.resString(id)
}

fun Context.resColorId(@StringRes id: Int): Int {
    return resources.resColorId(id)
}

fun Context.appVersion(): String {
    // version stays empty when the package name, package manager, package info or versionName is
    // null, or when NameNotFoundException is thrown, so callers get an empty string instead of an
    // error.
    var version = ""
    try {
        packageName?.let { packageName ->
            packageManager?.let { packageManager ->
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                packageInfo?.versionName?.let {
                    version = it
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return version
}

fun Context.isOnline(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false

    // On API 29 and up, the device counts as online only when the active network has Wi-Fi,
    // cellular or Ethernet transport; a null network or null capabilities give false. This tests
    // for a transport, not for working internet access.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Using modern API (API 29+)
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        networkCapabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    } else {
        // Using deprecated API (For API < 29)
        @Suppress("DEPRECATION")
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        activeNetworkInfo?.isConnected ?: false
    }
}

// Convert DP to PX
fun Context.dpToPx(dp: Double): Double {
    val density = resources.displayMetrics.density
    // At density 2.0, 16 dp gives 32.0 px.
    return dp * density
}

/**
 * The Int overload widens to Double and reuses the Double conversion.
 */
fun Context.dpToPx(dp: Int): Double = dpToPx(dp.toDouble())

// Convert PX to DP
fun Context.pxToDp(px: Float): Float {
    val density = resources.displayMetrics.density
    return px / density
}

// Convert PX to SP
fun Context.pxToSp(px: Float): Float {
    // scaledDensity includes the user's font scale, so 48 px at a scaledDensity of 3.0 gives 16
    // sp.
    val scaledDensity = resources.displayMetrics.scaledDensity
    return px / scaledDensity
}

inline fun <reified T> Context.startMyService(cls: Class<T>, extras: Map<String, Any>? = null) {
    val intent = Intent(this, cls)
    // Each map entry is passed to addExtra on the intent.
    extras?.forEach { entry ->
        intent.addExtra(entry.key, entry.value)
    }
    // Stopping first means a service that is already running, and has nothing bound to it, is
    // destroyed and created again with the new extras, rather than only receiving another start
    // command.
    stopService(intent)
    startService(intent)
}

inline fun <reified T> Context.stopMyService(cls: Class<T>, extras: Map<String, Any>? = null) {
    val intent = Intent(this, cls)
    // The intent names only the component, so this stops whichever service cls refers to.
    stopService(intent)
}
