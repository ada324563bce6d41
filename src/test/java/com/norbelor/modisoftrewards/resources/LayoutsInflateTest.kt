/*
 * Checks that every layout in src/main/res/layout has a ViewBinding class named after it, then
 * inflates each binding under a light and a dark theme. Failures are collected rather than thrown
 * at once, so one run reports every layout that fails. A fresh themed activity replaces the
 * current one whenever fragments have been attached or any failure has been recorded.
 */
package com.norbelor.modisoftrewards.resources

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout of the app inflates through its ViewBinding class in both themes. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * The theme is set before setup() so it is in place when the activity is created.
     */
    private fun themed(theme: Int) =
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(theme) }.setup().get()

    @Test
    fun everyLayoutInflatesInBothThemes() {
        // The path is relative to the working directory, so the test must run from the module's
        // folder.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        // The binding classes are listed from the compiled databinding package next to R, found
        // through R's class loader.
        val bindings = File(R::class.java.getResource("databinding")!!.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // one binding class for each layout, named after it
        assertEquals(layouts.map { name -> name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding" }.sorted(), bindings)
        val failures = mutableListOf<String>()
        for (theme in listOf(R.style.LightThemeParent_LightTheme, R.style.DarkThemeParent_DarkTheme)) {
            var activity = themed(theme)
            for (binding in bindings) {
                val cls = Class.forName("com.norbelor.modisoftrewards.databinding.$binding")
                // A parent is passed so the root's layout parameters are resolved, but the root is
                // not attached to it.
                val parent = FrameLayout(activity)
                try {
                    // Ordinary layouts have the three-argument inflate; merge layouts only have
                    // inflate(inflater, parent), which attaches to the parent.
                    val three = cls.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                    if (three != null) three.invoke(null, activity.layoutInflater, parent, false)
                    else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, activity.layoutInflater, parent)
                } catch (e: Throwable) {
                    var cause = e
                    // Reflection wraps the layout's error in InvocationTargetException, so the
                    // innermost cause is reported.
                    while (cause.cause != null) cause = cause.cause!!
                    failures += "${activity.resources.getResourceEntryName(theme)} $binding: $cause"
                }
                // a fresh screen for the next layout once fragments are hosted or a transaction failed
                if (activity.supportFragmentManager.fragments.isNotEmpty() || failures.isNotEmpty()) activity = themed(theme)
            }
        }
        // The joined failures serve as the assertion message, so a failing run names every theme
        // and binding that broke.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
