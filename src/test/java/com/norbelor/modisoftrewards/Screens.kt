package com.norbelor.modisoftrewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Follows the app from screen to screen as Android would. */
object Screens {
    /** The user has allowed what the app asks for at its start. */
    fun allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** The intent with which [from] started [screen], waiting up to [seconds] for background work. */
    fun started(from: Activity, screen: Class<out Activity>, seconds: Int = 10): Intent {
        val end = System.currentTimeMillis() + seconds * 1000L
        val seen = mutableListOf<String?>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(from).nextStartedActivity
            if (intent?.component?.className == screen.name) return intent
            if (intent != null) seen += intent.component?.className else Thread.sleep(50)
        }
        throw AssertionError("${from.javaClass.simpleName} didn't start ${screen.simpleName}; started $seen")
    }
}
