/*
 * Exercises the Account tab's profile, sign-in options and saved-address screens under
 * Robolectric, against the backend started once for the class. Customers and the Account tab come
 * from the account helper. Addresses are seeded through AddressesService and read back with
 * backendAddresses, so each test checks the backend as well as the screens. Each screen is built
 * from the intent that the previous one started, and any result a screen returns is passed back by
 * hand with receiveResult. The fake Apple user that one test sets is cleared after every test.
 */
package com.norbelor.modisoftrewards.account

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import backend.StubBackend
import com.google.android.gms.maps.GoogleMap
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone.ChangeEmailOrPhoneActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile.EditProfileActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile.MyProfileActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.deals_flow.deals_store_list.DealsStoreListFragment
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewFragment
import com.norbelor.modisoftrewards.menu.MenuScreens
import com.norbelor.modisoftrewards.menu.MenuScreens.buttonNear
import com.norbelor.modisoftrewards.menu.MenuScreens.tap
import com.norbelor.modisoftrewards.menu.MenuScreens.texts
import com.norbelor.modisoftrewards.menu.MenuScreens.waitShown
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.biometric_manager.BiometricLoginDetail
import com.norbelor.modisoftrewards.module.biometric_manager.MSBiometricManager
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.AddressesService
import com.norbelor.modisoftrewards.start.StartScreens
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.clickText
import com.norbelor.modisoftrewards.start.StartScreens.tapPopupButton
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /** The Account tab's helpers (accountTab, newCustomer). */
    private val account = AccountTest()
    /**
     * A fixed second address, next to MenuScreens.bartonSprings(), so the address tests have two
     * rows to tell apart.
     */
    private val westSecond = MSAddress(Date(), 0, "place-west-2nd", "301 W 2nd St", "", "Austin", "TX", "Texas", "78701", "US", 30.265, -97.747, false)

    /**
     * Runs after each test, so an Apple id set for one test cannot sign in during a later one.
     */
    @After fun noAppleId() { SignInWithAppleService.user = null }

    /** The text a saved-address row shows for [address]. */
    private fun row(address: MSAddress) = address.formattedAddressThird().let { "${it.first}\n${it.second}" }

    /** Saves [address] for the signed-in customer through the app's addresses service. */
    private fun addAddress(address: MSAddress) {
        var error: String? = null
        var done = false
        // Either callback ends the wait: success keeps the reply's messageIfError, failure keeps
        // its message, and any error kept then fails the test. The application context is passed,
        // so no screen needs to be open.
        AddressesService().addCustomerAddress(RuntimeEnvironment.getApplication(), address, { error = it.messageIfError; done = true }, { error = it; done = true })
        Screens.waitUntil { done }
        assertNull(error)
    }

    /** The signed-in customer's addresses as the backend keeps them. */
    private fun backendAddresses(): List<MSAddress> {
        var addresses: List<MSAddress>? = null
        // Waits for the list the backend returns; a failure reply throws.
        AddressesService().getCustomerAddresses(RuntimeEnvironment.getApplication(), { addresses = it }, { throw AssertionError(it) })
        Screens.waitUntil { addresses != null }
        return addresses!!
    }

    /** Account tab → My profile. */
    private fun myProfile(dashboard: Activity): ActivityController<MyProfileActivity> {
        clickText(dashboard, "MY PROFILE")
        return Robolectric.buildActivity(MyProfileActivity::class.java, Screens.started(dashboard, MyProfileActivity::class.java)).setup()
    }

    /** Account tab → My profile → View/add addresses. */
    private fun myAddresses(dashboard: Activity): MyAddressesActivity {
        val profile = myProfile(dashboard).get()
        // Waits for the addresses button before tapping it, then builds the screen that the tap
        // started.
        Screens.waitUntil { MenuScreens.withId(profile.window.decorView, R.id.view_or_add_addresses_button) != null }
        Screens.tap(MenuScreens.withId(profile.window.decorView, R.id.view_or_add_addresses_button)!!)
        return Robolectric.buildActivity(MyAddressesActivity::class.java, Screens.started(profile, MyAddressesActivity::class.java)).setup().get()
    }

    @Test
    fun switchToSignInWithAppleFromTheMenu_thenAppleSignsTheCustomerIn() {
        val dashboard = account.accountTab(account.newCustomer())
        val customer = AppSession.getCustomerId()
        // nanoTime makes the Apple id and email new on each run, so no earlier run's Apple id is
        // reused.
        val n = System.nanoTime()
        SignInWithAppleService.user = SignInWithAppleService.AppleId("apple-$n", "apple$n@example.com", "Pat", "Lane")
        // The menu action links the Apple id to the signed-in customer, and the session reports
        // the link through isAppleIdExists.
        clickText(dashboard, "SWITCH TO SIGN IN WITH APPLE")
        Screens.waitUntil { AppSession.getLoginResponse()?.posCustomerInfo?.isAppleIdExists == true }
        // Once the id is linked, the menu shows SIGN OUT and no longer offers the switch.
        waitShown(dashboard.window.decorView, "SIGN OUT")
        assertFalse(texts(dashboard.window.decorView).contains("SWITCH TO SIGN IN WITH APPLE"))

        // Clearing the login response leaves the session signed out before the login screen is
        // built.
        AppSession.loginResponse = null
        val login = StartScreens.login()
        click(login, R.id.apple_view)
        Screens.started(login, DashboardActivity::class.java)
        // The Apple sign-in must land on the same customer that made the link.
        assertEquals(customer, AppSession.getCustomerId())
    }

    @Test
    fun removeTouchIdFromTheMenuForgetsTheSavedSignIn() {
        // The shadow makes the biometric manager report that authentication is possible.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        MSBiometricManager().saveBiometricLoginDetail(BiometricLoginDetail(StartScreens.EMAIL, StartScreens.PASSWORD)) // as "Enable Touch ID" left it
        val dashboard = account.accountTab()
        clickText(dashboard, "REMOVE TOUCH ID")
        // Removing asks for a biometric prompt first; the test waits for the prompt and passes it.
        Screens.waitUntil { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The saved sign-in is gone only after the prompt succeeds, and the menu then offers
        // Enable again.
        Screens.waitUntil { MSBiometricManager().getBiometricLoginDetail() == null }
        waitShown(dashboard.window.decorView, "ENABLE TOUCH ID")
    }

    @Test
    fun myProfileShowsTheCustomerAndDefaultAddress_editProfileSavesNewNames() {
        val phone = account.newCustomer()
        // The customer signs in before the address is added, because addAddress saves for whoever
        // is signed in.
        Screens.signIn(phone, "Secret#1")
        addAddress(MenuScreens.bartonSprings())
        val profile = myProfile(account.accountTab(phone))
        val root = profile.get().window.decorView
        waitShown(root, "Pat Lane")
        waitShown(root, phone)
        // The loyalty number, read from the session, must appear on the profile.
        waitShown(root, AppSession.getCustomerLoyaltyNo().toString())
        // The default address line starts with the street and holds more after it, so it is
        // matched by prefix.
        Screens.waitUntil { texts(root).any { it.startsWith("1200 Barton Springs Rd") } }

        click(profile.get(), R.id.edit_image_text_action_button)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, Screens.started(profile.get(), EditProfileActivity::class.java)).setup().get()
        // Waits until the edit screen has filled in the current first name before typing over it.
        Screens.waitUntil { StartScreens.text(edit, R.id.first_name_custom_edit_text_view) == "Pat" }
        type(edit, R.id.first_name_custom_edit_text_view, "Robin")
        type(edit, R.id.last_name_custom_edit_text_view, "Quinn")
        click(edit, R.id.update_now_button)
        // The confirm popup's default button is tapped, and the edit screen then finishes.
        tapPopupButton()
        assertTrue(edit.isFinishing)
        // Pausing and resuming the profile must bring up the saved names.
        profile.pause().resume()
        waitShown(root, "Robin Quinn")
        // A fresh sign-in returns the new first name, which shows the change reached the backend.
        assertEquals("Robin", Screens.signIn(phone, "Secret#1").posCustomerInfo.firstName)
    }

    @Test
    fun changeEmailWithItsCode_refusesAWrongCode_thenTheNewEmailSignsIn() {
        val profile = myProfile(account.accountTab(account.newCustomer())).get()
        click(profile, R.id.edit_image_text_action_button)
        val edit = Robolectric.buildActivity(EditProfileActivity::class.java, Screens.started(profile, EditProfileActivity::class.java)).setup().get()
        click(edit, R.id.change_email_button)
        // toChange is kept for the receiveResult call near the end.
        val toChange = Screens.started(edit, ChangeEmailOrPhoneActivity::class.java)
        val change = Robolectric.buildActivity(ChangeEmailOrPhoneActivity::class.java, toChange).setup().get()
        // nanoTime keeps the new email unused by earlier runs.
        val email = "pat${System.nanoTime()}@example.com"
        type(change, R.id.old_password_custom_edit_text_view, "Secret#1")
        type(change, R.id.email_or_phone_custom_edit_text_view, email)
        click(change, R.id.get_code_button)
        // The code entry view shows only once a code has been sent.
        Screens.waitUntil { StartScreens.shown(change, R.id.validate_verification_code_view) }
        assertEquals("A verification code has been sent to $email.", toast { click(change, R.id.re_send_code_button) })
        // The stub backend exposes the last code it sent to this email.
        val code = StubBackend.lastCode(email)!!
        // The wrong code can never equal the real one: it is "000000", unless the real code is
        // "000000", in which case it is "111111".
        StartScreens.typeCode(change, if (code == "000000") "111111" else "000000")
        assertEquals("The verification code is incorrect.", toast { click(change, R.id.verify_code_button) })
        StartScreens.typeCode(change, code)
        click(change, R.id.verify_code_button)
        tapPopupButton()
        assertTrue(change.isFinishing)
        // The change screen's result goes back to the edit screen by hand, and its email field
        // must then show the new email.
        shadowOf(edit).receiveResult(toChange, shadowOf(change).resultCode, shadowOf(change).resultIntent)
        assertEquals(email, StartScreens.text(edit, R.id.email_custom_edit_text_view))
        // Signing in with the new email and the old password must succeed.
        Screens.signIn(email, "Secret#1")
    }

    @Test
    fun myAddressesAddsAPlaceFoundThroughTheSearchWithItsMap() {
        val screen = myAddresses(account.accountTab(account.newCustomer()))
        val root = screen.window.decorView
        type(screen, R.id.search_custom_edit_text_view, "1200 Barton Springs")
        // Tapping the search suggestion opens the address detail with its map.
        tap(root, "1200 Barton Springs Rd")
        Screens.waitUntil { StartScreens.shown(screen, R.id.address_detail_view) }
        // The map sits two fragments deep: the custom map fragment holds an info-window map
        // fragment, and that one supplies the GoogleMap.
        val mapFragment = (screen.supportFragmentManager.findFragmentById(R.id.address_detail_custom_map_view_fragment) as CustomMapViewFragment)
            .childFragmentManager.findFragmentById(R.id.infoWindowMap) as MapInfoWindowFragment
        var map: GoogleMap? = null
        mapFragment.getMapAsync { map = it }
        // The marker arrives after the map, so the test waits for it.
        Screens.waitUntil { map?.markers?.isNotEmpty() == true }
        // Each coordinate must lie within 1e-4 degrees of the expected place.
        assertEquals(30.264, map!!.markers.single().position.latitude, 1e-4)
        assertEquals(-97.76, map!!.markers.single().position.longitude, 1e-4)

        // The unit typed here is expected as address2 of the saved address.
        type(screen, R.id.unit_custom_edit_text_view, "Apt 4B")
        click(screen, R.id.save_address_button)
        Screens.waitUntil { StartScreens.shown(screen, R.id.saved_addresses_view) }
        // single() also checks that this is the customer's only address.
        val saved = backendAddresses().single()
        assertEquals("1200 Barton Springs Rd" to "Apt 4B", saved.address1 to saved.address2)
        waitShown(root, row(saved))
    }

    @Test
    fun myAddressesMarksOneDefaultAndDeletesAnother() {
        val phone = account.newCustomer()
        Screens.signIn(phone, "Secret#1")
        val barton = MenuScreens.bartonSprings()
        addAddress(barton)
        addAddress(westSecond)
        val screen = myAddresses(account.accountTab(phone))
        val root = screen.window.decorView
        // buttonNear finds the set-as-default button beside West 2nd's row.
        Screens.tap(buttonNear(root, row(westSecond), R.id.set_as_default_button))
        tapPopupButton(R.id.second_button) // OK
        // The session's default address must change as well as the backend's.
        Screens.waitUntil { AppSession.getLoginResponse()?.defaultAddress?.address1 == westSecond.address1 }
        // Exactly one address is the default after the change.
        assertEquals(listOf(westSecond.address1), backendAddresses().filter { it.isDefault }.map { it.address1 })

        // Deleting goes through the edit view of Barton Springs' row.
        Screens.tap(buttonNear(root, row(barton), R.id.edit_button))
        Screens.waitUntil { StartScreens.shown(screen, R.id.address_detail_view) }
        click(screen, R.id.delete_button)
        tapPopupButton(R.id.second_button) // OK
        Screens.waitUntil { StartScreens.shown(screen, R.id.saved_addresses_view) }
        // Only West 2nd remains on the backend, and Barton Springs' row is gone from the list.
        assertEquals(listOf(westSecond.address1), backendAddresses().map { it.address1 })
        assertFalse(texts(root).contains(row(barton)))
    }

    @Test
    fun inSelectModeTheChosenAddressGoesBackToTheDealsTab() {
        val phone = account.newCustomer()
        Screens.signIn(phone, "Secret#1")
        addAddress(MenuScreens.bartonSprings())
        addAddress(westSecond)
        // With the selected address cleared, the deals tab picks one itself when it loads.
        AppSession.selectedMSAddress = null
        Screens.allowPermissions()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        tap(dashboard.findViewById(R.id.nav_view), "Deals")
        val deals = dashboard.supportFragmentManager.fragments.filterIsInstance<DealsStoreListFragment>().single().requireView()
        Screens.waitUntil { AppSession.selectedMSAddress != null } // the default one
        // Tapping the location opens My addresses as a picker.
        Screens.tap(deals.findViewById<View>(R.id.location_base_view))
        val toPicker = Screens.started(dashboard, MyAddressesActivity::class.java)
        val picker = Robolectric.buildActivity(MyAddressesActivity::class.java, toPicker).setup().get()
        tap(picker.window.decorView, row(westSecond))
        // In this mode, tapping a row finishes the picker at once.
        assertTrue(picker.isFinishing)
        // The picker's result goes to the dashboard by hand; the deals tab then takes that address
        // and shows it.
        shadowOf(dashboard).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(westSecond.address1, AppSession.selectedMSAddress?.address1)
        waitShown(deals, westSecond.formattedAddress())
    }
}
