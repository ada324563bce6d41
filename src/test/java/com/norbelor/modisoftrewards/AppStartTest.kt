/*
 * Robolectric tests of the app's start. One test drives the launcher intent through splash, login
 * and the three-page onboarding, and checks which screens finish. The other signs the seed
 * customer in against the stub backend and checks the session. The backend is started once per
 * class, before any app starts, because App.onCreate reads its address.
 */
package com.norbelor.modisoftrewards

import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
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
        // Screens.started waits for splash's background work and returns the intent it fired,
        // which then builds the next activity.
        val toLogin = Screens.started(splash, LoginActivity::class.java)

        // Granted before login is built, as a person answering the start-time requests would.
        Screens.allowPermissions()
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        val toOnboarding = Screens.started(login, OnBoardingActivity::class.java)
        // Splash has finished by the time login has started onboarding.
        assertEquals(true, splash.isFinishing)

        // Next walks the three pages and, on the last, comes back to login; so does Skip.
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
        val pages = onboarding.findViewById<ViewPager>(R.id.on_boarding_view_pager)
        assertEquals(3, pages.adapter?.count)
        // Two taps move from page 0 to page 2, the last page; the activity stays open until the
        // third tap.
        repeat(2) { Screens.tap(onboarding.findViewById<View>(R.id.next_view)) }
        assertEquals(2, pages.currentItem)
        assertEquals(false, onboarding.isFinishing)
        Screens.tap(onboarding.findViewById<View>(R.id.next_view))
        assertEquals(true, onboarding.isFinishing)
        // A fresh onboarding built from the same intent tests Skip apart from Next.
        val skipped = Robolectric.buildActivity(OnBoardingActivity::class.java, toOnboarding).setup().get()
        Screens.tap(skipped.findViewById<View>(R.id.skip_button))
        assertEquals(true, skipped.isFinishing)
        // Login is still open underneath, so leaving onboarding returns to it.
        assertEquals(false, login.isFinishing)
    }

    @Test
    fun seedCustomerSignsInAgainstTheStubBackend() {
        // signIn waits for the reply and stores it in AppSession, which is why isUserLogin holds
        // on the next line.
        val reply = Screens.signIn()
        assertEquals(true, com.norbelor.modisoftrewards.module.session.AppSession.isUserLogin())
        assertEquals("jamie.rivera@example.com", reply.posCustomerInfo?.email)
    }
}
