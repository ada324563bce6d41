/*
 * A bottom sheet dialog that shows a given content view fully expanded and locked against
 * dragging, with an option to skip its animations. The companion factories build a non-cancelable
 * dialog with the shared theme and show it through showSheet. They also route back presses to the
 * content view when it implements CustomBottomSheetInterface. showSheet registers a
 * BottomSheetCallback in the show listener, because the behavior is only found once the sheet view
 * exists. dismiss removes that callback again.
 */
package com.norbelor.modisoftrewards.controls.bottom_sheet_example

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norbelor.modisoftrewards.R

class CustomBottomSheetDialog(
    context: Context,
    theme: Int,
    val withAnimation: Boolean
) : BottomSheetDialog(context, theme) {

    /**
     * Kept so that dismiss can unregister the same callback instance it added.
     */
    var callBack: BottomSheetBehavior.BottomSheetCallback? = null

    var onBackPressedClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setDimAmount(0.10f)
        if (!withAnimation) window?.setWindowAnimations(-1)
    }

    /**
     * Back never closes the dialog directly. It only calls onBackPressedClick, so when that is
     * null the press is ignored.
     */
    override fun onBackPressed() {
        onBackPressedClick?.invoke()
    }

    fun showSheet(contentView: View) {
        setContentView(contentView)
        setOnShowListener {
            getBottomSheetBehavior()?.let { bottomSheetBehavior ->
                callBack = object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(
                        bottomSheet: View,
                        newState: Int
                    ) {
                        // Only applies when animations are off. Aborting the drag helper's
                        // scroller during SETTLING stops the settle motion. Any error from the
                        // reflective lookup is swallowed, and the sheet then settles as usual.
                        if (!withAnimation && newState == BottomSheetBehavior.STATE_SETTLING) {
                            try {
                                // Stop the settle animation so the sheet jumps to its state
                                bottomSheetBehavior.getViewDragHelper()?.getScroller()?.abortAnimation()
                            } catch (t: Throwable) { }
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) { }
                }
                callBack?.let { bottomSheetBehavior.addBottomSheetCallback(it) }

                // Expands the sheet and turns off dragging, so the user cannot swipe it down.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                bottomSheetBehavior.isDraggable = false
            }
        }

        // show() runs after the listener is set, so the listener fires for this show.
        show()
    }

    override fun dismiss() {
        callBack?.let { callback ->
            getBottomSheetBehavior()?.removeBottomSheetCallback(callback)
        }
        super.dismiss()
    }

    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        return getBottomSheet()?.let { BottomSheetBehavior.from(it) }
    }

    private fun getBottomSheet(): View? {
        return findViewById(R.id.design_bottom_sheet)
    }

    companion object {
        fun createAndShowWithAnimation(context: Context, contentView: View): CustomBottomSheetDialog {
            return createAndShow(context, contentView, true)
        }
        fun createAndShowWithOutAnimation(context: Context, contentView: View): CustomBottomSheetDialog {
            return createAndShow(context, contentView, false)
        }

        private fun createAndShow(context: Context, contentView: View, withAnimation: Boolean): CustomBottomSheetDialog {
            val customBottomSheet =
                CustomBottomSheetDialog(
                    context,
                    R.style.CustomBottomSheetDialogTheme,
                    withAnimation
                )
            // Not cancelable, so a tap outside the sheet does not dismiss it.
            customBottomSheet.setCancelable(false)
            customBottomSheet.showSheet(contentView = contentView)

            // If the content view does not implement CustomBottomSheetInterface, back does
            // nothing.
            customBottomSheet.onBackPressedClick = {
                (contentView as? CustomBottomSheetInterface)?.onCustomBottomSheetBackPressed()
            }

            return customBottomSheet
        }
    }
}
