/*
 * Drives the rewards tab of the dashboard under Robolectric against a backend started once for the
 * class. Each test signs in through rewardsTab, reads the balance, chart and lists, and follows
 * taps into the activities they start. Each started activity is built from the Intent that
 * Screens.started returns for it, so one screen hands over to the next: transaction detail, store
 * selection, redeem and timer. The redeem test reopens the tab at its end and compares the balance
 * with the one read at its start, so it relies on the backend keeping the redeemed amount between
 * calls.
 */
package com.norbelor.modisoftrewards.rewards

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards.MyRewardsFragment
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem.RewardsRedeemActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer.RewardsRedeemTimerActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.select_store_to_redeem.SelectStoreToRedeemActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail.TransactionDetailActivity
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.menu.MenuScreens
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.clickText
import com.norbelor.modisoftrewards.start.StartScreens.tapPopupButton
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    companion object {
        /**
         * Backend.start runs once before any test here, so all three tests share one backend,
         * including the balances that the redeem test changes.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * Grants permissions, signs in, builds a set-up dashboard and switches it to the rewards tab.
     * Sign-in has to come first, because a guest who taps rewards is sent to LoginActivity
     * instead. The redeem test calls this a second time to get a new dashboard that loads the
     * balance again.
     */
    private fun rewardsTab(): FragmentActivity {
        Screens.allowPermissions()
        Screens.signIn()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        click(dashboard, R.id.navigation_rewards)
        return dashboard
    }

    /** Lets a frame pass, so lists lay out their rows. */
    private fun frame() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /**
     * Returns the balance text only after the waitUntil condition sees it non-empty, because the
     * view stays blank until the reply arrives. Callers compare it as text, for example by
     * checking that it starts with a dollar sign.
     */
    private fun balance(screen: FragmentActivity): String {
        val view = screen.findViewById<TextView>(R.id.your_balance_text_view)
        Screens.waitUntil { view.text.isNotEmpty() }
        return view.text.toString()
    }

    @Test
    fun myRewardsShowsBalanceChartAndEarnedAndRedeemedLists_rowOpensTransactionDetail() {
        val dashboard = rewardsTab()
        // Of the fragments the dashboard holds, a resumed MyRewardsFragment must be among them,
        // which shows that the tab switch reached the rewards page.
        assertTrue(dashboard.supportFragmentManager.fragments.any { it is MyRewardsFragment && it.isResumed })
        assertTrue(balance(dashboard).startsWith("$"))
        val chart = dashboard.findViewById<HorizontalBarChart>(R.id.chart_view)
        // The chart counts as loaded once the entry counts of all its data sets add up to more
        // than zero; null data or null data sets count as 0.
        Screens.waitUntil { (chart.data?.dataSets?.sumOf { it.entries.size } ?: 0) > 0 }
        val list = dashboard.findViewById<RecyclerView>(R.id.rewards_recycler_view)
        Screens.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Items in the adapter are not enough, because row 0 only gets a view holder after layout;
        // the test waits for it before reading the store name.
        Screens.waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val earnedRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        val store = earnedRow.findViewById<TextView>(R.id.store_name_text_view).text.toString()
        assertTrue(store.isNotEmpty())

        // Tapping the row records a started TransactionDetailActivity on the dashboard. Building
        // the activity from that Intent means the detail screen loads whatever the row put into
        // it.
        Screens.tap(earnedRow)
        val detail = Robolectric.buildActivity(TransactionDetailActivity::class.java,
            Screens.started(dashboard, TransactionDetailActivity::class.java)).setup().get()
        val name = detail.findViewById<TextView>(R.id.store_name_text_view)
        Screens.waitUntil { name.text.isNotEmpty() }
        // The detail screen must name the same store as the tapped row, which ties the list entry
        // to the detail request.
        assertEquals(store, name.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.store_address_text_view).text.isNotEmpty())
        assertTrue((detail.findViewById<RecyclerView>(R.id.transaction_recycler_view).adapter?.itemCount ?: 0) > 0)

        // Switches the list to redeemed entries by the label text. The check takes view type 2 in
        // the first row as the sign that the redeemed rows now fill the list.
        clickText(dashboard, MSResources.string(R.string.redeemed_text, true))
        Screens.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && list.adapter?.getItemViewType(0) == 2 }
    }

    @Test
    fun signingOutFromTheAccountTabClearsTheRewardsShown() {
        val dashboard = rewardsTab()
        assertTrue(balance(dashboard).startsWith("$"))
        val chart = dashboard.findViewById<HorizontalBarChart>(R.id.chart_view)
        val list = dashboard.findViewById<RecyclerView>(R.id.rewards_recycler_view)
        // Both the list and the chart must hold data before sign-out; otherwise the zero counts
        // asserted afterwards would prove nothing.
        Screens.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && (chart.data?.dataSets?.size ?: 0) > 0 }
        // Sign-out goes through the account tab's SIGN OUT text, matched by its label.
        click(dashboard, R.id.navigation_account)
        clickText(dashboard, "SIGN OUT")
        Screens.waitUntil { !AppSession.isUserLogin() }
        frame() // the sign-out broadcast reaches the tabs
        // After sign-out the balance is blank, and the list and the chart still exist but are
        // empty. chart.data!! expects the chart to keep a data object with zero sets rather than a
        // null one.
        assertEquals("", dashboard.findViewById<TextView>(R.id.your_balance_text_view).text.toString())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(0, chart.data!!.dataSets.size)
    }

    @Test
    fun redeemStoresShowTheirBalancesAndWhyOneIsUnderTheMinimum_redeemRefusesZeroAndTooMuch_thenConfirmsAndShowsTimerWithBarcode() {
        val dashboard = rewardsTab()
        // The balance is read before any redeem so that the end of the test can show that it
        // changed.
        val before = balance(dashboard)
        click(dashboard, R.id.redeem_now_button)
        val stores = Robolectric.buildActivity(SelectStoreToRedeemActivity::class.java,
            Screens.started(dashboard, SelectStoreToRedeemActivity::class.java)).setup().get()
        val list = stores.findViewById<RecyclerView>(R.id.stores_recycler_view)
        // Every row needs a view holder, not just the first, because the checks below read all
        // rows by position.
        Screens.waitUntil { (list.adapter?.itemCount ?: 0) > 0 && (0 until list.adapter!!.itemCount).all { list.findViewHolderForAdapterPosition(it) != null } }
        // each store shows its own balance; one under the smallest amount that can be redeemed shows the backend's message
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Finds a row by its displayed store name; single throws if no row, or more than one row,
        // carries that name.
        fun row(store: String) = rows.single { it.findViewById<TextView>(R.id.store_name_text_view).text.toString() == store }
        assertTrue(rows.all { it.findViewById<TextView>(R.id.amount_text_view).text.startsWith("$") })
        // Fixed amounts from the backend: one store holds $8.75, and the other holds $0.60, below
        // the $1.00 minimum named in the sheet below.
        assertEquals("$8.75", row("Norbelor Market South Lamar").findViewById<TextView>(R.id.amount_text_view).text.toString())
        assertEquals("$0.60", row("Corner Fuel & Go").findViewById<TextView>(R.id.amount_text_view).text.toString())
        // Tapping the store below the minimum opens a sheet with the backend's message instead of
        // the redeem screen. After its button1 is tapped nothing has been started, so
        // nextStartedActivity is null.
        Screens.tap(row("Corner Fuel & Go"))
        Screens.tap(MenuScreens.sheetWith("Your rewards balance at this store is $0.60. You can redeem once it reaches $1.00.").findViewById<View>(android.R.id.button1))
        assertNull(shadowOf(stores).nextStartedActivity)
        // Row 0 is then tapped and must start RewardsRedeemActivity, so the first row has to be a
        // store that can redeem.
        Screens.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val redeem = Robolectric.buildActivity(RewardsRedeemActivity::class.java,
            Screens.started(stores, RewardsRedeemActivity::class.java)).setup().get()

        // With no amount entered, tapping redeem only shows the select-amount error toast.
        assertEquals(MSResources.string(R.string.select_redeem_amount_error_message),
            toast { click(redeem, R.id.redeem_button) })
        // 100000 is far above any balance here; the toast it raises must contain a dollar amount.
        type(redeem, R.id.redeem_amount_custom_edit_text_view, "100000")
        assertTrue(toast { click(redeem, R.id.redeem_button) }.contains("$"))

        // An amount of 1 is accepted and opens a confirmation popup; its second button confirms
        // and starts the timer activity.
        type(redeem, R.id.redeem_amount_custom_edit_text_view, "1")
        click(redeem, R.id.redeem_button)
        tapPopupButton(R.id.second_button)
        val timer = Robolectric.buildActivity(RewardsRedeemTimerActivity::class.java,
            Screens.started(redeem, RewardsRedeemTimerActivity::class.java)).setup().get()
        Screens.waitUntil { timer.findViewById<TextView>(R.id.redeem_amount_text_view).text.isNotEmpty() }
        // The amount typed as 1 is shown as $1, with no cents.
        assertEquals("$1", timer.findViewById<TextView>(R.id.redeem_amount_text_view).text.toString())
        assertTrue(timer.findViewById<TextView>(R.id.store_name_text_view).text.isNotEmpty())
        val barcode = timer.findViewById<ImageView>(R.id.barcode_code_image_view)
        assertNotNull((barcode.drawable as? BitmapDrawable)?.bitmap) // the loyalty number as an EAN-13 barcode

        // A second dashboard loads the balance again, and it must differ from the one read before
        // the redeem.
        val again = rewardsTab()
        assertNotEquals(before, balance(again))
    }
}
