/*
 * A base fragment for bottom sheets that open at full height, expanded and locked against
 * dragging, over a light 0.1 dim. onCreateDialog builds the dialog with a back-press override.
 * That override calls onBottomSheetBackPressed, which subclasses may override and which dismisses
 * by default. The sizing is applied in the show listener, because the sheet container only exists
 * once the dialog is shown.
 */
package com.norbelor.modisoftrewards.controls.bottom_sheet_example

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norbelor.modisoftrewards.R

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when it is called before the dialog is created, so it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme) {

            override fun onBackPressed() {
                onBottomSheetBackPressed()
            }
        }

        dialog.setOnShowListener {
            setupRatio(it as BottomSheetDialog)
        }

        dialog.window?.setDimAmount(0.1f)

        return dialog
    }

    open fun onBottomSheetBackPressed() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        // If the Material sheet container is missing or is not a FrameLayout, the sheet keeps its
        // default layout.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A peek height of 0 with dragging turned off keeps the sheet fixed in the expanded state.
        behavior.peekHeight = 0
        behavior.isDraggable = false
    }

    private fun getBottomSheetDialogDefaultHeight(): Int {
        // For example, a 2000 px window with heightPercent 50 gives 1000. Integer division
        // truncates any remainder.
        return getWindowHeight() * heightPercent / 100
    }

    /**
     * Throws if the fragment's context is null or is not an Activity.
     */
    private fun getWindowHeight(): Int {
        // Height of the hosting activity's display in pixels
        val displayMetrics = DisplayMetrics()
        (context as Activity?)!!.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * The share of the window height used by getBottomSheetDialogDefaultHeight. A value of 100
     * means the full height.
     */
    var heightPercent = 100
}
