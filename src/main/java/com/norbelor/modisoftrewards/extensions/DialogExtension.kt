/*
 * Builds a dialog around the given view that fills the screen with a transparent window
 * background, shows it with the soft keyboard hidden, and returns it so the caller can dismiss it
 * later.
 */
package com.norbelor.modisoftrewards.extensions

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

fun createAndShowDialog(
    context: Context,
    view: View,
    isCancelable: Boolean = true,
): Dialog {
    val dialog = Dialog(context)
    dialog.setContentView(view)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    dialog.show()
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    dialog.setCancelable(isCancelable)
    return dialog
}
