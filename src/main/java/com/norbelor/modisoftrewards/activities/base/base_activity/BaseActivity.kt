/*
 * Base activity that keeps the screen awake only while the activity is in the foreground, and
 * applies a theme and screen background color whenever content is set from a view.
 */
package com.norbelor.modisoftrewards.activities.base.base_activity

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.norbelor.modisoftrewards.extensions.screenBgColor
import com.norbelor.modisoftrewards.module.theme_helper.ThemeHelper

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen can dim once the activity leaves the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun setContentView(view: View?) {
        // Only the View overload is overridden; the layout resource overload skips the theme and
        // background.
        setTheme(ThemeHelper.getThemeToSet())
        super.setContentView(view)
        window.decorView.setBackgroundColor(this.screenBgColor())
    }
}
