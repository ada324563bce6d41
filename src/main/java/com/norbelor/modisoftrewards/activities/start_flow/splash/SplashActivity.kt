/*
 * Shows a themed splash screen for three seconds, then opens LoginActivity and finishes itself. If
 * a launcher MAIN intent arrives while this activity is not the root of its task, it finishes at
 * once, so relaunching from the home screen does not stack a second splash on a running task. The
 * delay runs in a GlobalScope job that onDestroy cancels.
 */
package com.norbelor.modisoftrewards.activities.start_flow.splash

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.module.theme_helper.ThemeHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : FragmentActivity() {

    private var splashJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that the window uses it.
        this.setTheme(ThemeHelper.getThemeToSet())
        super.onCreate(savedInstanceState)

        if (!isTaskRoot) {
            val intent = intent
            val intentAction = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && Intent.ACTION_MAIN == intentAction) {
                finish()
                return
            }
        }

        splashJob = GlobalScope.launch {
            delay(3_000)
            // Skips navigation when the activity is already finishing.
            if (!isFinishing) {
                gotoActivity(
                    LoginActivity::class,
                    finish = true,
                    extras = null
                )
            }
        }
    }

    override fun onDestroy() {
        splashJob?.cancel()
        super.onDestroy()
    }
}
