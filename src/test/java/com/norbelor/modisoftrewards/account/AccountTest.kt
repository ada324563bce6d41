/*
 * Robolectric tests of the Account tab and the screens it opens, each run signed in against the
 * stub backend: menu rows and sign-out, contact-us validation, saved addresses, password change
 * and account deletion. accountTab grants permissions, signs a customer in, builds the dashboard
 * and switches to the Account tab. Tests that sign out, change the password or delete the account
 * first make a fresh customer with newCustomer, which leaves the seed customer unchanged. The
 * StartScreens and CheckoutScreens helpers type, click and read toasts.
 */
package com.norbelor.modisoftrewards.account

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.contact_us.ContactUsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.how_to_redeem.HowToRedeemActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list.MyOrdersListActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile.MyProfileActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.clickText
import com.norbelor.modisoftrewards.start.StartScreens.texts
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import backend.StubBackend
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.MyAccountFragment
import com.norbelor.modisoftrewards.activities.accounts_flow.delete_account.DeleteAccountActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_password.ChangePasswordActivity
import com.norbelor.modisoftrewards.module.webservices.SignInService
import com.norbelor.modisoftrewards.start.StartScreens.tapPopupButton
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /** The dashboard's Account tab, [phone]'s customer (or the seed one) signed in. */
    fun accountTab(phone: String? = null): Activity {
        Screens.allowPermissions()
        // A given phone signs in with the password that newCustomer set; with null, Screens.signIn
        // uses the seed customer's defaults.
        if (phone == null) Screens.signIn() else Screens.signIn(phone, "Secret#1")
        // Built without an intent; the dashboard depends on the session that signIn stored in
        // AppSession.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        click(dashboard, R.id.navigation_account)
        return dashboard
    }

    /**
     * Registers a new phone with the password Secret#1 and returns that phone, which later serves
     * as the sign-in name.
     */
    fun newCustomer() = StartScreens.newPhone().also { StartScreens.newCustomer(it, "Secret#1") }

    @Test
    fun menuRowsOpenTheirScreens_signOutRebuildsAsGuest() {
        val dashboard = accountTab(newCustomer())
        listOf<Pair<String, Class<out Activity>>>("MY PROFILE" to MyProfileActivity::class.java, "PAYMENTS" to PaymentMethodsActivity::class.java,
            "ORDER HISTORY" to MyOrdersListActivity::class.java, "HOW TO REDEEM" to HowToRedeemActivity::class.java,
            "CONTACT US" to ContactUsActivity::class.java).forEach { (row, screen) ->
            clickText(dashboard, row)
            // Each row has to start its own screen; that screen is then built from the intent to
            // check that it sets up.
            val intent = Screens.started(dashboard, screen)
            Robolectric.buildActivity(screen, intent).setup()
        }
        clickText(dashboard, "SIGN OUT")
        // Sign-out finishes in the background, so the test waits for the session to clear before
        // it reads the menu.
        Screens.waitUntil { !AppSession.isUserLogin() }
        // The extra 100 ms of looper time lets the rebuilt guest menu lay out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The guest menu has no SIGN OUT row; the failure message lists every text found on the
        // screen.
        assertFalse(texts(dashboard.window.decorView).toString(), texts(dashboard.window.decorView).contains("SIGN OUT"))
    }

    @Test
    fun contactUsNeedsEmailAndTenDigitPhone_thenSendsAndClears() {
        accountTab()
        // The extra carries the screen's view model as JSON, here with isFromLogin false.
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java,
            android.content.Intent().putExtra("KeyViewModel", """{"isFromLogin":false}""")).setup().get()
        type(screen, R.id.email_custom_edit_text_view, "")
        type(screen, R.id.phone_custom_edit_text_view, "")
        // Reset so that the null check below sees only toasts from this click.
        ShadowToast.reset()
        click(screen, R.id.send_message_button) // empty fields are flagged on screen, nothing is sent
        assertNull(ShadowToast.getTextOfLatestToast())
        type(screen, R.id.email_custom_edit_text_view, "pat@example.com")
        // Nine digits, one short of ten, which gives the length message instead of sending.
        type(screen, R.id.phone_custom_edit_text_view, "512555012")
        assertEquals(MSResources.string(R.string.phone_no_length_invalid_message), toast { click(screen, R.id.send_message_button) })
        type(screen, R.id.phone_custom_edit_text_view, "5125550123")
        // With a valid email and ten digits the message is sent, the success toast shows, and both
        // fields are then cleared.
        assertEquals(MSResources.string(R.string.send_message_success_message), toast { click(screen, R.id.send_message_button) })
        assertEquals("", StartScreens.text(screen, R.id.email_custom_edit_text_view))
        assertEquals("", StartScreens.text(screen, R.id.phone_custom_edit_text_view))
    }

    @Test
    fun myAddressesOpensWithItsSavedList() {
        accountTab()
        val screen = Robolectric.buildActivity(MyAddressesActivity::class.java,
            android.content.Intent().putExtra("KeyViewModel", """{"isAddressSelectCallBack":false}""")).setup().get()
        val root = screen.window.decorView
        // Counts only lists that a person can reach and that hold at least one item.
        fun shownLists() = CheckoutScreens.all<RecyclerView>(root).filter { Screens.reachable(it) && (it.adapter?.itemCount ?: 0) > 0 }
        // Rethrows the timeout with the screen's texts, so a failing run shows what appeared
        // instead.
        try { Screens.waitUntil { shownLists().isNotEmpty() } } catch (e: AssertionError) { throw AssertionError("no saved address shown: " + texts(root)) }
    }

    @Test
    fun changePasswordRefusesAWrongOldOneAndAConfirmationInOtherCase_thenTheNewOneSignsIn() {
        val phone = newCustomer()
        accountTab(phone)
        // Built without extras; the signed-in session supplies the account.
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // Fills all three fields; confirm defaults to the new password, so each call differs only
        // in what is under test.
        fun change(old: String, confirm: String = "Newer#22") {
            type(screen, R.id.old_password_custom_edit_text_view, old)
            type(screen, R.id.new_password_custom_edit_text_view, "Newer#22")
            type(screen, R.id.new_confirm_password_custom_edit_text_view, confirm)
        }
        change("Wrong#1")
        // A wrong old password is refused with this literal text rather than a string resource.
        assertEquals("The current password is incorrect.", toast { click(screen, R.id.change_password_button) })
        // The confirmation differs only in the case of its first letter, and it is still refused
        // as not matching.
        change("Secret#1", "newer#22")
        assertEquals(MSResources.string(R.string.new_password_and_confirm_new_password_not_matched_message), toast { click(screen, R.id.change_password_button) })
        change("Secret#1")
        click(screen, R.id.change_password_button)
        // Dismisses the success popup, after which the screen is finishing.
        tapPopupButton()
        assertTrue(screen.isFinishing)
        // Throws unless the new password now signs in.
        Screens.signIn(phone, "Newer#22")
    }

    @Test
    fun deleteAccountWithItsCode_thenTheAccountNoLongerSignsIn() {
        val phone = newCustomer()
        val dashboard = accountTab(phone)
        // The menu list inside the MyAccountFragment that the Account tab shows.
        val menu = (dashboard as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is MyAccountFragment }.requireView().findViewById<RecyclerView>(R.id.my_account_recycler_view)
        // Scrolls to the last position so the row is laid out where clickText can reach it.
        menu.scrollToPosition(menu.adapter!!.itemCount - 1) // the row is the menu's last
        clickText(dashboard, "DELETE ACCOUNT")
        // Confirms the delete dialog with its second button.
        tapPopupButton(R.id.second_button) // OK
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java,
            Screens.started(dashboard, DeleteAccountActivity::class.java)).setup().get()
        // The last code the stub backend sent to this phone; the !! fails the test if no code was
        // sent.
        StartScreens.typeCode(screen, StubBackend.lastCode(phone)!!)
        click(screen, R.id.verify_code_button)
        Screens.waitUntil { !AppSession.isUserLogin() } // the dashboard signs out on the delete notification
        var error: String? = null
        // Signing in again with the old password has to fail; if it succeeded, error would stay
        // null and the wait below would time out.
        SignInService().doSignIn(screen, phone, "Secret#1", { }, { error = it })
        Screens.waitUntil { error != null }
    }
}
