/*
 * Tests the cart screen under Robolectric, against the backend that the companion starts once for
 * the class. Each test signs in a new customer, fills the cart through CheckoutScreens.addToCart
 * and opens the cart from the dashboard. It then acts by tapping views by id, and checks each
 * change both on the screen and in the cart that backendCart fetches. Waits poll, since service
 * replies come later than the taps.
 */
package com.norbelor.modisoftrewards.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.Backend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailAdapter
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.menu_flow.store_detail.StoreDetailActivity
import com.norbelor.modisoftrewards.activities.start_flow.login.LoginActivity
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.addModifier
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.addToCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.all
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.backendCart
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.clickId
import com.norbelor.modisoftrewards.checkout.CheckoutScreens.waitShown
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartTest {
    companion object {
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    @Test
    fun cartShowsItemsWithModifiersAndEditsQuantitiesNotesAndEmpties() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        // addToCart's return value names the coffee line that the modifier is added to.
        val coffee = addToCart(dashboard, 1010)
        addModifier(dashboard, coffee, 2001)
        // Two bags of chips, so one plus tap makes three.
        addToCart(dashboard, 1001, 2)

        val cart = CheckoutScreens.openCart(dashboard)
        val root = cart.window.decorView
        waitShown(root, "Hot Coffee")
        waitShown(root, "Extra Espresso Shot")
        waitShown(root, "Classic Potato Chips")

        // rows are newest first: chips, then coffee with its modifier line (which has its own quantity)
        // (each step waits for the cart the screen shows, so that no late reply replaces a later one)
        fun shown() = (cart.findViewById<RecyclerView>(R.id.cart_detail_recycler_view).adapter as CartDetailAdapter).rewardCartModel!!
        // The index picks among the matching buttons in the order found, so 0 is the plus button
        // of the chips row, which is first.
        clickId(root, R.id.plus_qty_button_view, 0)
        Screens.waitUntil { shown().cartItems.any { it.itemKey == 1001L && it.quantity == 3L } }
        // The second plus button must raise the Extra Espresso Shot count to 2.
        clickId(root, R.id.plus_qty_button_view, 1)
        Screens.waitUntil { shown().cartItems.single { it.itemKey == 1010L }.addedModifiersCountInfo[2001L] == 2L }
        // The backend must hold the same count that the screen shows.
        assertEquals(2L, backendCart(cart).cartItems.single { it.itemKey == 1010L }.addedModifiersCountInfo[2001L])

        // Notes are opened on row 1, the coffee, and must reach the backend and the screen.
        clickId(root, R.id.add_edit_notes_button_view, 1)
        CheckoutScreens.typeIn(CheckoutScreens.dialogWith(R.id.save_note_button), "No sugar please")
        clickId(CheckoutScreens.dialogWith(R.id.save_note_button), R.id.save_note_button)
        Screens.waitUntil { backendCart(cart).cartItems.any { it.itemKey == 1010L && it.notes == "No sugar please" } }
        CheckoutScreens.waitShown(root, "No sugar please")

        // Removing row 0 takes the chips out once the second popup button confirms.
        clickId(root, R.id.remove_button, 0)
        clickId(CheckoutScreens.dialogWith(R.id.second_button), R.id.second_button)
        Screens.waitUntil { backendCart(cart).cartItems.none { it.itemKey == 1001L } }
        Screens.waitUntil { CheckoutScreens.find(root, "Classic Potato Chips") == null }

        clickId(root, R.id.empty_cart_button)
        clickId(CheckoutScreens.dialogWith(R.id.second_button), R.id.second_button)
        Screens.waitUntil { backendCart(cart).cartItems.isEmpty() }
        // An emptied cart switches to its empty-state view.
        Screens.waitUntil { cart.findViewById<View>(R.id.cd_empty_cart_view).visibility == View.VISIBLE }
    }

    @Test
    fun couponsFeesContinueShoppingAndCheckoutFromTheCart() {
        CheckoutScreens.newCustomerSignedIn()
        val dashboard = CheckoutScreens.dashboard()
        // Three of item 1009, the 12-pack shown below.
        addToCart(dashboard, 1009, 3)
        val cart = CheckoutScreens.openCart(dashboard)
        val root = cart.window.decorView
        waitShown(root, "Sparkling Water 12-Pack")

        clickId(root, R.id.fees_and_taxes_heading_view)
        fun sheetTexts(id: Int) = CheckoutScreens.texts(CheckoutScreens.dialogWith(id))
        // The fee sheet fills after it opens, so the test waits for a line holding 1.36.
        Screens.waitUntil { sheetTexts(R.id.fees_and_taxes_recycler_view).any { it.contains("1.36") } }
        CheckoutScreens.dialog().dismiss()

        clickId(root, R.id.view_coupons_image_text_action_button)
        val sheet = CheckoutScreens.dialogWith(R.id.order_coupons_recycler_view)
        Screens.waitUntil { sheetTexts(R.id.order_coupons_recycler_view).any { it.contains("Save 10% on your whole order") } }
        val apply = MSResources.string(R.string.apply_coupon_text, true)
        val remove = MSResources.string(R.string.remove_coupon_text, true)
        // Hidden buttons are filtered out first, and [1] then takes the second visible Apply
        // button.
        Screens.tap(all<TextView>(sheet).filter { it.text.toString() == apply && it.isShown }[1])
        // An applied coupon reaches the backend as a coupon line, and its button in the sheet
        // turns into Remove.
        Screens.waitUntil { backendCart(cart).couponLineItems.isNotEmpty() }
        Screens.waitUntil { sheetTexts(R.id.order_coupons_recycler_view).contains(remove) }
        Screens.tap(all<TextView>(sheet).first { it.text.toString() == remove })
        Screens.waitUntil { backendCart(cart).couponLineItems.isEmpty() }

        clickId(root, R.id.continue_shopping_button)
        // Continue shopping must start the store detail.
        Screens.started(dashboard, StoreDetailActivity::class.java)

        clickId(root, R.id.proceed_to_check_out_button)
        Screens.started(cart, ConfirmOrderActivity::class.java)

        // None of these steps changes the quantity, which stays 3.
        assertEquals(3L, backendCart(cart).cartItems.single().quantity)
        // With the login response cleared the session is signed out, and viewing coupons must send
        // the customer to the login screen instead.
        AppSession.loginResponse = null
        clickId(root, R.id.view_coupons_image_text_action_button)
        Screens.started(cart, LoginActivity::class.java)
    }
}
