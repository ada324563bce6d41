/*
 * Scanner overlay that paints its border in the app's theme primary color and marks the whole view
 * as the scan area.
 */
package com.norbelor.modisoftrewards.controls.custom_scanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect

import com.norbelor.modisoftrewards.extensions.themePrimaryColor

import me.dm7.barcodescanner.core.ViewFinderView

class CustomViewFinderView(context: Context) :
    ViewFinderView(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This runs after super.onDraw, so the border drawn in this pass keeps the color that was
        // set before.
        setBorderColor(this.context.themePrimaryColor())
    }

    override fun getFramingRect(): Rect? {
        val framingRect: Rect
        val viewResolution = Point(this.width, this.height)
        var width: Int
        var height: Int
        width = getWidth()
        height = getHeight()
        // The resolution equals the view size, so both offsets are 0, and a 1080x1920 view gives
        // Rect(0, 0, 1080, 1920).
        val leftOffset = (viewResolution.x - width) / 2
        val topOffset = (viewResolution.y - height) / 2
        framingRect = Rect(leftOffset, topOffset, leftOffset + width, topOffset + height)
        return framingRect
    }
}
