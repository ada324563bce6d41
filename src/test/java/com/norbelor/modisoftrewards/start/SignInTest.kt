/*
 * Covers the sign-in screen: email and phone sign-in with remember me, skipping as a guest, Apple,
 * Facebook and Google sign-in for an account made through sign-up, and biometric sign-in with
 * credentials saved from the account tab. Each test starts signed out. After each test the user
 * set on the Apple, Facebook and Google sign-in objects is cleared, so the next login screen finds
 * none. Providers are driven through fields the tests set on SignInWithAppleService, LoginManager
 * and Identity, and biometrics through Robolectric's shadow manager and prompt. Results are read
 * from the session, started Intents, toasts and pre-filled fields.
 */
package com.norbelor.modisoftrewards.start

import android.content.DialogInterface
import android.hardware.biometrics.BiometricManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInStandInActivity
import com.facebook.login.LoginManager
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.SignUpActivity
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens.EMAIL
import com.norbelor.modisoftrewards.start.StartScreens.PASSWORD
import com.norbelor.modisoftrewards.start.StartScreens.PHONE
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.clickText
import com.norbelor.modisoftrewards.start.StartScreens.login
import com.norbelor.modisoftrewards.start.StartScreens.text
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadow.api.Shadow

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    @Before fun signedOut() { AppSession.loginResponse = null }

    @After fun noSocialAccounts() {
        SignInWithAppleService.user = null
        LoginManager.user = null
        Identity.account = null
    }

    @Test
    fun signInWithEmailOrPhoneRemembersCredentialsAndShowsTheServersMessage() {
        var login = login()
        // The version label may carry padding, so it is trimmed before comparing.
        assertEquals("Version 1.33", login.findViewById<TextView>(R.id.version_text_view).text.toString().trim())
        type(login, R.id.user_name_custom_edit_text_view, EMAIL)
        type(login, R.id.password_custom_edit_text_view, "wrong")
        // A wrong password shows the server's message as a toast and leaves the session signed
        // out.
        assertEquals("The email/phone or password you entered is incorrect.", toast { click(login, R.id.login_button) })
        assertFalse(AppSession.isUserLogin())

        type(login, R.id.password_custom_edit_text_view, PASSWORD)
        // This first click turns remember me on; the second click, on the next login screen, turns
        // it off again.
        click(login, R.id.remember_me_text_view)
        click(login, R.id.login_button)
        Screens.started(login, DashboardActivity::class.java)
        // On success the login screen finishes after starting the dashboard.
        assertTrue(login.isFinishing)
        assertEquals(EMAIL, AppSession.getCustomerEmail())

        // The next start fills in what "remember me" kept; by phone, with remember me off, nothing is kept.
        AppSession.loginResponse = null
        login = login()
        // A new login screen comes back with the remembered email and password already filled in.
        assertEquals(EMAIL, text(login, R.id.user_name_custom_edit_text_view))
        assertEquals(PASSWORD, text(login, R.id.password_custom_edit_text_view))
        type(login, R.id.user_name_custom_edit_text_view, PHONE)
        click(login, R.id.remember_me_text_view)
        click(login, R.id.login_button)
        Screens.started(login, DashboardActivity::class.java)
        // Signing in by phone reaches the same customer, known by the same email; with remember me
        // off, the next login screen's user name field is empty.
        assertEquals(EMAIL, AppSession.getCustomerEmail())
        assertEquals("", text(login(), R.id.user_name_custom_edit_text_view))
    }

    @Test
    fun skipContinuesAsAGuest() {
        val login = login()
        click(login, R.id.skip_button)
        Screens.started(login, DashboardActivity::class.java)
        assertTrue(login.isFinishing)
        // Skipping starts the dashboard with no session.
        assertFalse(AppSession.isUserLogin())
    }

    @Test
    fun socialSignInWithAppleFacebookAndGoogleAfterAnUnknownUserSignsUp() {
        // nanoTime makes the social ids and the email unique, so the backend does not know this
        // user at first.
        val n = System.nanoTime()
        val email = "social$n@example.com"
        SignInWithAppleService.user = SignInWithAppleService.AppleId("apple-$n", email, "Sam", "Social")
        val login = login()
        // Sign-in with an Apple id that no account is linked to is refused with a toast.
        assertEquals("No account is linked to this sign-in yet. Please sign up first.", toast { clickText(login, "Apple") })
        assertFalse(AppSession.isUserLogin())

        click(login, R.id.sign_up_view)
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, Screens.started(login, SignUpActivity::class.java)).setup().get()
        // Signing up with Apple links the id to a new account; confirming the popup finishes the
        // sign-up screen.
        click(signUp, R.id.apple_view)
        StartScreens.tapPopupButton()
        assertTrue(signUp.isFinishing)
        // The same Apple button on the first login screen now signs in. The customer id is kept so
        // that the next two providers can be checked against it.
        click(login, R.id.apple_view)
        Screens.started(login, DashboardActivity::class.java)
        assertEquals(email, AppSession.getCustomerEmail())
        val customer = AppSession.getCustomerId()

        AppSession.loginResponse = null
        // A Facebook user with the same email must sign in as the same customer.
        LoginManager.user = LoginManager.User("fb-$n", "Sam", "Social", email)
        val fbLogin = login()
        clickText(fbLogin, "Facebook")
        Screens.started(fbLogin, DashboardActivity::class.java)
        assertEquals(customer, AppSession.getCustomerId())

        AppSession.loginResponse = null
        // The Google account shares the email too, so it must map to the same customer.
        Identity.account = Identity.Account("g-$n", "Sam", "Social", email)
        val gLogin = login()
        clickText(gLogin, "Google")
        // Google's sheet (the stand-in's activity) picks the account and hands its result back.
        Screens.waitUntil { shadowOf(gLogin).lastIntentSenderRequest != null }
        val request = shadowOf(gLogin).lastIntentSenderRequest
        // Sending the recorded IntentSender request starts the account sheet activity. Its result
        // code and Intent are then fed to the login screen's onActivityResult under the request's
        // code.
        request.send()
        val sheetIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sheet = Robolectric.buildActivity(SignInStandInActivity::class.java, sheetIntent).setup().get()
        shadowOf(gLogin).callOnActivityResult(request.requestCode, shadowOf(sheet).resultCode, shadowOf(sheet).resultIntent)
        Screens.started(gLogin, DashboardActivity::class.java)
        assertEquals(customer, AppSession.getCustomerId())
    }

    @Test
    fun biometricSignInWithTheCredentialsSavedFromMyAccount() {
        val context = RuntimeEnvironment.getApplication()
        // The shadow BiometricManager is set to report that authentication is possible, so the
        // account tab can offer the prompt.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        var login = login()
        assertEquals("Version 1.33", login.findViewById<TextView>(R.id.version_text_view).text.toString().trim())
        type(login, R.id.user_name_custom_edit_text_view, EMAIL)
        type(login, R.id.password_custom_edit_text_view, PASSWORD)
        click(login, R.id.login_button)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, Screens.started(login, DashboardActivity::class.java)).setup().get()
        click(dashboard, R.id.navigation_account)
        // Enabling touch ID opens a biometric prompt; its success leads to a confirmation dialog
        // whose Yes saves the credentials the later sign-in uses.
        StartScreens.clickText(dashboard, "ENABLE TOUCH ID")
        Screens.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // (the loader is an AlertDialog too: the one asked for is the showing one with a Yes button)
        fun confirm() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && it.getButton(DialogInterface.BUTTON_POSITIVE)?.text?.isNotEmpty() == true }
        Screens.waitUntil { confirm() != null }
        Screens.tap(confirm()!!.getButton(DialogInterface.BUTTON_POSITIVE))

        // Signed out, the login screen prompts at once; an unrecognised finger is refused, a recognised one signs in.
        AppSession.loginResponse = null
        login = login()
        Screens.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A failed attempt only shows a toast; the session stays signed out and the prompt is
        // still there for the successful attempt after it.
        assertEquals("There was a problem verifying your identity.", toast { ShadowBiometricPrompt.failCurrentSessionOnce() })
        assertFalse(AppSession.isUserLogin())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Screens.started(login, DashboardActivity::class.java)
        assertEquals(EMAIL, AppSession.getCustomerEmail())
    }
}
