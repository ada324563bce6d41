package com.norbelor.modisoftrewards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.norbelor.modisoftrewards.model.LoginResponse
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.SignInService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Follows the app from screen to screen as Android would, and sees and taps its screens as a person would. */
object Screens {
    /** The user has allowed what the app asks for at its start. */
    fun allowPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /** Signs the seed customer (stubs/backend/data) in through the app's own sign-in service. */
    fun signIn(email: String = "jamie.rivera@example.com", password: String = "Rewards#2024"): LoginResponse {
        var reply: LoginResponse? = null
        var error: String? = null
        SignInService().doSignIn(RuntimeEnvironment.getApplication(), email, password, { reply = it }, { error = it })
        waitUntil { reply != null || error != null }
        return (reply ?: throw AssertionError(error)).also { AppSession.doSignIn(it) }
    }

    /** Runs the main looper until [done] holds, for up to [seconds]. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The intent with which [from] started [screen], waiting up to [seconds] for background work. */
    fun started(from: Activity, screen: Class<out Activity>, seconds: Int = 10): Intent {
        val end = System.currentTimeMillis() + seconds * 1000L
        val seen = mutableListOf<String?>()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(from).nextStartedActivity
            if (intent?.component?.className == screen.name) return intent
            if (intent != null) seen += intent.component?.className else Thread.sleep(50)
        }
        throw AssertionError("${from.javaClass.simpleName} didn't start ${screen.simpleName}; started $seen; showing " +
            ShadowDialog.getShownDialogs().filter { it.isShowing }.map { texts(it.window!!.decorView) } + ", toast " + ShadowToast.getTextOfLatestToast())
    }

    /**
     * Whether a person sees [view] and can get at it: shown, more than 0 px, and on the screen or inside a list or scroll
     * view that they can get at (the windows are laid out at the phone's size of robolectric.properties).
     */
    fun reachable(view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val screen = view.resources.displayMetrics
        if (at[0] < screen.widthPixels && at[1] < screen.heightPixels && at[0] + view.width > 0 && at[1] + view.height > 0) return true
        val scroller = generateSequence(view.parent as? View) { it.parent as? View }
            .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) || it.canScrollHorizontally(1) || it.canScrollHorizontally(-1) }
        return scroller != null && reachable(scroller)
    }

    /** Taps [view] (the nearest view around it that takes taps) as a person would; fails if a person couldn't. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        var target: View? = view
        while (target != null && !target.hasOnClickListeners() && !target.isClickable) target = target.parent as? View
        if (target == null || !reachable(view) || !reachable(target))
            throw AssertionError("a person can't tap ${name(view)}: ${view.width}x${view.height} px, shown ${view.isShown}")
        target.performClick()
        waitUntil { true }
    }

    /** Types [text] into [field] as a person would; fails if a person couldn't get at the field. */
    fun type(field: EditText, text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        if (!reachable(field)) throw AssertionError("a person can't type into ${name(field)}: ${field.width}x${field.height} px, shown ${field.isShown}")
        field.setText(text)
    }

    /**
     * The first view under [root] that a person can get at and that [match]es, scrolling the lists as a person would to
     * find it; null when there is none.
     */
    fun seek(root: View, match: (View) -> Boolean): View? {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        fun look(view: View): View? {
            if (!view.isShown) return null
            if (reachable(view) && match(view)) return view
            if (view !is ViewGroup) return null
            fun inside(): View? {
                for (i in 0 until view.childCount) look(view.getChildAt(i) ?: break)?.let { return it }
                return null
            }
            inside()?.let { return it }
            // a list (not a pager's pages): back to its start, then on a page at a time to its end
            if (view !is RecyclerView || view.parent is ViewPager2 || !reachable(view)) return null
            val vertical = view.canScrollVertically(1) || view.canScrollVertically(-1)
            if (!vertical && !view.canScrollHorizontally(1) && !view.canScrollHorizontally(-1)) return null
            view.scrollToPosition(0)
            looper.idle()
            while (true) {
                inside()?.let { return it }
                if (vertical && view.canScrollVertically(1)) view.scrollBy(0, view.height * 2 / 3)
                else if (!vertical && view.canScrollHorizontally(1)) view.scrollBy(view.width * 2 / 3, 0)
                else return null
                looper.idle()
            }
        }
        return look(root)
    }

    /** Every text a person can read under [root], scrolling through its lists. */
    fun texts(root: View): List<String> {
        val seen = LinkedHashSet<Pair<Int, String>>()
        seek(root) { if (it is TextView && it.text.isNotBlank()) seen += System.identityHashCode(it) to it.text.toString(); false }
        return seen.map { it.second }
    }

    /** The first text view under [root] that shows [text], scrolling the lists to find it. */
    fun find(root: View, text: String): TextView? = seek(root) { it is TextView && it.text.toString() == text } as TextView?

    /** The view [id] under [root] that a person can get at, scrolling the lists to find it. */
    fun withId(root: View, id: Int): View? = seek(root) { it.id == id }

    /** Waits until [root] shows [text] where a person can read it. */
    fun waitShown(root: View, text: String, seconds: Int = 10) = try {
        waitUntil(seconds) { find(root, text) != null }
    } catch (e: AssertionError) { throw AssertionError("'$text' not shown; shown: ${texts(root)}") }

    /** Waits for [text] under [root] and taps it (or the nearest view around it that takes taps). */
    fun tap(root: View, text: String) {
        waitShown(root, text)
        tap(find(root, text)!!)
    }

    private fun name(view: View) = (if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else view.javaClass.simpleName) +
        ((view as? TextView)?.text?.let { " \"$it\"" } ?: "")
}
