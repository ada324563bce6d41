/*
 * Drives the Account tab's payment, order and redeem screens under Robolectric, against the
 * backend that the companion starts once before any test runs. Each test signs a customer in,
 * usually a fresh one from newCustomer, and opens the dashboard's Account tab. It then moves from
 * screen to screen with open, which taps first and then builds the activity from the intent that
 * tap started. Orders are placed straight through CartService by placeOrder, and checked through
 * OrderService by order. A result that one screen hands back to another is passed in by hand with
 * receiveResult. Every wait polls with Screens.waitUntil, since service replies reach their
 * callbacks later than the calls that asked for them.
 */
package com.norbelor.modisoftrewards.account

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.how_to_redeem.HowToRedeemActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list.MyOrdersListActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.OrderDetailActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_vehicle_detail_list_item_view.ODVehicleDetailListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.track_delivery.TrackDeliveryActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card.AddEditCardActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.addToCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.clickId
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.tap
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.texts
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.waitShown
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewActivity
import com.norbelor.modisoftrewards.controls.dropdown.CustomDropDownView
import com.norbelor.modisoftrewards.controls.dropdown.DropDownModel
import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.OrderAddressDetail
import com.norbelor.modisoftrewards.model.PlaceOrderRequest
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.model.Vehicle
import com.norbelor.modisoftrewards.module.msconstants.EnumRewardsOrderStatus
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CardConnectService
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.OrderService
import com.norbelor.modisoftrewards.start.StartScreens
import com.norbelor.modisoftrewards.start.StartScreens.click
import com.norbelor.modisoftrewards.start.StartScreens.clickText
import com.norbelor.modisoftrewards.start.StartScreens.tapPopupButton
import com.norbelor.modisoftrewards.start.StartScreens.toast
import com.norbelor.modisoftrewards.start.StartScreens.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PaymentsAndOrdersTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /** The dashboard's Account tab, [phone]'s customer (or the seed one) signed in. */
    private fun accountTab(phone: String? = null): Activity {
        // The sign-in comes before the dashboard is built, so the dashboard starts with that
        // customer's session.
        Screens.allowPermissions()
        // With no phone the seed customer signs in; with a phone, the password is "Secret#1", the
        // one newCustomer gives every new customer.
        if (phone == null) Screens.signIn() else Screens.signIn(phone, "Secret#1")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        click(dashboard, R.id.navigation_account)
        return dashboard
    }

    /**
     * Creates a customer on a new phone number with the shared password and returns the number,
     * ready to pass to accountTab.
     */
    private fun newCustomer() = StartScreens.newPhone().also { StartScreens.newCustomer(it, "Secret#1") }

    /** The screen [from] starts for the tap [tapIt]. */
    private fun <T : Activity> open(from: Activity, screen: Class<T>, tapIt: () -> Unit): T {
        // The tap must run first, because Screens.started then looks up the intent that the tap
        // produced; setup() takes the new activity through create, start and resume.
        tapIt()
        return Robolectric.buildActivity(screen, Screens.started(from, screen)).setup().get()
    }

    /** Places an order of one [itemKey] at the downtown store, paid at the store, as the checkout does; returns its id. */
    private fun placeOrder(screen: Activity, orderType: Long, itemKey: Long = 1001): Long {
        // One unit of itemKey goes into the cart for this order type before the order is placed.
        addToCart(screen, itemKey, 1, orderType)
        // The same address fills both address arguments of the request.
        val home = OrderAddressDetail(0, "", "Pat", "Lane", "5125550000", "1200 Barton Springs Rd", "", "Austin", "TX", "78704")
        // 86,400,000 ms is 24 hours, so the requested slot always lies in the future.
        val tomorrow = Date(System.currentTimeMillis() + 86_400_000L)
        val delivery = orderType == 3L
        val time = "10:00 AM~10:30 AM"
        var id: Long? = null
        // For type 3 (delivery), takeUnless nulls the first date and time pair and takeIf fills
        // the second; every other type, such as 2 or 999, fills the first pair and nulls the
        // second. The success callback stores the id and then fails the test with an
        // AssertionError if the reply carries errorMsg; the failure callback fails it too.
        CartService().placeOrder(screen, PlaceOrderRequest(AppSession.customerId, 101, 1, home, home, 1, EnumRewardsOrderStatus.New, orderType, null,
            tomorrow.takeUnless { delivery }, time.takeUnless { delivery }, tomorrow.takeIf { delivery }, time.takeIf { delivery },
            null, null, null, null, false, 0, null, null, null), { id = it.id; it.errorMsg?.let { e -> throw AssertionError(e) } }, { throw AssertionError(it) })
        // Polls until the reply has stored an id, so the !! below cannot meet null.
        Screens.waitUntil { id != null }
        return id!!
    }

    /**
     * Fetches order id's history detail for the downtown store and waits for it, so a test can
     * check what the backend recorded rather than what a screen shows.
     */
    private fun order(screen: Activity, id: Long): Order {
        var order: Order? = null
        OrderService().getOrderHistoryDetail(screen, CheckoutScreens.downtown, id, { order = it }, { throw AssertionError(it) })
        Screens.waitUntil { order != null }
        return order!!
    }

    /** The order history, opened from the Account tab's menu. */
    private fun orderHistory(dashboard: Activity) = open(dashboard, MyOrdersListActivity::class.java) { clickText(dashboard, "ORDER HISTORY") }

    /** The detail of order [id], opened from its row in the order history. */
    private fun orderDetail(history: Activity, id: Long) = open(history, OrderDetailActivity::class.java) { tap(history.window.decorView, id.toString()) }

    /**
     * Runs the card flow on the payments screen: a bad number, then an expiry already past, then a
     * good card that gets listed and finally deleted.
     */
    @Test
    fun paymentMethodsListSavedCards_addCardRefusesABadNumberAndExpiry_deleteAfterYes() {
        // A new customer starts with no saved cards, so the card saved here is the only one, and
        // the final count of 0 proves the delete.
        val dashboard = accountTab(newCustomer())
        val payments = open(dashboard, PaymentMethodsActivity::class.java) { clickText(dashboard, "PAYMENTS") }
        val root = payments.window.decorView
        // The add intent is kept, because receiveResult needs it later to route the add screen's
        // result back to payments.
        val addIntent = run { tap(root, MSResources.string(R.string.credit_card_text)); Screens.started(payments, AddEditCardActivity::class.java) }
        val card = Robolectric.buildActivity(AddEditCardActivity::class.java, addIntent).setup().get()
        // Fills every field that the save checks; between attempts only the number and the expiry
        // change, while CVV, name and ZIP stay fixed.
        fun fill(number: String, month: Int, year: Int) {
            type(card, R.id.card_no_custom_edit_text_view, number)
            type(card, R.id.cvv_custom_edit_text_view, "123")
            // month counts from 1 and the list index from 0, so month 1 picks months[0].
            card.findViewById<CustomDropDownView>(R.id.month_custom_drop_down_view).selectedModel = DropDownModel.months[month - 1]
            // The year goes in as four digits.
            card.findViewById<CustomDropDownView>(R.id.year_custom_drop_down_view).selectedModel = DropDownModel("%04d".format(year), "")
            type(card, R.id.name_custom_edit_text_view, "Pat Lane")
            type(card, R.id.zip_custom_edit_text_view, "78704")
        }
        val now = Calendar.getInstance()
        fill("4111111111111112", 1, now.get(Calendar.YEAR) + 1) // fails the card number check
        click(card, R.id.save_card_button)
        // A bad number is reported in a dialog, while the bad expiry below is reported as a toast.
        assertTrue(texts(CheckoutScreens.dialogRoot()).contains(MSResources.string(R.string.please_enter_valid_card_number_text)))
        CheckoutScreens.dialog().dismiss()
        // Calendar.MONTH counts from 0, so passing it as a 1-based month picks the month before
        // the current one: in March MONTH is 2, which fills February of this year, already past.
        // In January MONTH is 0, and the check is skipped.
        if (now.get(Calendar.MONTH) > 0) { // last month of this year, when this year has one
            fill("4111111111111111", now.get(Calendar.MONTH), now.get(Calendar.YEAR))
            assertEquals(MSResources.string(R.string.please_select_valid_expiration_month_or_year_text), toast { click(card, R.id.save_card_button) })
        }
        // A valid number that expires next January passes both checks.
        fill("4111111111111111", 1, now.get(Calendar.YEAR) + 1)
        click(card, R.id.save_card_button)
        // The add screen's result code and intent are read only once the screen is finishing.
        Screens.waitUntil { card.isFinishing }
        // Activities built one by one with Robolectric do not receive each other's results, so
        // this hands the add screen's result to payments, which then lists the new card.
        shadowOf(payments).receiveResult(addIntent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        val saved = "Card (Visa **** **** **** 1111)"
        waitShown(root, saved)

        // Only one card is saved, so the first delete button belongs to it.
        clickId(root, R.id.delete_button)
        tapPopupButton(R.id.second_button) // Yes
        Screens.waitUntil { CheckoutScreens.find(root, saved) == null }
        var cards: Int? = null
        // The backend is asked as well, so a row that merely vanished from the list would not
        // pass.
        CardConnectService().getCustomerProfile(payments, TokenModel().token, { cards = it.size }, { throw AssertionError(it) })
        Screens.waitUntil { cards != null }
        assertEquals(0, cards)
    }

    /**
     * The card is saved through CardConnectService before checkout opens, so the payment methods
     * screen lists it beside paying at the store.
     */
    @Test
    fun fromCheckoutPaymentMethodsOfferPayAtStoreAndSavedCards_theChosenOneReturnsToCheckout() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        val visa = MSCard().apply {
            cardNumber = "4111111111111111"; cardCVV = "123"; name = "Pat Lane"; postalCode = "78704"
            // The expiry is January of next year, formatted by the service itself.
            expirationDate = CardConnectService().getExpiryDate(1, Calendar.getInstance().get(Calendar.YEAR) + 1)
        }
        var saved = false
        CardConnectService().createCustomerProfile(dashboard, TokenModel().token, visa, { saved = true }, { throw AssertionError(it) })
        Screens.waitUntil { saved }
        addToCart(dashboard, 1001)
        val checkout = CheckoutScreens.checkout(dashboard)
        val root = checkout.window.decorView
        // Waits for the change button to appear on checkout before tapping it.
        Screens.waitUntil { Screens.withId(root, R.id.change_payment_method_button) != null }
        val payments = open(checkout, PaymentMethodsActivity::class.java) { clickId(root, R.id.change_payment_method_button) }
        waitShown(payments.window.decorView, "PAY AT STORE")
        tap(payments.window.decorView, "Card (VISA **** **** **** 1111)")
        // Choosing a card finishes the methods screen at once, with no confirm step.
        assertTrue(payments.isFinishing)
        // The request intent is built anew with the same target screen, and the chosen method goes
        // back to checkout by hand.
        shadowOf(checkout).receiveResult(Intent(checkout, PaymentMethodsActivity::class.java), shadowOf(payments).resultCode, shadowOf(payments).resultIntent)
        waitShown(root, "Card (VISA **** **** **** 1111)")
        // The pay button's label follows the chosen method.
        assertEquals("CARD", checkout.findViewById<TextView>(R.id.pay_button).text.toString())
    }

    /**
     * Places a curbside order and an in-store pickup for a customer who has a vehicle, then checks
     * each order's detail screen and the cancel done from one of them.
     */
    @Test
    fun orderHistoryListsTheOrder_itsDetailShowsItsSectionsFeesAtStoreAndDirections_cancelUpdatesTheRow_anInStorePickupHasNoVehicle() {
        val dashboard = accountTab(newCustomer())
        var vehicle = false
        // A vehicle is saved for the downtown store first, so the curbside order can show it as
        // "Toyota".
        CartService().saveVehicleInfo(dashboard, CheckoutScreens.downtown, Vehicle(1, 2, 1), { vehicle = true }, { throw AssertionError(it) })
        Screens.waitUntil { vehicle }
        val id = placeOrder(dashboard, 2) // curbside
        val pickup = placeOrder(dashboard, 999) // in-store pickup: no vehicle, though the customer has one
        val history = orderHistory(dashboard)
        waitShown(history.window.decorView, id.toString())
        val detail = orderDetail(history, id)
        val root = detail.window.decorView
        waitShown(root, "Classic Potato Chips")
        // its item, store, customer, order type, vehicle, pickup time and summary
        val sections = listOf("Norbelor Market Downtown", "Pat Lane", "Curbside Pickup", "Toyota", "10:00 AM~10:30 AM", "Pay at store ", "$3.78")
        // texts(root) as the message prints every visible text when a section is missing; "Pay at
        // store " has to match with its trailing space.
        assertTrue(texts(root).toString(), texts(root).containsAll(sections))

        clickId(root, R.id.fees_and_taxes_heading_view)
        val sheet = CheckoutScreens.dialogWith(R.id.fees_and_taxes_recycler_view)
        // The tax line arrives after the sheet opens, so the test waits for one that starts with
        // the estimated-tax label followed by ": $".
        Screens.waitUntil { CheckoutScreens.texts(sheet).any { it.startsWith(MSResources.string(R.string.estimated_tax_text) + ": $") } }
        CheckoutScreens.dialog().dismiss()

        clickId(root, R.id.at_store_button)
        // Polls the backend through order() until the at-store tap has been recorded; after that
        // the at-store prompt must be gone.
        Screens.waitUntil { order(detail, id).isCustomerAtStore }
        assertFalse(texts(root).contains(MSResources.string(R.string.i_m_at_the_store_text, true)))
        // Get directions has to start the map screen.
        open(detail, CustomMapViewActivity::class.java) { clickId(root, R.id.get_direction_button) }

        clickId(root, R.id.cancel_my_order_button)
        // The second popup button confirms the cancel; toast returns the text shown while its
        // block ran.
        assertEquals(MSResources.string(R.string.order_cancelled_successfully_message), toast { tapPopupButton(R.id.second_button) })
        // The history screen is still alive under the detail, and its row for the order turns to
        // Cancelled.
        waitShown(history.window.decorView, "Cancelled")

        // The in-store pickup's detail must show neither vehicle rows nor the vehicle's name.
        val pickupRoot = orderDetail(history, pickup).window.decorView
        waitShown(pickupRoot, "In Store Pickup")
        assertTrue(CheckoutScreens.all<ODVehicleDetailListItemView>(pickupRoot).isEmpty())
        assertFalse(texts(pickupRoot).contains("Toyota"))
    }

    /**
     * Reorders a past downtown order while the customer has a cart at another store; the app must
     * offer to empty that cart first.
     */
    @Test
    fun reorderAsksToEmptyAnotherStoresCart_thenTheCartHoldsTheOrder() {
        val dashboard = accountTab(newCustomer())
        // Orders item 1007 for in-store pickup; it is the "Cola" row seen below.
        val id = placeOrder(dashboard, 999, 1007)
        // TokenModel(101, 2) puts this cart at the store that the alert below names, South Lamar.
        addToCart(dashboard, 1001, token = TokenModel(101, 2))
        val detail = orderDetail(orderHistory(dashboard), id)
        waitShown(detail.window.decorView, "Cola")
        clickId(detail.window.decorView, R.id.repeat_order_button)
        tapPopupButton(R.id.second_button) // Yes
        val alert = CheckoutScreens.dialogWith(R.id.start_new_order_button)
        // The alert heading shows the name of the store whose cart exists, upper-cased.
        waitShown(alert, String.format(MSResources.string(R.string.cart_exist_alert_heading_text), "Norbelor Market South Lamar").uppercase())
        clickId(alert, R.id.start_new_order_button)
        // Confirming empties the other cart, and the cart screen is then started from the
        // dashboard.
        tapPopupButton(R.id.second_button) // Yes, empty it
        val cart = Robolectric.buildActivity(CartDetailActivity::class.java, Screens.started(dashboard, CartDetailActivity::class.java)).setup().get()
        waitShown(cart.window.decorView, "Cola")
        // The backend cart holds only the reordered item, so the earlier 1001 is gone.
        assertEquals(listOf(1007L), CheckoutScreens.backendCart(cart).cartItems.map { it.itemKey })
    }

    /**
     * Checks the actions of two order types: tracking for delivery, and a QR code for scan and go.
     */
    @Test
    fun deliveryOrderTracksItsDeliveryPage_scanAndGoOrderShowsItsIdAsQrCode() {
        val dashboard = accountTab(newCustomer())
        val delivery = placeOrder(dashboard, 3)
        val scanAndGo = placeOrder(dashboard, 8)
        val history = orderHistory(dashboard)
        val detail = orderDetail(history, delivery)
        waitShown(detail.window.decorView, "Classic Potato Chips")
        // The delivery order offers no scan button; only the scan and go order below shows one.
        assertFalse(StartScreens.shown(detail, R.id.scan_button))
        val track = open(detail, TrackDeliveryActivity::class.java) { clickId(detail.window.decorView, R.id.track_doordash_delivery_image_text_action_button) }
        Screens.waitUntil { true }
        // single() also requires exactly one delivery detail, and the web view must have loaded
        // that detail's tracking URL.
        assertEquals(order(track, delivery).deliveryDetails.single().trackingURL, shadowOf(track.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        val scan = orderDetail(history, scanAndGo)
        // The scan button shows once the detail has loaded.
        Screens.waitUntil { StartScreens.shown(scan, R.id.scan_button) }
        click(scan, R.id.scan_button)
        val image = CheckoutScreens.dialogWith(R.id.qr_code_view).findViewById<ImageView>(R.id.barcode_code_image_view)
        Screens.waitUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // a square, shown big enough to scan
        assertTrue(Screens.reachable(image) && image.height >= 480 && bitmap.width == bitmap.height && bitmap.width >= 480)
        // getPixels fills the array row by row with ARGB ints; -1 is 0xFFFFFFFF, opaque white,
        // while 0 is transparent black, which would read as dark.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            .map { if (it == 0) -1 else it }.toIntArray() // blank modules are transparent: read them as white
        // PURE_BARCODE tells ZXing that the image holds only the code, unrotated, so it needs no
        // search for the code inside the image; the decoded text must equal the order id.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true))
        assertEquals(scanAndGo.toString(), read.text)
    }

    @Test
    fun orderHistoryLoadsTheNextPageAtTheEndOfTheList() {
        val dashboard = accountTab(newCustomer())
        // 51 orders are one more than the page of 50, so exactly one row lands on the second page;
        // ids keeps them in the order they were placed.
        val ids = (1..51).map { placeOrder(dashboard, 999, 1014) }
        val history = orderHistory(dashboard)
        val list = history.findViewById<RecyclerView>(R.id.orders_recycler_view)
        Screens.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(50, list.adapter!!.itemCount) // a page
        // Scrolling to row 49, the last one of the first page, must load the next page and bring
        // the count to 51.
        list.scrollToPosition(49)
        Screens.waitUntil { list.adapter!!.itemCount == 51 }
        // The first order placed must appear among the rows once the second page has arrived.
        waitShown(history.window.decorView, ids.first().toString())
    }

    @Test
    fun howToRedeemShowsItsText() {
        val dashboard = accountTab()
        val screen = open(dashboard, HowToRedeemActivity::class.java) { clickText(dashboard, "HOW TO REDEEM") }
        // The description string has a placeholder that takes the app's name.
        assertEquals(String.format(MSResources.string(R.string.how_to_redeem_rewards_description_text), MSResources.string(R.string.app_name)),
            screen.findViewById<TextView>(R.id.rewards_redeem_info_text_view).text.toString())
    }
}
