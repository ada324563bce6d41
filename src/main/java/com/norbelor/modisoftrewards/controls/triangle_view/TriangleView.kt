/*
 * Paints a filled triangle as this view's background by drawing a Path onto a bitmap the size of
 * the view and passing it to updateBackground. Drawing needs a positive width and height, so a
 * drawTriangle call before layout does nothing. onSizeChange lets the owner redraw once
 * onSizeChanged reports a usable size.
 */
package com.norbelor.modisoftrewards.controls.triangle_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import com.norbelor.modisoftrewards.extensions.updateBackground

class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Called from onSizeChanged only when both new dimensions are positive, so drawTriangle called
     * from this handler will not be skipped.
     */
    var onSizeChange: (() -> Unit)? = null

    fun drawTriangle(position: TrianglePosition, fillColor: Int) {
        // Bitmap.createBitmap rejects a zero size, so an unmeasured view returns here and keeps
        // its old background.
        if (this.width > 0 && this.height > 0) {
            val bitmap =
                Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            val w = this.width.toFloat()
            val h = this.height.toFloat()

            val trianglePath = Path()

            // The four corner cases split the rectangle along a diagonal, with the right angle at
            // the named corner. With w=100 and h=50, BottomLeft joins (0,0), (0,50) and (100,50).
            // Center puts the apex at (50,0) over the full bottom edge.
            when (position) {
                TrianglePosition.Center -> {
                    trianglePath.moveTo(0f, h)
                    trianglePath.lineTo(w, h)
                    trianglePath.lineTo((w / 2f), 0f)
                    trianglePath.lineTo(0f, h)
                }

                TrianglePosition.TopLeft -> {
                    trianglePath.moveTo(0f, 0f)
                    trianglePath.lineTo(0f, h)
                    trianglePath.lineTo(w, 0f)
                    trianglePath.lineTo(0f, 0f)
                }

                TrianglePosition.TopRight -> {
                    trianglePath.moveTo(0f, 0f)
                    trianglePath.lineTo(w, 0f)
                    trianglePath.lineTo(w, h)
                    trianglePath.lineTo(0f, 0f)
                }

                TrianglePosition.BottomLeft -> {
                    trianglePath.moveTo(0f, 0f)
                    trianglePath.lineTo(0f, h)
                    trianglePath.lineTo(w, h)
                    trianglePath.lineTo(0f, 0f)
                }

                TrianglePosition.BottomRight -> {
                    trianglePath.moveTo(0f, h)
                    trianglePath.lineTo(w, h)
                    trianglePath.lineTo(w, 0f)
                    trianglePath.lineTo(0f, h)
                }
            }

            // A new Paint uses the default FILL style, so the closed path is drawn solid in
            // fillColor.
            val trianglePaint = Paint().apply { color = fillColor }

            canvas.drawPath(trianglePath, trianglePaint)

            // Each call builds a new bitmap the size of the view and replaces the background with
            // it; nothing is reused between calls.
            this.updateBackground(BitmapDrawable(this.resources, bitmap))
        }
    }

    override fun onSizeChanged(
        w: Int, h: Int, oldw: Int, oldh: Int
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            onSizeChange?.invoke()
        }
    }
}
