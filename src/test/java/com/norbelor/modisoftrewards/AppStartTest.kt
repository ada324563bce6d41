package com.norbelor.modisoftrewards

import android.content.Intent
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.activities.start_flow.on_boarding.OnBoardingActivity
import com.norbelor.modisoftrewards.activities.start_flow.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    @Test
    fun splashOpensLoginThenOnboardingOnFirstRun() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val toLogin = Screens.started(splash, LoginActivity::class.java)

        Screens.allowPermissions()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        Screens.started(login, OnBoardingActivity::class.java)
        assertEquals(true, splash.isFinishing)
    }
}
