package com.norbelor.modisoftrewards.checkout

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import com.norbelor.modisoftrewards.controls.dropdown.DateDropDownView
import java.util.Date
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.model.Vehicle
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.addToCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.all
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.checkout
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.clickId
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.dialogRoot
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.texts
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.module.webservices.OrderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /** Picks tomorrow (open all day, whatever the hour of the run) and the first time the backend offers for it in the pickup/delivery sheet. */
    private fun pickFirstTime() {
        val sheet = CheckoutScreens.dialogWith(R.id.time_drop_down_view)
        sheet.findViewById<DateDropDownView>(R.id.date_drop_down_view).selectedDate = Date(System.currentTimeMillis() + 86_400_000L)
        val spinner = all<Spinner>(sheet.findViewById(R.id.time_drop_down_view)).single()
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Screens.waitUntil { (spinner.adapter?.count ?: 0) > 1 }
        spinner.setSelection(1)
        clickId(sheet, R.id.save_button)
    }

    private fun order(screen: Activity, id: Long): Order {
        var order: Order? = null
        OrderService().getOrderHistoryDetail(screen, CheckoutScreens.downtown, id, { order = it }, { throw AssertionError(it) })
        Screens.waitUntil { order != null }
        return order!!
    }

    @Test
    fun pickupOrderWithTimeAndTipPaidAtStoreEndsOnOrderComplete() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        addToCart(dashboard, 1001, 2)
        val checkout = checkout(dashboard)
        val root = checkout.window.decorView
        pickFirstTime()

        CheckoutScreens.layout(root)
        val tips = all<SegmentedButton>(root)
        tips[1].performClick()
        Screens.waitUntil { true }
        CheckoutScreens.layout(root)
        all<SegmentedButton>(root).last().performClick()
        Screens.waitUntil { true }
        all<EditText>(CheckoutScreens.dialogWith(R.id.done_button)).single().setText("4.50")
        clickId(CheckoutScreens.dialogWith(R.id.done_button), R.id.done_button)

        clickId(root, R.id.pay_button)
        // a customer who signed up by phone alone has a pending profile: remind me later goes on
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        val id = done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong()
        assertTrue(done.findViewById<TextView>(R.id.payment_method_info_text_view).text.toString().endsWith("Pay at store"))
        val placed = order(done, id)
        assertEquals(4.5, placed.tipAmount, 0.001)
        // the time picked is a range "start~end", as the app reads it
        assertTrue(placed.pickupTimeDisplay, placed.pickupTimeDisplay.matches(Regex("\\d\\d:\\d\\d [AP]M~\\d\\d:\\d\\d [AP]M")))
        assertEquals(0, CheckoutScreens.backendCart(done).cartItems.size)

        clickId(dashboard.window.decorView, R.id.navigation_deals)
        clickId(done.window.decorView, R.id.continue_shopping_button)
        Screens.started(dashboard, DashboardActivity::class.java)
        assertEquals(0, dashboard.findViewById<ViewPager2>(R.id.dashboard_pager).currentItem)
    }

    @Test
    fun curbsideWithoutVehicleIsRefusedAndAgeRestrictedItemsAskForAnOldEnoughBirthDate() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        addToCart(dashboard, 1015, 1, orderType = 2)
        var checkout = checkout(dashboard)
        pickFirstTime()
        clickId(checkout.window.decorView, R.id.pay_button)
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        val vehicleMessage = MSResources.string(R.string.select_vehicle_info_error_message)
        fun popupTexts() = all<TextView>(CheckoutScreens.dialogWith(R.id.first_button)).map { it.text.toString() }
        try { Screens.waitUntil(5) { popupTexts().contains(vehicleMessage) } } catch (e: AssertionError) { throw AssertionError(popupTexts().toString()) }
        val popup = CheckoutScreens.dialogWith(R.id.first_button)
        clickId(popup, R.id.first_button)
        CheckoutScreens.dialogWith(R.id.select_vehicle_make_view)

        var saved = false
        CartService().saveVehicleInfo(dashboard, CheckoutScreens.downtown, Vehicle(1, 2, 1), { saved = true }, { throw AssertionError(it) })
        Screens.waitUntil { saved }
        checkout = checkout(dashboard)
        pickFirstTime()
        clickId(checkout.window.decorView, R.id.pay_button)
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        val age = CheckoutScreens.dialogWith(R.id.verify_age_button)
        fun birth(m: String, d: String, y: String) {
            all<EditText>(age.findViewById(R.id.month_custom_edit_text_view)).single().setText(m)
            all<EditText>(age.findViewById(R.id.day_custom_edit_text_view)).single().setText(d)
            all<EditText>(age.findViewById(R.id.year_custom_edit_text_view)).single().setText(y)
            clickId(age, R.id.verify_age_button)
        }
        ShadowToast.reset()
        birth("01", "15", (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18).toString())
        assertEquals(String.format(MSResources.string(R.string.you_must_be_over_text), "21"), ShadowToast.getTextOfLatestToast())
        birth("01", "15", "1980")
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        assertEquals(2L, order(done, done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong()).orderTypeId)
    }
}
