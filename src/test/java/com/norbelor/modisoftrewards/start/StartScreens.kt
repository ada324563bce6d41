package com.norbelor.modisoftrewards.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.model.SignupRequest
import com.norbelor.modisoftrewards.module.webservices.SignUpService
import backend.StubBackend
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** What the start and sign-in tests do on screen. */
object StartScreens {
    const val EMAIL = "jamie.rivera@example.com"
    const val PHONE = "5125550123"
    const val PASSWORD = "Rewards#2024"

    /** The login screen as the splash opens it. */
    fun login(): Activity {
        Screens.allowPermissions()
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    /** Types [text] into the field of the CustomEditTextView [id]. */
    fun type(screen: Activity, id: Int, text: String) {
        Screens.type(screen.findViewById<CustomEditTextView>(id).findViewById(R.id.value_edit_text_view), text)
    }

    fun text(screen: Activity, id: Int): String =
        screen.findViewById<CustomEditTextView>(id).findViewById<EditText>(R.id.value_edit_text_view).text.toString()

    fun click(screen: Activity, id: Int) = Screens.tap(screen.findViewById<View>(id))

    /** The texts [view] shows. */
    fun texts(view: View): List<String> = Screens.texts(view)

    /** Taps the row that shows [text]. */
    fun clickText(screen: Activity, text: String) = Screens.tap(screen.window.decorView, text)

    fun shown(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE

    /** Waits for the next toast and returns its text. */
    fun toast(after: () -> Unit): String {
        ShadowToast.reset()
        after()
        Screens.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** Waits for the app's popup and taps its button [id] (first_button: OK or No; second_button: Yes). */
    fun tapPopupButton(id: Int = R.id.first_button) {
        fun popup() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }
        Screens.waitUntil { popup() != null }
        Screens.tap(popup()!!.findViewById<View>(id))
    }

    /** Types the six-digit [code] into the code boxes. */
    fun typeCode(screen: Activity, code: String) {
        val boxes = listOf(R.id.code1_custom_edit_text_view, R.id.code2_custom_edit_text_view, R.id.code3_custom_edit_text_view,
            R.id.code4_custom_edit_text_view, R.id.code5_custom_edit_text_view, R.id.code6_custom_edit_text_view)
        code.forEachIndexed { i, digit -> type(screen, boxes[i], digit.toString()) }
    }

    /** A phone number no other test uses. */
    fun newPhone() = "7" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')

    /** Signs a new customer up by phone through the app's sign-up service (send code, verify, details). */
    fun newCustomer(phone: String, password: String) {
        val context = RuntimeEnvironment.getApplication()
        val session = UUID.randomUUID().toString()
        val service = SignUpService()
        var done: String? = null
        service.sendSignupVerificationCode(context, session, phone.encryptDecrypt(true)!!, false, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        done = null
        service.verifySignupVerificationCode(context, session, StubBackend.lastCode(phone)!!, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        val request = SignupRequest().apply {
            emailOrPhone = phone; emailOrPhoneEncrypted = phone.encryptDecrypt(true)!!
            firstName = "Pat"; lastName = "Lane"; this.password = password.encryptDecrypt(true)!!
        }
        done = null
        service.doSignUp(context, request, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        if (done != "") throw AssertionError(done)
    }
}
