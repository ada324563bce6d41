/*
 * Runs one Scan & Go purchase against the stub backend. A new customer saves a card through the
 * card service, picks Scan & Go and a store on the Menu tab, adds items by a typed UPC and by a
 * faked scanner result, chooses the saved card, and pays. Screens the app starts are built by hand
 * from the intents that Screens.started returns, and their results are handed back with
 * receiveResult, so SGConfirmOrderActivity stays the screen under test. The outcome is checked on
 * the complete screen, in the backend cart, and in the order the stub backend stored.
 */
package com.norbelor.modisoftrewards.checkout

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StubBackend
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.SGConfirmOrderAdapter
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_order_complete.SGOrderCompleteActivity
import com.norbelor.modisoftrewards.controls.custom_scanner.CustomScannerActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.all
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.backendCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.clickId
import com.norbelor.modisoftrewards.menu.MenuScreens
import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CardConnectService
import com.norbelor.modisoftrewards.start.StartScreens
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ScanAndGoTest {
    companion object {
        /**
         * The backend starts once for the class, and the test signs up its own customer on it.
         */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /** Saves a card for the signed-in customer through the app's card service, as Add Card does. */
    private fun saveCard(screen: Activity) {
        val card = MSCard().apply {
            cardNumber = "4111111111111111"; cardCVV = "123"; name = "Sam Ortiz"; postalCode = "78704"
            // The expiry is 700 days ahead (700 × 86,400,000 ms), so the card is valid whenever
            // the test runs.
            expirationDate = Date(System.currentTimeMillis() + 700L * 86_400_000L)
        }
        var done: String? = null
        // Either callback sets done. A reply with no messageIfError becomes an empty string and an
        // error becomes its message, so the assert below shows the message if saving fails.
        CardConnectService().createCustomerProfile(screen, CheckoutScreens.downtown.token, card, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        assertEquals("", done)
    }

    /** Taps the row that shows a text containing [part]. */
    private fun tapContaining(root: View, part: String) {
        // Screens.seek looks under root for a TextView whose text contains part. row() runs again
        // after the wait, so the view tapped is the one found at that moment.
        fun row() = Screens.seek(root) { it is TextView && it.text.contains(part) }
        Screens.waitUntil { row() != null }
        Screens.tap(row()!!)
    }

    @Test
    fun aNewCustomerPicksScanAndGoAndAStore_typedAndScannedUpcsAreAdded_anUnknownOneIsNotFound_aBeerAsksForAge_andTheOrderIsPaidBySavedCardWithDirectCapture() {
        CheckoutScreens.newCustomerSignedIn()
        // signOut = false keeps the customer just signed up on the dashboard rather than a guest.
        val dashboard = MenuScreens.guestDashboard(signOut = false)
        saveCard(dashboard)

        // the Menu tab: Scan & Go as the order type, then a store; the customer has no cart yet
        val menu = MenuScreens.root(dashboard)
        MenuScreens.waitShown(menu, "Norbelor Market Downtown")
        MenuScreens.tap(menu, "Scan & Go")
        MenuScreens.tap(menu, "Norbelor Market Downtown")
        // Choosing the store starts SGConfirmOrderActivity, which is built here from that intent.
        val sg = Robolectric.buildActivity(SGConfirmOrderActivity::class.java, Screens.started(dashboard, SGConfirmOrderActivity::class.java)).setup().get()
        val root = sg.window.decorView
        // The adapter's rewardCartModel is set once the cart reply arrives, and the wait below
        // watches for that.
        val adapter = sg.findViewById<RecyclerView>(R.id.confirm_order_recycler_view).adapter as SGConfirmOrderAdapter
        // the empty cart's reply keeps the screen open
        Screens.waitUntil { sg.isFinishing || adapter.rewardCartModel != null }
        assertFalse(sg.isFinishing)

        // a typed UPC, then one no item has
        val search = all<EditText>(sg.findViewById(R.id.search_custom_edit_text_view)).single()
        Screens.type(search, "012345000011")
        // Pressing Enter on the search field submits the UPC typed into it.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        CheckoutScreens.waitShown(root, "Classic Potato Chips")
        // The cart this customer now has on the backend carries order type 8, the cart picked as
        // Scan & Go.
        assertEquals(8L, backendCart(sg).orderTypeId)
        // StartScreens.toast runs the block and returns the toast it produced. An unknown UPC
        // gives the not-found message and adds nothing, so only 1001 stays in the cart.
        assertEquals(MSResources.string(R.string.items_not_found_message), StartScreens.toast {
            Screens.type(search, "099999999999")
            search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        })
        assertEquals(listOf(1001L), backendCart(sg).cartItems.map { it.itemKey })

        // a barcode from the scanner: an age-restricted beer
        ZBarScannerView.nextBarcode = Result("012345000158", BarcodeFormat.UPCA)
        clickId(root, R.id.scan_image_view)
        val toScanner = Screens.started(sg, CustomScannerActivity::class.java)
        val scanner = Robolectric.buildActivity(CustomScannerActivity::class.java, toScanner).setup().get()
        Screens.waitUntil { scanner.isFinishing }
        // Passes the scanner's result intent back to the scan and go screen, as the system would
        // when the scanner returns.
        shadowOf(sg).receiveResult(toScanner, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        Screens.waitUntil { backendCart(sg).cartItems.any { it.itemKey == 1015L } }
        CheckoutScreens.waitShown(root, "Lager 6-Pack")

        clickId(root, R.id.change_payment_method_button)
        val toMethods = Screens.started(sg, PaymentMethodsActivity::class.java)
        val methods = Robolectric.buildActivity(PaymentMethodsActivity::class.java, toMethods).setup().get()
        // The card saved earlier ends in 1111, so the row showing that is the one tapped.
        tapContaining(methods.window.decorView, "1111")
        shadowOf(sg).receiveResult(toMethods, Activity.RESULT_OK, shadowOf(methods).resultIntent)

        clickId(root, R.id.pay_button)
        // Remind me later dismisses the pending-profile alert. The age check for the beer follows.
        clickId(CheckoutScreens.dialogWith(R.id.remind_me_later_button), R.id.remind_me_later_button)
        CheckoutScreens.verifyAge("01", "15", "1980")
        val done = Robolectric.buildActivity(SGOrderCompleteActivity::class.java, Screens.started(sg, SGOrderCompleteActivity::class.java)).setup().get()
        val id = done.findViewById<TextView>(R.id.order_id_value_text_view).text.toString()
        assertTrue(id, id.isNotBlank())
        // At least one ImageView under the QR view must have a drawable set.
        assertTrue(all<ImageView>(done.findViewById(R.id.qr_code_view)).any { it.drawable != null })
        val method = done.findViewById<TextView>(R.id.payment_method_value_text_view).text.toString()
        // Either the card's last digits or a card label counts as the card shown.
        assertTrue(method, method.contains("1111") || method.contains("Card"))
        assertEquals(0, backendCart(done).cartItems.size)
        // scan and go charges the card at once: the order is sent with direct capture
        assertTrue(StubBackend.storedOrder(id.toLong())!!.contains("\"IsDirectCapture\":true"))
        // The customer stays signed in after the order.
        assertTrue(AppSession.isUserLogin())
    }
}
