/*
 * Builds a non-cancelable progress dialog from an inflated layout and keeps handles to its bar and
 * message, so callers can show and hide it repeatedly.
 */
package com.norbelor.modisoftrewards.controls.progressalertdialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.norbelor.modisoftrewards.R

class ProgressAlertDialog(
    val dialog: AlertDialog,
    val progressBar: ProgressBar,
    val progressText: TextView) {


    companion object Factory {
        fun create(context: Context, msg: String? = null): ProgressAlertDialog {
            val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater.inflate(R.layout.layout_progress_bar, null)

            // The bar starts gone and only becomes visible inside show, so a freshly created
            // dialog has no spinner showing.
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar).apply {
                this.visibility = View.GONE
            }

            val progressText = view.findViewById<TextView>(R.id.progress_bar_message).apply {
                // A null message leaves whatever text the layout already holds.
                if (msg != null) {
                    this.text = msg
                }
            }

            return ProgressAlertDialog(
                AlertDialog.Builder(context, R.style.ProgressDialog).apply {
                    this.setView(view)
                    // Because it is non-cancelable, back presses and outside taps do not close it,
                    // and it stays up until hide or a direct dismiss on dialog.
                    this.setCancelable(false)
                }.create(), progressBar, progressText)
        }
    }

    fun show(msg: String) {
        this.progressText.text = msg
        this.show()
    }

    fun show() {
        dialog.show()
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Dismissing also resets the bar to gone, matching the state that create leaves it in.
     */
    fun hide() {
        dialog.dismiss()
        progressBar.visibility = View.GONE
    }
}
