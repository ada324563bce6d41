package com.norbelor.modisoftrewards.module.pop_over_helper

import android.content.Context
import android.view.Gravity
import android.view.View
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

/**
 * Stateless, so every call returns a new tooltip.
 */
object PopoverHelper {
    /**
     * Creates a SimpleTooltip popover.
     *
     * @param context Context used to build the tooltip.
     * @param view Anchor view.
     * @param contentViewId Layout resource ID of the content view.
     * @param textViewId Resource ID of the TextView inside the content view.
     * @param arrowDirection Direction of the arrow.
     * @param width Width of the popover.
     * @param height Height of the popover.
     * @return Configured SimpleTooltip instance.
     */
    fun createSimpleTooltipPopover(
        context: Context,
        view: View,
        contentViewId: Int,
        textViewId: Int,
        arrowDirection: Int,
        width: Int,
        height: Int,
    ): SimpleTooltip {
        // Touches inside the content leave the popover open and only an outside touch dismisses
        // it. Zero padding lets the content layout fill the given width and height.
        val toolTipView = SimpleTooltip.Builder(context)
            .anchorView(view)
            .text("")
            .gravity(Gravity.START)
            .animated(false)
            .transparentOverlay(true)
            .contentView(contentViewId, textViewId)
            .dismissOnInsideTouch(false)
            .dismissOnOutsideTouch(true)
            .setWidth(width)
            .setHeight(height)
            .padding(0f)
            .arrowDirection(arrowDirection)
            .build()
        // The tooltip is built but not shown, so the caller must call show() on it.
        return toolTipView
    }
}
