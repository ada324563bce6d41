/*
 * Checks the shared helpers that screens build on: JSON parsing into model classes, how
 * BaseService.callApi reports parse, HTTP and connection failures, the store token sent with store
 * requests, encrypted preferences, cart totals, and the formatting of amounts, dates, phone
 * numbers and card numbers. Service calls go to the backend started once for the class. outcome
 * turns each asynchronous call into a pair by passing success and failure callbacks and returning
 * whichever one was filled. screen supplies a themed activity for calls that need one.
 */
package com.norbelor.modisoftrewards.shared

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.isValidNumber
import com.norbelor.modisoftrewards.extensions.maskedCardNo
import com.norbelor.modisoftrewards.extensions.parseJsonString
import com.norbelor.modisoftrewards.extensions.stringToDate
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.extensions.toAmountStringBasedOnType
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.msutility.fromJsonObjectOrJsonArray
import com.norbelor.modisoftrewards.module.webservices.BaseService
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService
import com.norbelor.modisoftrewards.module.webservices.StoreService
import java.net.ServerSocket
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules of model/, extensions/ and module/ that every screen rests on. */
@RunWith(RobolectricTestRunner::class)
class SharedLayersRulesTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    /**
     * A minimal model for the parser tests; its property names start with capitals to match the
     * JSON keys Name and Count exactly.
     */
    class Named(val Name: String?, val Count: Int)

    /**
     * Sets the app theme on the activity before setup, so its views inflate with that theme.
     */
    private fun screen(): Activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.LightThemeParent_LightTheme) }.setup().get()

    /** Runs one call through callApi and gives back what reached success or failure. */
    private fun <T> outcome(start: ((T) -> Unit, (String) -> Unit) -> Unit): Pair<T?, String?> {
        var ok: T? = null
        var error: String? = null
        start({ ok = it }, { error = it })
        // Returns once either callback has set its value; the tests then assert that the other
        // side of the pair stayed null.
        Screens.waitUntil { ok != null || error != null }
        return ok to error
    }

    @Test
    fun repliesParseAsObjectsOrArraysAndBadRepliesGiveNull() {
        // The extra key with a null value does not stop parsing, and Name and Count are filled
        // from the object.
        val one = """{"Name":"Gama","Count":2,"Extra":null}""".parseJsonString(false, true, Named::class.java)
        assertEquals("Gama", one?.Name)
        assertEquals(2, one?.Count)
        // fromJsonObjectOrJsonArray takes an already parsed JSONArray and an array class, and a
        // null Name stays null in the second element.
        val many = fromJsonObjectOrJsonArray(JSONArray("""[{"Name":"A","Count":1},{"Name":null,"Count":3}]"""), true, Array<Named>::class.java)
        assertEquals(listOf("A", null), many?.map { it.Name })
        assertEquals(3, many?.get(1)?.Count)
        // Each of these failures comes back as null, not as an exception: text that is not JSON,
        // an object parsed with the first flag set to true, and an empty reply through
        // BaseService.parseJsonString.
        assertNull("not json".parseJsonString(false, true, Named::class.java))
        assertNull("""{"Name":"x"}""".parseJsonString(true, true, Named::class.java))
        assertNull(BaseService().parseJsonString("", false, Named::class.java))
    }

    @Test
    fun callApiReportsParseHttpAndConnectionFailures() {
        val activity = screen()
        // TokenModel(101, 1) names a store the backend answers for; both calls that should reach
        // it use this token.
        val store = TokenModel(101, 1)
        // An object reply read as an array: the parse fails
        val (parsed, parseError) = outcome<Array<Store>> { ok, fail ->
            BaseService().callApi(null, false, false, true, Array<Store>::class.java,
                { NorbelorApiService.createService().getStoreById(store.token, null, null) }, ok, fail)
        }
        assertNull(parsed)
        // callApi turns the parse failure into the incorrect-server-response string through the
        // failure callback, and no success value arrives.
        assertEquals(MSResources.string(R.string.incorrect_server_response_message), parseError)
        // A store the backend doesn't know: HTTP 404
        val (unknown, httpError) = outcome<Store> { ok, fail -> StoreService().getStoreDetail(activity, TokenModel(999, 9), null, null, ok, fail) }
        assertNull(unknown)
        // An HTTP 404 is reported as the generic error string.
        assertEquals(MSResources.string(R.string.generic_error_response_message), httpError)
        // Nothing listens on the port: no connection
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = NorbelorApiService.createServiceWithUrl("http://127.0.0.1:$closedPort/")
        val (none, offlineError) = outcome<Store> { ok, fail ->
            BaseService().callApi<Store>(activity, false, false, false, Store::class.java,
                { offline.getStoreById(store.token, null, null) }, ok, fail)
        }
        assertNull(none)
        // A failed connection is reported as the no-internet string, not the generic error.
        assertEquals(MSResources.string(R.string.no_internet_message), offlineError)
    }

    @Test
    fun theSTokenTellsTheBackendWhoCallsForWhichStore() {
        // The signed-in customer's id is the one that each store reply must echo back.
        val customer = Screens.signIn().posCustomerInfo!!
        val activity = screen()
        // Two tokens that differ only in their first number must give two different store names.
        // Each reply must also carry the signed-in customer's id and the token's norbelorId.
        for ((token, name) in listOf(TokenModel(101, 1) to "Norbelor Market Downtown", TokenModel(202, 1) to "Corner Fuel & Go")) {
            val (store, error) = outcome<Store> { ok, fail -> StoreService().getStoreDetail(activity, token, null, null, ok, fail) }
            assertNull(error)
            assertEquals(name, store!!.storeName)
            assertEquals(customer.customerId, store.customerId)
            assertEquals(token.norbelorId, store.norbelorId)
        }
    }

    @Test
    fun preferencesKeepCredentialsEncrypted() {
        val prefs = App.appPreferences()
        prefs.setUsername("user@example.com")
        prefs.setPassword("Secret#1")
        assertEquals("user@example.com", prefs.getUsername())
        assertEquals("Secret#1", prefs.getPassword())
        // getValue reads the raw stored value. It differs from the plain password and decrypts
        // back to it with encryptDecrypt(false), so setPassword stores the encrypted form.
        val stored = prefs.getValue("Password")
        assertNotEquals("Secret#1", stored)
        assertEquals("Secret#1", stored.encryptDecrypt(false))
        // The username is not stored as plain text either.
        assertNotEquals("user@example.com", prefs.getValue("Username"))
        // Clearing with null makes getPassword return an empty string rather than null.
        prefs.setPassword(null)
        assertEquals("", prefs.getPassword())
    }

    @Test
    fun cartTotalsAddModifiersFeesTipAndAuthBuffer() {
        val reply = """{"SubTotal":10.5,"Tax":0.84,"Total":12.34,"AuthBuffer":5.0,"OrderTypeID":1,
            "OnlineCharges":[{"Amount":1.0,"Desc":"Service fee","LongDesc":"Online ordering"}],
            "CartItems":[
              {"Id":1,"ItemKey":100,"ItemDesc":"Latte","Quantity":2,"TotalPrice":8.0,"TaxAmount":0.64},
              {"Id":2,"ItemKey":200,"ItemDesc":"Oat milk","Quantity":2,"TotalPrice":1.0,"TaxAmount":0.08,"ModifierLinkedItemKey":1},
              {"Id":3,"ItemKey":300,"ItemDesc":"Promo","Quantity":1,"TotalPrice":-0.5,"IsPromoDiscLine":true,"ModifierLinkedItemKey":1},
              {"Id":4,"ItemKey":400,"ItemDesc":"Coupon","Quantity":1,"TotalPrice":-1.0,"IsCouponDiscLine":true},
              {"Id":5,"ItemKey":500,"ItemDesc":"Bagel","Quantity":1,"TotalPrice":3.0,"TaxAmount":0.12}]}"""
        val cart = reply.parseJsonString(false, true, RewardCartModel::class.java)!!
        // updateModel has to run before the checks, because it is what reorders the items and
        // attaches modifier lines to their parent items.
        cart.updateModel()
        // Oat milk and Promo carry ModifierLinkedItemKey 1 and drop out of the top-level list,
        // leaving Bagel, Latte and Coupon in that order.
        assertEquals(listOf("Bagel", "Latte", "Coupon"), cart.cartItems.map { it.itemDesc })
        val latte = cart.cartItems[1]
        assertEquals(listOf("Oat milk"), latte.modifiers.map { it.itemDesc })
        // The Latte's total with add-ons is 8.00 + 1.00 (oat milk) - 0.50 (promo) = 8.50. Its tax
        // is 0.64 + 0.08 = 0.72, because the promo line has no tax.
        assertEquals("$8.50", latte.itemTotalPriceWithAddOnsAmountString())
        assertEquals(0.72, latte.itemTotalTaxWithAddOns(), 1e-9)
        // For parent Id 1, modifier key 200 is counted as 1 although the oat milk line has
        // Quantity 2.
        assertEquals(mapOf(200L to 1L), cart.getAddedModifiersCountInfo(1))
        // Fees and tax are 0.84 tax + 1.00 service fee = 1.84.
        assertEquals("$1.84", cart.feesAndTaxAmountString())
        // Total 12.34 already equals the 10.50 subtotal + 0.84 tax + 1.00 fee, so only the 2.0
        // argument is added: 14.34.
        assertEquals("$14.34", cart.totalAmountString(2.0))
        // The card authorization amount adds AuthBuffer on top of that total: 14.34 + 5.00 =
        // 19.34.
        assertEquals("$19.34", cart.cardAuthAmountString(2.0))
        // The detail lines list the estimated tax first, then each online charge under its Desc.
        assertEquals(listOf("${MSResources.string(R.string.estimated_tax_text)}: $0.84", "Service fee: $1.00"), cart.feesAndTaxDetail().map { it.name })
        // itemCountInfo is keyed by ItemKey and includes the coupon line (400) but not the
        // modifier lines (200, 300).
        assertEquals(mapOf(500L to 1L, 100L to 2L, 400L to 1L), cart.itemCountInfo)
        assertNull(cart.canPlaceOrder())
    }

    @Test
    fun amountsDatesPhonesAndCardsAsScreensShowThem() {
        // toAmountString shows two decimals and adds $ only with true. toAmountStringBasedOnType
        // shows a whole 5.0 as 5 with false, and 5.25 as $5.25 with true.
        assertEquals("$3.50", 3.5.toAmountString(true))
        assertEquals("12.00", 12.0.toAmountString(false))
        assertEquals("5", 5.0.toAmountStringBasedOnType(false))
        assertEquals("$5.25", 5.25.toAmountStringBasedOnType(true))
        // A string in the formate7 layout parses, then prints in format3 and formate6. Text in
        // another layout gives null instead of throwing.
        val date = "03/15/2024 02:05 PM".stringToDate(EnumDateFormat.formate7)
        assertEquals("Mar 15, 2024 at 02:05 PM", date?.toString(EnumDateFormat.format3))
        assertEquals("03/15/2024", date?.toString(EnumDateFormat.formate6))
        assertNull("15.03.2024".stringToDate(EnumDateFormat.formate6))
        // isValidNumber accepts strings of 10 and 9 digits, and rejects dashes and non-digit text.
        assertTrue("5125550123".isValidNumber())
        assertTrue("512555012".isValidNumber())
        assertFalse("512-555-0123".isValidNumber())
        assertFalse("jamie.rivera@example.com".isValidNumber())
        // maskedCardNo keeps the last four digits and shows each other group of four as stars.
        assertEquals("**** **** **** 1111", "4111111111111111".maskedCardNo())
    }
}
