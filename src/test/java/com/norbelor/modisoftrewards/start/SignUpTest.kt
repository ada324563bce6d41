/*
 * Robolectric tests that drive the start screens with the StartScreens helpers against a backend
 * started once per class, reading each issued verification code from StubBackend. Every test
 * begins signed out, opens the login screen, and follows its navigation by building each started
 * activity from the intent that login launched. The first test signs up a new phone number, checks
 * that a wrong code is rejected, completes the details and signs in with the new account. The
 * second test resets the password of an existing account after a resent code, then checks that
 * only the new password signs in.
 */
package com.norbelor.modisoftrewards.start

import backend.StubBackend
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.ForgotPasswordActivity
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.SignUpActivity
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.login
import com.norbelor.modisoftrewards.start.StartScreens.shown
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import com.norbelor.modisoftrewards.start.StartScreens.typeCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    companion object {
        /**
         * JUnit 4 needs a static method for BeforeClass, hence JvmStatic on the companion, so the
         * backend starts once for all tests here.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * AppSession is held at class level and outlives a single test, so each test clears the login
     * response and starts signed out.
     */
    @Before fun signedOut() { AppSession.loginResponse = null }

    /**
     * Fills both login fields and taps login; the caller checks the outcome, either a started
     * dashboard or a toast.
     */
    private fun signIn(login: android.app.Activity, user: String, password: String) {
        type(login, R.id.user_name_custom_edit_text_view, user)
        type(login, R.id.password_custom_edit_text_view, password)
        click(login, R.id.login_button)
    }

    @Test
    fun signUpWithAVerifiedCodeThenTheNewAccountSignsIn() {
        val phone = StartScreens.newPhone()
        val login = login()
        click(login, R.id.sign_up_view)
        // Robolectric does not launch started activities by itself, so the sign-up screen is built
        // from the intent the login screen started.
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, Screens.started(login, SignUpActivity::class.java)).setup().get()
        type(signUp, R.id.email_or_phone_custom_edit_text_view, phone)
        click(signUp, R.id.get_code_button)
        Screens.waitUntil { shown(signUp, R.id.validate_verification_code_view) }
        // The code is read from the stub backend rather than from the screen; `!!` fails the test
        // if no code was issued for this phone.
        val code = StubBackend.lastCode(phone)!!

        // The wrong code always differs from the real one: an issued 000000 gets 111111 typed, and
        // any other code gets 000000.
        typeCode(signUp, if (code == "000000") "111111" else "000000")
        assertEquals("The verification code is incorrect.", toast { click(signUp, R.id.verify_code_button) })
        // A rejected code must leave the user-detail step hidden.
        assertFalse(shown(signUp, R.id.sign_up_user_detail_view))

        typeCode(signUp, code)
        click(signUp, R.id.verify_code_button)
        Screens.waitUntil { shown(signUp, R.id.sign_up_user_detail_view) }
        type(signUp, R.id.first_name_custom_edit_text_view, "Ann")
        type(signUp, R.id.last_name_custom_edit_text_view, "Lee")
        type(signUp, R.id.password_custom_edit_text_view, "Secret#1")
        type(signUp, R.id.confirm_password_custom_edit_text_view, "Secret#1")
        click(signUp, R.id.sign_up_button)
        // Confirming the popup is what makes the sign-up screen finish.
        StartScreens.tapPopupButton()
        assertTrue(signUp.isFinishing)

        // The login activity is still alive beneath the finished screen, so the phone number
        // serves as the user name here.
        signIn(login, phone, "Secret#1")
        Screens.started(login, DashboardActivity::class.java)
        // The name typed at sign-up has to come back through the sign-in into AppSession.
        assertEquals("Ann Lee", AppSession.getCustomerName())
    }

    @Test
    fun forgotPasswordByPhoneSetsANewPasswordAfterTheResentCode() {
        val phone = StartScreens.newPhone()
        // The account is created through the sign-up service directly, so this test starts with an
        // existing customer whose password is OldPass#1.
        StartScreens.newCustomer(phone, "OldPass#1")
        val login = login()
        StartScreens.clickText(login, "Forgot password")
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, Screens.started(login, ForgotPasswordActivity::class.java)).setup().get()
        // a short number is told as a number, not taken for an email
        type(forgot, R.id.email_or_phone_custom_edit_text_view, "92922729")
        // Eight digits fall short of the ten required, so a toast comes back instead of a code.
        assertEquals("The phone number must be 10 digits long.", toast { click(forgot, R.id.get_code_button) })
        type(forgot, R.id.email_or_phone_custom_edit_text_view, phone)
        click(forgot, R.id.get_code_button)
        Screens.waitUntil { shown(forgot, R.id.validate_verification_code_view) }
        val first = StubBackend.lastCode(phone)!!

        assertTrue(toast { click(forgot, R.id.re_send_code_button) }.contains(phone))
        val resent = StubBackend.lastCode(phone)!!
        // If resending gives a new code, the first one must now be refused; if it gives the same
        // code, that check is skipped, because the first code is then still valid.
        if (resent != first) {
            typeCode(forgot, first)
            assertEquals("The verification code is incorrect.", toast { click(forgot, R.id.verify_code_button) })
        }
        typeCode(forgot, resent)
        click(forgot, R.id.verify_code_button)
        Screens.waitUntil { shown(forgot, R.id.reset_password_view) }
        type(forgot, R.id.new_password_custom_edit_text_view, "NewPass#2")
        type(forgot, R.id.new_confirm_password_custom_edit_text_view, "NewPass#2")
        click(forgot, R.id.reset_password_button)
        StartScreens.tapPopupButton()
        assertTrue(forgot.isFinishing)

        // After the reset, the old password must get the wrong-credentials toast on the login
        // screen.
        assertEquals("The email/phone or password you entered is incorrect.", toast { signIn(login, phone, "OldPass#1") })
        signIn(login, phone, "NewPass#2")
        Screens.started(login, DashboardActivity::class.java)
        // A nonzero customer id shows that the sign-in with the new password filled the session.
        assertNotEquals(0L, AppSession.getCustomerId())
    }
}
