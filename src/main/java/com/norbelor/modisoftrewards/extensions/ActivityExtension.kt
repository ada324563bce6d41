/*
 * Activity helpers for navigation, hiding the keyboard and a permission-settings flow.
 * openSettingForLocation and openSettingForCamera pick a message. openSettingWithMessage shows a
 * No/Yes popup, opens this app's settings page on Yes and then reports the choice.
 * goBackWithObject returns a JSON string under a fixed key, and getExtra reads an extra back with
 * a typed cast.
 */
package com.norbelor.modisoftrewards.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.module.msresources.MSResources
import kotlin.reflect.KClass

fun Activity.gotoActivity(
    cls: KClass<out Activity>,
    finish: Boolean = false,
    extras: Map<String, Any?>? = null
) {
    // Runs on the UI thread, so callers on any thread can navigate. The current activity finishes
    // only after the new one has been started.
    this.runOnUiThread {
        val intent = Intent(this, cls.java)
        extras?.forEach { entry ->
            intent.addExtra(entry.key, entry.value)
        }
        startActivity(intent)
        if (finish) this.finish()
    }
}

fun Activity.hideKeyboard() {
    // With no focused view there is no window token to pass, so nothing is hidden.
    val view = this.currentFocus
    if (view != null) {
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

fun Activity.openSettingForLocation(callBack: (Boolean) -> Unit) {
    openSettingWithMessage(
        MSResources.string(R.string.open_location_setting_alert_message),
        callBack
    )
}

fun Activity.openSettingForCamera(callBack: (Boolean) -> Unit) {
    openSettingWithMessage(
        MSResources.string(R.string.open_setting_for_camera_permission_alert_message),
        callBack
    )
}

fun Activity.openSettingWithMessage(msg: String, callBack: (Boolean) -> Unit) {
    AlertPopupView.showAlertPopupTypeNoYes(
        this,
        msg
    ) { isClickedOnYes ->
        if (isClickedOnYes) {
            goToSetting()
        }
        // The callback runs for both answers, and on Yes only after the settings screen has been
        // launched.
        callBack(isClickedOnYes)
    }
}

fun Activity.goToSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addCategory(Intent.CATEGORY_DEFAULT)
    // The "package:" URI makes the details screen show this app.
    intent.data = Uri.parse("package:" + this.packageName)
    // NEW_TASK opens settings in its own task. NO_HISTORY and EXCLUDE_FROM_RECENTS keep it out of
    // the back stack and the recent-apps list.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    this.startActivity(intent)
}

fun <T> Activity.goBack(cls: Class<T>){
    this.runOnUiThread {
        val intent = Intent(this, cls)
        // CLEAR_TOP finishes any activities above an existing instance of cls, so it comes forward
        // instead of a second copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}

fun Activity.goBackWithObject(obj: Any?) {
    val returnIntent = Intent()
    if (obj != null) {
        // A null obj still gives RESULT_OK, only without the "KeyViewModel" extra.
        returnIntent.addExtra("KeyViewModel", obj.objectToJsonString())
    }
    setResult(Activity.RESULT_OK, returnIntent)
    this.finish()
}

inline fun <reified T> Activity.getExtra(extra: String): T? {
    val intent = this.intent
    // "as?" yields null when the key is absent or holds a value of another type. reified lets T be
    // used in the cast.
    return intent.extras?.get(extra) as? T
}
