package com.norbelor.modisoftrewards.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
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
        screen.findViewById<CustomEditTextView>(id).findViewById<EditText>(R.id.value_edit_text_view).setText(text)
    }

    fun text(screen: Activity, id: Int): String =
        screen.findViewById<CustomEditTextView>(id).findViewById<EditText>(R.id.value_edit_text_view).text.toString()

    fun click(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        Screens.waitUntil { true }
    }

    /** The texts [view] shows. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row that shows [text]. */
    fun clickText(screen: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: lists lay out their rows
        var row = find(screen.window.decorView) ?: throw AssertionError("no \"$text\" on screen: " + texts(screen.window.decorView))
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        Screens.waitUntil { true }
    }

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
        popup()!!.findViewById<View>(id).performClick()
        Screens.waitUntil { true }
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
