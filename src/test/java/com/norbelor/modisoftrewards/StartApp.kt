package com.norbelor.modisoftrewards

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Not a test: the README's start command. Starts the app from its launcher activity under
 * Robolectric, pointed at the stub backend, and prints the screen it reached and what it shows.
 * mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        println("stub backend: " + Backend.start())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val screen = Robolectric.buildActivity(LoginActivity::class.java, Screens.started(splash, LoginActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen reached: " + screen.javaClass.name)
        print(screen.window.decorView, "  ")
    }

    private fun print(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.javaClass.simpleName + ": " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), indent) }
    }
}
