/*
 * showAlert overloads build AppCompat dialogs. The shorter two-button forms fill in defaults
 * (plain text, cancelable) and pass down to the full form. A null title falls back to the app
 * name. Errors while showing are swallowed, so a call can end with no dialog and no signal.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Context
import android.os.Build
import android.text.Html
import androidx.appcompat.app.AlertDialog
import com.norbelor.modisoftrewards.R

@SuppressWarnings("WeakerAccess")
fun showAlert(context: Context, msg: String) {
    // Shows one button with no callback, so a tap only dismisses the dialog.
    showAlert(context, null, msg, null, null)
}

fun showAlert(
    context: Context,
    title: String?,
    msg: String,
    firstBtnText: String?,
    firstBtnCallback: ((Int) -> Unit)?
) {

    val builder = createAlertDialogBuilder(context, null)
    val pTitle = title ?: context.resources.resString(R.string.app_name)

    builder.setTitle(pTitle)
    builder.setMessage(msg)

    val mFirstBtnText = firstBtnText ?: context.resources.resString(R.string.ok_text)
    builder.setPositiveButton(
        mFirstBtnText
    ) { _, which ->
        firstBtnCallback?.let { it(which) }
    }

    // Any exception from create or show is dropped, and the function returns normally with nothing
    // displayed.
    try {
        builder.create().show()
    } catch (e: Exception) {

    }
}

fun showAlert(
    context: Context,
    title: String?,
    msg: String,
    firstBtnText: String,
    firstBtnCallback: ((Int) -> Unit)?,
    secondBtnText: String,
    secondBtnCallback: ((Int) -> Unit)?
) {
    showAlert(
        context,
        title,
        msg,
        false,
        firstBtnText,
        firstBtnCallback,
        secondBtnText,
        secondBtnCallback
    )
}

fun showAlert(
    context: Context,
    title: String?,
    msg: String,
    isHtmlMg: Boolean,
    firstBtnText: String,
    firstBtnCallback: ((Int) -> Unit)?,
    secondBtnText: String,
    secondBtnCallback: ((Int) -> Unit)?
) {

    // Defaults to cancelable, so back or an outside tap closes the dialog without calling either
    // callback.
    showAlert(
        context,
        title,
        msg,
        isHtmlMg,
        true,
        firstBtnText,
        firstBtnCallback,
        secondBtnText,
        secondBtnCallback
    )
}


fun showAlert(
    context: Context,
    title: String?,
    msg: String,
    isHtmlMg: Boolean,
    cancelable: Boolean,
    firstBtnText: String,
    firstBtnCallback: ((Int) -> Unit)?,
    secondBtnText: String,
    secondBtnCallback: ((Int) -> Unit)?
) {

    val builder = createAlertDialogBuilder(context, null)
    val pTitle = title ?: context.resources.resString(R.string.app_name)


    builder.setTitle(pTitle)
    // When false, only the two buttons can close the dialog.
    builder.setCancelable(cancelable)
    if (isHtmlMg) {
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY needs API 24. Older devices use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            builder.setMessage(Html.fromHtml(msg))
        }
    } else {
        builder.setMessage(msg)
    }

    builder.setPositiveButton(
        firstBtnText
    ) { _, which ->
        firstBtnCallback?.let { it(which) }
    }

    // The negative callback receives BUTTON_NEGATIVE, -2.
    builder.setNegativeButton(
        secondBtnText
    ) { _, which ->
        secondBtnCallback?.let { it(which) }
    }
    try {
        builder.create().show()
    } catch (e: Exception) {

    }
}

fun createAlertDialogBuilder(
    context: Context,
    theme: Int?
): AlertDialog.Builder {
    return AlertDialog.Builder(context)
}
