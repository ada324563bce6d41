package com.norbelor.modisoftrewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.norbelor.modisoftrewards.model.LoginResponse
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.SignInService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Follows the app from screen to screen as Android would. */
object Screens {
    /** The user has allowed what the app asks for at its start. */
    fun allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Signs the seed customer (stubs/backend/data) in through the app's own sign-in service. */
    fun signIn(email: String = "jamie.rivera@example.com", password: String = "Rewards#2024"): LoginResponse {
        var reply: LoginResponse? = null
        var error: String? = null
        SignInService().doSignIn(RuntimeEnvironment.getApplication(), email, password, { reply = it }, { error = it })
        waitUntil { reply != null || error != null }
        return (reply ?: throw AssertionError(error)).also { AppSession.doSignIn(it) }
    }

    /** Runs the main looper until [done] holds, for up to [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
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
