/*
 * maps theme names onto AppCompat night modes and reads the active mode back as light or dark;
 * when the mode follows the system or battery saver, or is unset, the answer comes from the app
 * configuration's uiMode night bits, and getThemeToSet turns that answer into a style resource
 */
package com.norbelor.modisoftrewards.module.theme_helper

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.module.app.App

object ThemeHelper {

    private const val lightMode = "light"
    const val darkMode = "dark"
    private const val batterySaverMode = "battery"
    const val default = "default"

    /**
     * names outside the four constants match no branch and leave the current mode unchanged
     */
    private fun applyTheme(theme: String) {
        when (theme) {
            lightMode -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            darkMode -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            batterySaverMode -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
            default -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    fun getTheme(): String {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_NO -> lightMode
            AppCompatDelegate.MODE_NIGHT_YES -> darkMode
            else -> getSystemTheme()
        }
    }

    fun getThemeToSet(): Int = if (getTheme().equalIgnoreCase(darkMode)) R.style.DarkThemeParent_DarkTheme else R.style.LightThemeParent_LightTheme

    private fun getSystemTheme(): String {
        // missing resources or configuration, or an undefined night bit, fall back to light
        return when (App.applicationContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
            Configuration.UI_MODE_NIGHT_NO -> lightMode
            Configuration.UI_MODE_NIGHT_YES -> darkMode
            else -> lightMode
        }
    }

    /**
     * null applies the current system result as a fixed light or dark mode rather than default, so
     * later system changes are no longer followed
     */
    fun changeTheme(isLight: Boolean?) {
        isLight?.let { if (it) applyTheme(lightMode) else applyTheme(
            darkMode
        ) } ?: applyTheme(getSystemTheme())
    }

    /**
     * when following the system while it is dark, getTheme reports dark, so this sets a fixed
     * light mode
     */
    fun switchTheme() {
        if (getTheme().equalIgnoreCase(darkMode)) {
            applyTheme(lightMode)
        } else {
            applyTheme(darkMode)
        }
    }
}
