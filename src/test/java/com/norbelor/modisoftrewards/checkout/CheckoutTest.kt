/*
 * Drives checkout end to end under Robolectric against the stub backend, which starts once per
 * class. Each test signs up a new customer, fills the cart through CheckoutScreens, opens the
 * confirm-order screen from the dashboard, and then taps through the sheets and dialogs that come
 * up. Robolectric only records the activities the app starts, so each test builds the next screen
 * from the intent that Screens.started returns. Outcomes are checked on screen and also by reading
 * the order or cart back through the app's own services. pickFirstTime and order are helpers that
 * the tests call once the checkout screen is open.
 */
package com.norbelor.modisoftrewards.checkout

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import com.norbelor.modisoftrewards.controls.dropdown.DateDropDownView
import java.util.Date
import com.norbelor.modisoftrewards.module.msresources.MSResources
import org.robolectric.shadows.ShadowToast
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile.EditProfileActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.VehicleInfoView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view.COOrderTypeView
import com.norbelor.modisoftrewards.activities.check_out_flow.order_complete.OrderCompleteActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.addToCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.all
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.backendCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.checkout
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.clickId
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.texts
import com.norbelor.modisoftrewards.model.MSAddress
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
        /**
         * Every test shares this one backend, which is why each test signs up its own customer
         * instead of reusing one whose cart another test may have filled.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * Picks tomorrow (open all day, whatever the hour of the run) and the first time the backend offers for it in the
     * pickup/delivery sheet. The sheet also asks for today's times when it opens, and a late answer clears the time
     * picked, so the time is picked again until the sheet takes it.
     */
    private fun pickFirstTime() {
        // The sheet is not opened here: it is already showing after checkout() or after a change
        // of order type, so it is looked up among the showing dialogs.
        val sheet = CheckoutScreens.dialogWith(R.id.time_drop_down_view)
        // Tomorrow is now plus 86,400,000 ms (24 × 60 × 60 × 1000). The date is set on the
        // drop-down directly rather than through its own picker.
        sheet.findViewById<DateDropDownView>(R.id.date_drop_down_view).selectedDate = Date(System.currentTimeMillis() + 86_400_000L)
        val spinner = all<Spinner>(sheet.findViewById(R.id.time_drop_down_view)).single()
        // A synthetic ACTION_DOWN at (0, 0) with event time 0 touches the time spinner the way a
        // finger would.
        spinner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // On each poll, while the spinner lists more than one entry, index 1 is selected and Save
        // is tapped. The wait ends only when the sheet is hidden, so if a late reply for today
        // clears the pick, the next poll picks and saves again.
        Screens.waitUntil {
            // A null adapter counts as 0. A count of 0 or 1 means the first offered time at index
            // 1 is not there yet.
            if ((spinner.adapter?.count ?: 0) > 1) {
                spinner.setSelection(1)
                clickId(sheet, R.id.save_button)
            }
            !sheet.isShown
        }
    }

    /**
     * Reads the placed order back through the order-history service with the downtown token. The
     * success callback fills order, the wait polls until it is set, and the error callback fails
     * the test at once.
     */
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
        // Adds two of item 1001 with CheckoutScreens.addToCart's default order type.
        addToCart(dashboard, 1001, 2)
        val checkout = checkout(dashboard)
        val root = checkout.window.decorView
        pickFirstTime()

        // The $2 preset is tapped before Other. The tipAmount of 4.5 asserted below shows that the
        // custom amount typed next is the one sent.
        CheckoutScreens.tap(root, "$2")
        CheckoutScreens.tap(root, "Other")
        // The tip dialog is looked up by its Done button twice: once to type into its single
        // EditText, and again to tap Done.
        Screens.type(all<EditText>(CheckoutScreens.dialogWith(R.id.done_button)).single(), "4.50")
        clickId(CheckoutScreens.dialogWith(R.id.done_button), R.id.done_button)

        clickId(root, R.id.pay_button)
        // a customer who signed up by phone alone has a pending profile: its alert (shown once) opens Edit profile
        clickId(CheckoutScreens.dialogWith(R.id.update_profile_button), R.id.update_profile_button)
        // The Edit profile intent is only checked and is never built into an activity, so checkout
        // stays in front for the second Pay.
        Screens.started(checkout, EditProfileActivity::class.java)
        clickId(root, R.id.pay_button)
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        // The order number shown is parsed as a Long. Text that is not a number throws and fails
        // the test.
        val id = done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong()
        assertTrue(done.findViewById<TextView>(R.id.payment_method_info_text_view).text.toString().endsWith("Pay at store"))
        val placed = order(done, id)
        assertEquals(4.5, placed.tipAmount, 0.001)
        // the time picked is a range "start~end", as the app reads it
        assertTrue(placed.pickupTimeDisplay, placed.pickupTimeDisplay.matches(Regex("\\d\\d:\\d\\d [AP]M~\\d\\d:\\d\\d [AP]M")))
        // Placing the order empties the backend's cart for this customer.
        assertEquals(0, CheckoutScreens.backendCart(done).cartItems.size)

        // The dashboard is moved to the deals tab first. The page-0 check after Continue shopping
        // then shows where that button leaves the pager.
        clickId(dashboard.window.decorView, R.id.navigation_deals)
        clickId(done.window.decorView, R.id.continue_shopping_button)
        Screens.started(dashboard, DashboardActivity::class.java)
        assertEquals(0, dashboard.findViewById<ViewPager2>(R.id.dashboard_pager).currentItem)
    }

    @Test
    fun curbsideWithoutVehicleIsRefused_theVehicleSheetSavesOne_andAgeRestrictedItemsAskForAnOldEnoughBirthDate() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        // Item 1015 is added with order type 2, the type whose order is checked at the end for the
        // vehicle fields.
        addToCart(dashboard, 1015, 1, orderType = 2)
        val checkout = checkout(dashboard)
        pickFirstTime()
        clickId(checkout.window.decorView, R.id.pay_button)
        // Remind me later dismisses the pending-profile alert and stays on checkout, where the
        // first test went to Edit profile instead.
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        val vehicleMessage = MSResources.string(R.string.select_vehicle_info_error_message)
        fun popupTexts() = all<TextView>(CheckoutScreens.dialogWith(R.id.first_button)).map { it.text.toString() }
        // Waits up to 5 seconds for the vehicle error among the popup's texts. On timeout, the
        // AssertionError is replaced by one that lists what the popup did show.
        try { Screens.waitUntil(5) { popupTexts().contains(vehicleMessage) } } catch (e: AssertionError) { throw AssertionError(popupTexts().toString()) }
        val popup = CheckoutScreens.dialogWith(R.id.first_button)
        clickId(popup, R.id.first_button)
        // the vehicle sheet (make, type and colour from the backend's lists) saves each choice as it is made; closing it reloads the cart
        val sheet = CheckoutScreens.dialogWith(R.id.select_vehicle_make_view)
        // Waiting for SUV, an entry from the backend's type list, makes sure the lists have loaded
        // before the make's add/edit button is tapped.
        CheckoutScreens.waitShown(sheet, "SUV")
        clickId(sheet, R.id.add_edit_vehicle_make_image_text_action_button)
        // (the sheet keeps a pick once the backend has saved it, and each save sends the picks kept before it: each pick
        // waits until the sheet keeps it)
        val picks = all<VehicleInfoView>(sheet).single().viewModel!!
        // After each tap, this polls the view model's id for that field. An id above 0 means the
        // backend kept that pick, so the next save carries it along.
        fun pick(name: String, kept: (SelectVehicleInfoViewModel) -> Long) { CheckoutScreens.tap(sheet, name); Screens.waitUntil { kept(picks) > 0 } }
        pick("Honda") { it.vehicleMakeId }
        pick("SUV") { it.vehicleTypeId }
        pick("Silver") { it.vehicleColorId }
        clickId(sheet, R.id.close_button)
        // Seeing Honda on checkout shows that closing the sheet reloaded the cart with the saved
        // vehicle.
        CheckoutScreens.waitShown(checkout.window.decorView, "Honda")
        clickId(checkout.window.decorView, R.id.pay_button)
        // Clearing the toasts means the latest toast read below can only come from the age check.
        ShadowToast.reset()
        // A birth date of 15 January, 18 years back, makes the customer 17 or 18 depending on
        // today's date. Either way that is under 21, so the formatted over-21 message is expected.
        CheckoutScreens.verifyAge("01", "15", (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18).toString())
        assertEquals(String.format(MSResources.string(R.string.you_must_be_over_text), "21"), ShadowToast.getTextOfLatestToast())
        // A 1980 birth date passes the check, and the order is placed.
        CheckoutScreens.verifyAge("01", "15", "1980")
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        val placed = order(done, done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong())
        assertEquals(listOf(2L, "Honda", "SUV", "Silver"), listOf(placed.orderTypeId, placed.vehicleMake, placed.vehicleType, placed.vehicleColorName))
    }

    @Test
    fun itemsTheStoreCantSellForTheOrderTypeAreRemovedThroughTheRestrictionsSheet() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        // Both items use order type 4. The backend lets 1015 into the cart but refuses it for that
        // type when paying.
        addToCart(dashboard, 1001, 1, orderType = 4)
        addToCart(dashboard, 1015, 1, orderType = 4)
        val checkout = checkout(dashboard)
        // Tapping PAY AT STORE first brings up the profile alert and then the age check, before
        // the backend's refusal sheet.
        CheckoutScreens.tap(checkout.window.decorView, "PAY AT STORE")
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        CheckoutScreens.verifyAge("01", "15", "1980")
        // the backend refuses the beer for dine in and names it; the sheet removes it from the cart
        val sheet = CheckoutScreens.dialogWith(R.id.remove_items_from_cart_button)
        CheckoutScreens.waitShown(sheet, "Lager 6-Pack")
        clickId(sheet, R.id.remove_items_from_cart_button)
        // Polls the backend until the removal is stored, then checks that only 1001 is left.
        Screens.waitUntil { backendCart(checkout).cartItems.none { it.itemKey == 1015L } }
        assertEquals(listOf(1001L), backendCart(checkout).cartItems.map { it.itemKey })

        // This second tap goes straight to order complete: neither the profile alert nor the age
        // check is answered again.
        CheckoutScreens.tap(checkout.window.decorView, "PAY AT STORE")
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        assertEquals(4L, order(done, done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong()).orderTypeId)
    }

    @Test
    fun changingPickupToDeliveryAtCheckoutAsksForADeliveryTimeAndPlacesTheOrderAfterTheEstimate() {
        // Signing up with an email gives a complete profile, so no profile alert is answered
        // before Pay in this test.
        CheckoutScreens.newCustomerSignedIn(withEmail = true)
        val dashboard = CheckoutScreens.dashboard()
        addToCart(dashboard, 1001, 2)
        val checkout = checkout(dashboard)
        val root = checkout.window.decorView
        pickFirstTime()
        CheckoutScreens.waitShown(root, "In Store Pickup")

        // the order-type sheet offers the store's checkout types (no scan and go); delivery is saved to the backend's cart
        Screens.tap(all<COOrderTypeView>(root).single().findViewById<View>(R.id.edit_image_text_action_button))
        val types = CheckoutScreens.dialogWith(R.id.order_types_recycler_view)
        CheckoutScreens.waitShown(types, "Dine In")
        assertTrue(CheckoutScreens.find(types, "Scan & Go") == null)
        CheckoutScreens.tap(types, "Delivery")
        // Polls the backend cart until its order type is 3, which the Delivery tap saves.
        Screens.waitUntil { backendCart(checkout).orderTypeId == 3L }
        // Changing the order type brings the time sheet back, so a delivery time is picked too.
        pickFirstTime()
        CheckoutScreens.waitShown(root, "Delivery")
        assertTrue(all<View>(root).any { it.id == R.id.leave_it_at_my_door_switch })

        // pay: the store address, the states list and the backend's estimate come first, then the order
        clickId(root, R.id.pay_button)
        val done = Robolectric.buildActivity(OrderCompleteActivity::class.java, Screens.started(checkout, OrderCompleteActivity::class.java)).setup().get()
        val placed = order(done, done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString().toLong())
        assertEquals(3L, placed.orderTypeId)
        // The shipping address is home()'s street from CheckoutScreens, the address the item was
        // added with.
        assertEquals("1200 Barton Springs Rd", placed.shippingAddress!!.address1)
    }

    @Test
    fun aDeliveryBeyondTheStoresRadiusIsRefusedWithTheBackendsEstimate() {
        CheckoutScreens.newCustomerSignedIn(withEmail = true)
        val dashboard = CheckoutScreens.dashboard()
        // A Houston address replaces home()'s Austin one. The delivery item is added for it.
        val houston = MSAddress(Date(), 0, "place-houston-main", "1000 Main St", "", "Houston", "TX", "Texas", "77002", "US", 29.7573, -95.3632, true)
        addToCart(dashboard, 1001, 1, orderType = 3, address = houston)
        val checkout = checkout(dashboard)
        pickFirstTime()
        // Clearing the toasts ensures the "miles away" text awaited below comes from this Pay tap.
        ShadowToast.reset()
        clickId(checkout.window.decorView, R.id.pay_button)
        // The comparison with == true treats a missing toast (null) as not yet shown.
        Screens.waitUntil { ShadowToast.getTextOfLatestToast()?.contains("miles away") == true }
        // The refused order leaves the single item in the backend cart.
        assertEquals(1, backendCart(checkout).cartItems.size)
    }
}
