package com.norbelor.modisoftrewards.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelor.modisoftrewards.Screens
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.MyAddressesViewModel
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.session.AppSession
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/** What the menu and deals tests do on screen. */
object MenuScreens {
    /** An address near the Austin stores, as My Addresses hands it back. */
    fun bartonSprings() = MSAddress(Date(), 0, "place-barton-springs", "1200 Barton Springs Rd", "", "Austin", "TX",
        "Texas", "78704", "US", 30.264, -97.76, true)

    /** A dashboard (a guest's unless [signOut] is false) with no address: the Menu tab opens My Addresses to pick one, which hands [address] back. */
    fun guestDashboard(address: MSAddress = bartonSprings(), signOut: Boolean = true): Activity {
        // A device of its own (a fresh install), so that no other test's guest cart is in the way
        App.appPreferences().setValue(UUID.randomUUID().toString(), "AppUniqueId")
        if (signOut) AppSession.loginResponse = null
        AppSession.selectedMSAddress = null
        Screens.allowPermissions()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val picker = Screens.started(dashboard, MyAddressesActivity::class.java)
        assertTrue(picker.getStringExtra("KeyViewModel")!!.jsonStringToObject(MyAddressesViewModel::class.java).isAddressSelectCallBack)
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("KeyViewModel", address.objectToJsonString()))
        return dashboard
    }

    fun root(screen: Activity): View = screen.window.decorView

    /** The views laid out under [view] (a list: the rows it shows). */
    fun children(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) } else emptyList()

    /** Every text a person can read under [view], rows of lists included. */
    fun texts(view: View): List<String> = Screens.texts(view)

    fun find(view: View, text: String): TextView? = Screens.find(view, text)

    /** The view [id] under [view] that a person can get at, rows of lists included. */
    fun withId(view: View, id: Int): View? = Screens.withId(view, id)

    /** Waits until [root] shows [text]. */
    fun waitShown(root: View, text: String, seconds: Int = 10) = Screens.waitShown(root, text, seconds)

    /** The nearest view of class [T] around [text]. */
    inline fun <reified T : View> rowOf(root: View, text: String): T {
        waitShown(root, text)
        var v: View? = find(root, text)
        while (v != null && v !is T) v = v.parent as? View
        return v as T
    }

    /** Taps the text (or the nearest clickable view around it). */
    fun tap(root: View, text: String) = Screens.tap(root, text)

    /** The window of the showing dialog or sheet that shows [text]. */
    fun sheetWith(text: String): View {
        var sheet: View? = null
        Screens.waitUntil { sheet = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
            .lastOrNull { find(it, text) != null }; sheet != null }
        return sheet!!
    }

    fun tapDialogButton(id: Int) {
        var button: View? = null
        Screens.waitUntil { button = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<View>(id) }.lastOrNull(); button != null }
        Screens.tap(button!!)
    }

    /** The view [id] in the row that shows [text]. */
    fun buttonNear(root: View, text: String, id: Int): View {
        waitShown(root, text)
        var v: View? = find(root, text)
        while (v != null && v.findViewById<View>(id) == null) v = v.parent as? View
        return v!!.findViewById(id)
    }
}
