/*
 * Exercises DashboardActivity's tab pager, the cart badge, the local broadcasts the dashboard
 * handles, and the policy links on the login screen, all against the backend started once for the
 * class. Every test starts signed out. It then signs in either as the shared customer or, when it
 * changes a cart or deletes an account, as a new one from newCustomerSignedIn. The tab is read
 * from the ViewPager2's current item. The shown fragment is found by running the main looper in
 * small steps until exactly one resumed fragment with a view remains. Activities a screen starts
 * are read back from the Intents that Screens.started returns.
 */
package com.norbelor.modisoftrewards.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.MyAccountFragment
import com.norbelor.modisoftrewards.activities.base.web_view.WebViewActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderViewModel
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.deals_flow.deals_store_list.DealsStoreListFragment
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailActivity
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresFragment
import com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards.MyRewardsFragment
import com.norbelor.modisoftrewards.activities.scan_flow.ScanFragment
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.extensions.sendContinueShoppingNotification
import com.norbelor.modisoftrewards.extensions.sendDeleteAccountNotification
import com.norbelor.modisoftrewards.extensions.sendGoToDashboardNotification
import com.norbelor.modisoftrewards.extensions.sendGoToMenuDashboardNotification
import com.norbelor.modisoftrewards.extensions.sendScanAndGoCheckOutFlowNotification
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.ContinueShoppingNotification
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens.EMAIL
import com.norbelor.modisoftrewards.start.StartScreens.PASSWORD
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.texts
import com.norbelor.modisoftrewards.start.StartScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
        /**
         * Bottom navigation ids in pager order, from position 0 (menu) to 4 (account); the indexes
         * match the fragment classes listed in the first test.
         */
        private val tabs = listOf(R.id.navigation_menu, R.id.navigation_deals, R.id.navigation_scan, R.id.navigation_rewards, R.id.navigation_account)
    }

    /**
     * Clears any session left by an earlier test, because AppSession is read and set directly
     * across the whole test class.
     */
    @Before fun signedOut() { AppSession.loginResponse = null }

    /**
     * Builds and sets up a dashboard, then calls Screens.waitUntil with a condition that is
     * already true before handing the dashboard back.
     */
    private fun dashboard() = Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { Screens.waitUntil { true } }
    /**
     * The current pager position, which is also the index of the tab in tabs.
     */
    private fun tab(dashboard: Activity) = dashboard.findViewById<ViewPager2>(R.id.dashboard_pager).currentItem
    /**
     * The tab's fragment, once the pager has scrolled to it (the tab left is resumed until then), a frame at a time;
     * fragments with no view (Glide's) aren't tabs.
     */
    private fun shownFragment(dashboard: Activity): Fragment {
        fun resumed() = (dashboard as FragmentActivity).supportFragmentManager.fragments.filter { it.isResumed && it.view != null }
        // Moves the main looper ahead 16 ms per check until only one fragment is both resumed and
        // has a view.
        Screens.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); resumed().size == 1 }
        return resumed().single()
    }
    /**
     * Each tab fragment has its own badge view, so the badge is read from the fragment passed in.
     */
    private fun badge(fragment: Fragment) = fragment.requireView().findViewById<TextView>(R.id.badge_text_view)

    /** A customer of this test's own, signed in (their cart and account are theirs alone). */
    private fun newCustomerSignedIn() {
        // A new phone number for each call keeps this customer apart from the ones made by other
        // tests.
        val phone = StartScreens.newPhone()
        StartScreens.newCustomer(phone, "Secret#1")
        Screens.signIn(phone, "Secret#1")
    }

    @Test
    fun aGuestIsSentToLoginForScanRewardsAndAccountThenTheFiveTabsShowTheirFragments() {
        val dashboard = dashboard()
        var toLogin: Intent? = null
        // Scan, rewards and account are tapped as a guest; each one starts LoginActivity and the
        // pager stays at position 0.
        for (id in tabs.drop(2)) {
            click(dashboard, id)
            // Only the last login Intent is kept, and it is used to build the login screen below.
            toLogin = Screens.started(dashboard, LoginActivity::class.java)
            assertEquals(0, tab(dashboard))
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        type(login, R.id.user_name_custom_edit_text_view, EMAIL)
        type(login, R.id.password_custom_edit_text_view, PASSWORD)
        click(login, R.id.login_button)
        // The login screen finishing marks the end of sign-in, so the session is checked after it.
        Screens.waitUntil { login.isFinishing }
        assertTrue(AppSession.isUserLogin())

        val fragments = listOf(StoresFragment::class, DealsStoreListFragment::class, ScanFragment::class, MyRewardsFragment::class, MyAccountFragment::class)
        // Once signed in, each tab is tapped in order, and both the pager position and the shown
        // fragment's class must match its index.
        tabs.forEachIndexed { index, id ->
            click(dashboard, id)
            assertEquals(index, tab(dashboard))
            assertTrue(fragments[index].isInstance(shownFragment(dashboard)))
        }
    }

    @Test
    fun scanTabShowsTheCustomersLoyaltyNumberAsABarcode() {
        Screens.signIn()
        val dashboard = dashboard()
        click(dashboard, R.id.navigation_scan)
        // The fragment is taken once the pager has reached the scan tab; the extra wait after it
        // gives the barcode time to load.
        val scan = shownFragment(dashboard).requireView()
        Screens.waitUntil { true }
        // The barcode text may contain dashes; with them removed it must equal the customer's
        // loyalty number.
        assertEquals(AppSession.getCustomerLoyaltyNo().toString(), scan.findViewById<TextView>(R.id.barcode_text_view).text.toString().replace("-", ""))
        assertNotNull(scan.findViewById<ImageView>(R.id.barcode_code_image_view).drawable)
        assertEquals(View.VISIBLE, scan.findViewById<View>(R.id.bar_code_view).visibility)
    }

    @Test
    fun cartBadgeFollowsTheCartAndTheCartIconOpensIt() {
        newCustomerSignedIn()
        val dashboard = dashboard()
        val menu = shownFragment(dashboard)
        // A new customer's cart starts empty, so the menu fragment's badge is hidden.
        assertEquals(View.GONE, badge(menu).visibility)

        // The empty trailing lambda ignores the completion. The badge shows what this call added:
        // it becomes visible and reads 2.
        CartUtility().addToCart(dashboard, AddToCartRequest(TokenModel(101, 1), 1001, 2, 0, MSAddress(), 1)) {}
        Screens.waitUntil { badge(menu).visibility == View.VISIBLE }
        assertEquals("2", badge(menu).text.toString())
        click(dashboard, R.id.navigation_scan)
        // The scan tab's own badge shows the same count, so each tab's badge follows the same
        // cart.
        assertEquals("2", badge(shownFragment(dashboard)).text.toString())

        // second_view on the scan tab opens CartDetailActivity, and its JSON view model in
        // KeyViewModel names StoreId 1.
        Screens.tap(shownFragment(dashboard).requireView().findViewById<View>(R.id.second_view))
        val cart = Screens.started(dashboard, CartDetailActivity::class.java)
        assertTrue(cart.getStringExtra("KeyViewModel")!!.contains("\"StoreId\":1"))

        // deleteCart asks for confirmation in a popup; its second button confirms, and the menu
        // tab's badge hides again.
        CartUtility().deleteCart(dashboard, 1, 101) {}
        StartScreens.tapPopupButton(R.id.second_button)
        Screens.waitUntil { badge(menu).visibility == View.GONE }
    }

    @Test
    fun broadcastsTheDashboardReceivesDoWhatTheirHandlersSay() {
        newCustomerSignedIn()
        // The stored username is set here so that the delete-account broadcast can be seen
        // clearing it at the end.
        App.appPreferences().setUsername(AppSession.getCustomerPhone())
        val dashboard = dashboard()
        val broadcasts = LocalBroadcastManager.getInstance(dashboard)
        // Starting on deals (position 1) shows which broadcasts move the pager back to 0 and which
        // leave it where it is.
        click(dashboard, R.id.navigation_deals)

        // Going to the dashboard starts DashboardActivity with FLAG_ACTIVITY_CLEAR_TOP but leaves
        // this instance on the deals tab.
        broadcasts.sendGoToDashboardNotification()
        assertTrue(Screens.started(dashboard, DashboardActivity::class.java).flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertEquals(1, tab(dashboard))

        // With true, the go-to-menu broadcast starts LoginActivity and also returns the pager to
        // the menu tab.
        broadcasts.sendGoToMenuDashboardNotification(true)
        Screens.started(dashboard, LoginActivity::class.java)
        assertEquals(0, tab(dashboard))

        click(dashboard, R.id.navigation_deals)
        // Uses the customer's first address, or an empty MSAddress when they have none.
        val address = AppSession.loginResponse!!.posCustomerInfo.addresses.firstOrNull() ?: MSAddress()
        // Continue shopping for store 101/1 opens StoreDetailActivity and moves the pager from
        // deals to the menu tab.
        broadcasts.sendContinueShoppingNotification(ContinueShoppingNotification(101, 1, address, 1))
        Screens.started(dashboard, StoreDetailActivity::class.java)
        assertEquals(0, tab(dashboard))

        // The scan-and-go broadcast passes its view model on as JSON in the KeyViewModel extra,
        // and the 8 it was built with must appear there.
        broadcasts.sendScanAndGoCheckOutFlowNotification(SGConfirmOrderViewModel(Store(), null, 8))
        assertTrue(Screens.started(dashboard, SGConfirmOrderActivity::class.java).getStringExtra("KeyViewModel")!!.contains("8"))

        click(dashboard, R.id.navigation_account)
        // Deleting the account shows a success dialog, signs out, clears the stored username and
        // returns the pager to tab 0.
        broadcasts.sendDeleteAccountNotification()
        val title = MSResources.string(R.string.delete_account_success_title_text)
        // The dialog is found among all shown dialogs by whether its content texts include the
        // success title.
        Screens.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.findViewById<View>(android.R.id.content)).contains(title) } }
        assertFalse(AppSession.isUserLogin())
        assertEquals("", App.appPreferences().getUsername())
        assertEquals(0, tab(dashboard))
    }

    @Test
    fun privacyAndTermsOpenInTheWebViewWithTheirTitles() {
        val login = StartScreens.login()
        // The policy line is one Spanned text with a ClickableSpan over each title; the span at
        // the title's first character is the one clicked.
        val policy = login.findViewById<TextView>(R.id.policy_text_view).text as Spanned
        val pages = mapOf(MSResources.string(R.string.privacy_policy_text) to AppTypeConfigurationManager.privacyUrl,
            MSResources.string(R.string.terms_and_conditions_text) to AppTypeConfigurationManager.termsUrl)
        for ((title, url) in pages) {
            val start = policy.toString().indexOf(title)
            policy.getSpans(start, start + 1, ClickableSpan::class.java).single().onClick(login.findViewById(R.id.policy_text_view))
            // Each click starts WebViewActivity, which is built from its Intent. Its nav bar must
            // begin with the title, and the WebView's last loaded URL must be the configured one.
            val page = Robolectric.buildActivity(WebViewActivity::class.java, Screens.started(login, WebViewActivity::class.java)).setup().get()
            Screens.waitUntil { true }
            assertTrue(texts(page.findViewById(R.id.custom_nav_bar_view)).any { it.startsWith(title) })
            assertEquals(url, shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }
}
