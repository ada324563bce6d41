package com.norbelor.modisoftrewards.checkout

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import backend.StubBackend
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.start.StartScreens
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.CartDetailActivity
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.model.AddToCartRequest
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.webservices.CartService
import com.norbelor.modisoftrewards.module.webservices.ChangeEmailOrPhoneService
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** What the checkout tests do on screen. */
object CheckoutScreens {
    val downtown = TokenModel(101, 1)

    fun home() = MSAddress(Date(), 11, "place-barton-springs", "1200 Barton Springs Rd", "Apt 4B", "Austin", "TX",
        "Texas", "78704", "US", 30.264, -97.76, true)

    /**
     * Signs up a customer of the test's own by phone (their cart is theirs alone) and signs them in; with [withEmail]
     * they add an email through the change-email service with its code first, so that their profile is complete.
     */
    fun newCustomerSignedIn(withEmail: Boolean = false) {
        val phone = StartScreens.newPhone()
        StartScreens.newCustomer(phone, "Secret#1")
        Screens.signIn(phone, "Secret#1")
        if (!withEmail) return
        val email = "pat.$phone@example.com"
        val service = ChangeEmailOrPhoneService()
        var done: String? = null
        service.sendChangeEmailOrPhoneVerificationCode(RuntimeEnvironment.getApplication(), email.encryptDecrypt(true)!!,
            "Secret#1".encryptDecrypt(true)!!, true, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        done = null
        service.changeCustomerEmailOrPhone(RuntimeEnvironment.getApplication(), StubBackend.lastCode(email)!!, email.encryptDecrypt(true)!!,
            true, { done = it.messageIfError ?: "" }, { done = it })
        Screens.waitUntil { done != null }
        if (done != "") throw AssertionError(done)
        Screens.signIn(phone, "Secret#1")
    }

    /** Puts [qty] of [itemKey] in the store's cart through the app's cart utility, as the menu does. */
    fun addToCart(screen: Activity, itemKey: Long, qty: Long = 1, orderType: Long = 999, token: TokenModel = downtown, address: MSAddress = home()): Long {
        var cartId: Long? = null
        CartUtility().addToCart(screen, AddToCartRequest(token, itemKey, qty, 0, address, orderType)) { cartId = it.cartId }
        Screens.waitUntil { cartId != null }
        return cartId!!
    }

    /** Adds one of the modifier [itemKey] to the cart line [cartId], as the item detail does. */
    fun addModifier(screen: Activity, cartId: Long, itemKey: Long, token: TokenModel = downtown) {
        var done = false
        CartUtility().addRemoveModifiers(screen, token, cartId, itemKey, 1, 0, 1) { done = true }
        Screens.waitUntil { done }
    }

    /** The cart the backend now holds, read through the app's cart service. */
    fun backendCart(screen: Activity, token: TokenModel = downtown): RewardCartModel {
        var cart: RewardCartModel? = null
        CartService().getCartItems(screen, token, true, { cart = it }, { throw AssertionError(it) })
        Screens.waitUntil { cart != null }
        return cart!!
    }

    fun dashboard(): DashboardActivity {
        Screens.allowPermissions()
        return Robolectric.buildActivity(DashboardActivity::class.java).setup().get().also { Screens.waitUntil { true } }
    }

    /** The cart as the dashboard's regular-checkout broadcast opens it. */
    fun openCart(dashboard: Activity): CartDetailActivity {
        LocalBroadcastManager.getInstance(dashboard).sendRegularCheckOutFlowNotification()
        val intent = Screens.started(dashboard, CartDetailActivity::class.java)
        return Robolectric.buildActivity(CartDetailActivity::class.java, intent).setup().get()
    }

    /** The cart's checkout screen, opened from the dashboard's broadcast and the cart's Proceed button. */
    fun checkout(dashboard: Activity): Activity {
        val cart = openCart(dashboard)
        waitShown(cart.window.decorView, "PROCEED TO CHECKOUT")
        clickId(cart.window.decorView, R.id.proceed_to_check_out_button)
        return Robolectric.buildActivity(ConfirmOrderActivity::class.java, Screens.started(cart, ConfirmOrderActivity::class.java)).setup().get()
    }

    /** Lets the window lay [root] out again at the phone's size (the screens survey, ../shared/screens, calls it). */
    fun layout(root: View) {
        root.requestLayout()
        Screens.waitUntil { true }
    }

    fun texts(view: View): List<String> = Screens.texts(view)

    fun find(view: View, text: String): TextView? = Screens.find(view, text)

    /** Waits until [root] shows [text]. */
    fun waitShown(root: View, text: String, seconds: Int = 10) = Screens.waitShown(root, text, seconds)

    /** Taps the text (or the nearest clickable view around it). */
    fun tap(root: View, text: String) = Screens.tap(root, text)

    /** All views of class [T] under [view], in order. */
    inline fun <reified T : View> all(view: View): List<T> = views(view).filterIsInstance<T>()

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** Taps the [index]th shown view [id] under [root] (the first: scrolling the lists to find it). */
    fun clickId(root: View, id: Int, index: Int = 0) {
        Screens.waitUntil { true }
        val shown = all<View>(root).filter { it.id == id && it.isShown }
        Screens.tap(if (index == 0) Screens.withId(root, id) ?: throw AssertionError("no view ${root.resources.getResourceEntryName(id)} shown") else shown[index])
    }

    /** The newest dialog that is showing. */
    fun dialog(): Dialog {
        Screens.waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it.isShowing }
    }

    fun dialogRoot(): View = dialog().window!!.decorView

    /** The root of the showing dialog that holds a view [id]. */
    fun dialogWith(id: Int): View {
        fun find() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }
        try { Screens.waitUntil { find() != null } } catch (e: AssertionError) {
            throw AssertionError("no ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)} showing; showing: " +
                ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) })
        }
        return find()!!.window!!.decorView
    }

    fun typeIn(root: View, text: String) = Screens.type(all<EditText>(root).first(), text)

    /** Types a birth date into the showing age check and taps Verify Age. */
    fun verifyAge(month: String, day: String, year: String) {
        val age = dialogWith(R.id.verify_age_button)
        Screens.type(all<EditText>(age.findViewById(R.id.month_custom_edit_text_view)).single(), month)
        Screens.type(all<EditText>(age.findViewById(R.id.day_custom_edit_text_view)).single(), day)
        Screens.type(all<EditText>(age.findViewById(R.id.year_custom_edit_text_view)).single(), year)
        clickId(age, R.id.verify_age_button)
    }
}
