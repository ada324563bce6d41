/*
 * Drives the deals flow of the app end to end under Robolectric, against a backend started once
 * for the class. The path runs from the dashboard's Deals tab through its store list fragment to
 * StoreDealsActivity, which the test builds itself from the intent the tap started. From there a
 * coupon either detours through LoginActivity for a guest or goes straight to
 * CouponsRedeemActivity and then its timer screen. The tests share AppSession fields and the
 * backend's records, so each test first sets the session it needs, mostly through
 * MenuScreens.guestDashboard or newCustomer.
 */
package com.norbelor.modisoftrewards.deals

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem.CouponsRedeemActivity
import com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem_timer.CouponsRedeemTimerActivity
import com.norbelor.modisoftrewards.activities.deals_flow.deals_store_list.DealsStoreListFragment
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.StoreDealsActivity
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.StoreDealsViewModel
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.menu.MenuScreens
import com.norbelor.modisoftrewards.menu.MenuScreens.buttonNear
import com.norbelor.modisoftrewards.menu.MenuScreens.root
import com.norbelor.modisoftrewards.menu.MenuScreens.sheetWith
import com.norbelor.modisoftrewards.menu.MenuScreens.tapDialogButton
import com.norbelor.modisoftrewards.menu.MenuScreens.tap
import com.norbelor.modisoftrewards.menu.MenuScreens.texts
import com.norbelor.modisoftrewards.menu.MenuScreens.waitShown
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DealsTest {
    companion object {
        /**
         * JvmStatic makes JUnit see this as a static method, so Backend.start() runs once before
         * the first test of the class.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * This is the default store for storeDeals, matched exactly against the text shown in the
     * Deals tab's list.
     */
    private val downtown = "Norbelor Market Downtown"
    /**
     * This must equal the coupon row's caption character for character, because buttonNear finds
     * the row's grab button by this text.
     */
    private val coupon = "Take \$2.00 off an order of \$15 or more."

    /** Dashboard → Deals tab → a store's deals, as a screen. */
    private fun storeDeals(dashboard: Activity, store: String = downtown): Activity {
        // Robolectric does not follow the launch from the dashboard, so the tab is tapped by its
        // label and the started intent is read back below.
        tap(dashboard.findViewById(R.id.nav_view), "Deals")
        // Tapping a store name in the Deals tab only records a start of StoreDealsActivity.
        tap(dealsTab(dashboard), store)
        val intent = Screens.started(dashboard, StoreDealsActivity::class.java)
        // setup() takes the screen through create, start and resume, so its views exist and its
        // requests begin.
        return Robolectric.buildActivity(StoreDealsActivity::class.java, intent).setup().get()
    }

    /**
     * single() fails unless exactly one DealsStoreListFragment is attached, so call this only
     * after the Deals tab has been tapped; requireView throws if the fragment has no view yet.
     */
    private fun dealsTab(dashboard: Activity): View = (dashboard as DashboardActivity).supportFragmentManager.fragments
        .filterIsInstance<DealsStoreListFragment>().single().requireView()

    /** A new customer, signed in, with no address yet. */
    private fun newCustomer() {
        // A fresh phone on each call keeps the sign-up from clashing with an account an earlier
        // test made; the same password is then used to sign in.
        val phone = StartScreens.newPhone()
        StartScreens.newCustomer(phone, "Deals#2024")
        Screens.signIn(phone, "Deals#2024")
    }

    @Test
    fun storesWithDealsOpenStoreDeals() {
        Screens.signIn()
        // The deals list is loaded with no address chosen in the session.
        AppSession.selectedMSAddress = null
        Screens.allowPermissions()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        tap(dashboard.findViewById(R.id.nav_view), "Deals")
        val screen = dealsTab(dashboard)
        // Each store is awaited in turn, each wait up to waitShown's default of ten seconds.
        for (store in listOf(downtown, "Norbelor Market South Lamar", "Norbelor Market Round Rock", "Corner Fuel & Go")) waitShown(screen, store)
        tap(screen, "Corner Fuel & Go")
        val intent = Screens.started(dashboard, StoreDealsActivity::class.java)
        // The tapped store must reach StoreDealsActivity in the JSON view model of the
        // "KeyViewModel" extra.
        assertEquals("Corner Fuel & Go", intent.getStringExtra("KeyViewModel")!!.jsonStringToObject(StoreDealsViewModel::class.java).store.storeName)
    }

    @Test
    fun storeDealsShowThreeSegmentsAndAGuestSignsInToRedeemACoupon() {
        val dashboard = MenuScreens.guestDashboard()
        val deals = storeDeals(dashboard)
        val screen = root(deals)
        // The promotions segment is the one shown first, since this text appears before any
        // segment is tapped.
        waitShown(screen, "Buy any bag of chips and any 20 oz soda and save $1.00.")
        assertTrue(texts(screen).containsAll(listOf("Promotions", "Coupons", "Loyalties")))
        tap(screen, "Loyalties")
        waitShown(screen, "Buy 9 coffees, get the 10th free.")
        tap(screen, "Coupons")
        Screens.tap(buttonNear(screen, coupon, R.id.grab_deal_button))
        // A guest is asked to sign in first
        tapDialogButton(R.id.login_button)
        // LoginActivity is never built; the test signs a new account in directly and then plays
        // the login screen's result back.
        val login = Screens.started(deals, LoginActivity::class.java)
        newCustomer()
        // Sending RESULT_OK to the deals screen as if login had returned lets it carry on to the
        // redeem screen with the chosen coupon.
        shadowOf(deals).receiveResult(login, Activity.RESULT_OK, Intent())
        val redeem = Screens.started(deals, CouponsRedeemActivity::class.java)
        // The redeem screen gets the grabbed coupon, checked by its title inside the view model's
        // JSON.
        assertTrue(redeem.getStringExtra("KeyViewModel")!!.contains("\$2 Off \$15"))
    }

    @Test
    fun aPromotionOpensApplyDealWhichPutsTheChosenItemsInTheCart() {
        val dashboard = MenuScreens.guestDashboard()
        val deals = storeDeals(dashboard)
        Screens.tap(buttonNear(root(deals), "Buy any bag of chips and any 20 oz soda and save $1.00.", R.id.grab_deal_button))
        // The promotion opens a sheet whose item groups include "Pick a soda"; the sheet is found
        // by that text among the showing dialogs.
        val sheet = sheetWith("Pick a soda")
        // Apply without a soda: the group's minimum is asked for
        Screens.tap(buttonNear(sheet, "Thin and crispy, lightly salted", R.id.add_item_view))
        Screens.tap(sheet.findViewById<View>(R.id.apply_deal_button))
        // The alert names the group and its minimum; first_button dismisses it and leaves the
        // sheet open for another choice.
        sheetWith("Please select 1 item(s) from Pick a soda.")
        tapDialogButton(R.id.first_button)
        Screens.tap(buttonNear(sheet, "Classic cola", R.id.add_item_view))
        Screens.tap(sheet.findViewById<View>(R.id.apply_deal_button))
        // Each round of the wait starts one getCartItems request only while no reply is held. A
        // reply that lacks either key resets cart to null, so the next round asks again. For
        // example, a first reply holding only 1001 fails containsAll, run sets cart to null and
        // returns false, and waitUntil retries with a new request.
        var cart: com.norbelor.modisoftrewards.model.RewardCartModel? = null
        Screens.waitUntil {
            if (cart == null) com.norbelor.modisoftrewards.module.webservices.CartService().getCartItems(deals, com.norbelor.modisoftrewards.model.TokenModel(101, 1), false, { cart = it }, {})
            cart?.cartItems?.map { it.itemKey }?.containsAll(listOf(1001L, 1007L)) == true || run { cart = null; false }
        }
    }

    @Test
    fun couponRedeemShowsTheLoyaltyBarcodeFor60SecondsThenTheDashboard() {
        newCustomer()
        // signOut = false keeps the customer just signed in, so grabbing the coupon goes straight
        // to redeem with no login prompt.
        val dashboard = MenuScreens.guestDashboard(signOut = false)
        val deals = storeDeals(dashboard)
        tap(root(deals), "Coupons")
        Screens.tap(buttonNear(root(deals), coupon, R.id.grab_deal_button))
        val redeem = Robolectric.buildActivity(CouponsRedeemActivity::class.java, Screens.started(deals, CouponsRedeemActivity::class.java)).setup().get()
        Screens.tap(redeem.findViewById<View>(R.id.ready_button))
        // second_button confirms the redeem dialog, which starts the timer screen.
        tapDialogButton(R.id.second_button)
        val timer = Robolectric.buildActivity(CouponsRedeemTimerActivity::class.java, Screens.started(redeem, CouponsRedeemTimerActivity::class.java)).setup().get()
        val screen = root(timer)
        // The loyalty number (EAN-13) as its barcode's caption: 1234-56789-0123
        val loyalty = AppSession.customerLoyaltyNo.toString()
        // substring(9) assumes the loyalty number has at least nine digits.
        waitShown(screen, "${loyalty.take(4)}-${loyalty.substring(4, 9)}-${loyalty.substring(9)}")
        // The countdown runs on the main looper, so idleFor moves its clock 30 seconds on without
        // real waiting.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("00", timer.findViewById<android.widget.TextView>(R.id.minutes_text_view).text.toString())
        // After 30 of the 60 seconds, the seconds field may be off by one tick either way, hence
        // 29..31.
        assertTrue(timer.findViewById<android.widget.TextView>(R.id.seconds_text_view).text.toString().toInt() in 29..31)
        // No popup may appear before time is up.
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
        // Another 31 seconds brings the total to 61, past the 60-second limit, so the time-up
        // popup shows.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        // Time is up: the popup's button goes back to the dashboard
        tapDialogButton(R.id.first_button)
        Screens.started(timer, DashboardActivity::class.java)
        // The backend counted the use: the same coupon can't be redeemed again
        ShadowToast.reset()
        // The first redeem screen is still held, so its ready button starts a second redeem of the
        // same coupon.
        Screens.tap(redeem.findViewById<View>(R.id.ready_button))
        tapDialogButton(R.id.second_button)
        Screens.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You have already used this coupon.", ShadowToast.getTextOfLatestToast())
    }
}
