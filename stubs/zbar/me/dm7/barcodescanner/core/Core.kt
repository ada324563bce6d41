// Stand-in for dm7's barcodescanner core (me.dm7.barcodescanner:core, whose scanner needs a camera):
// the viewfinder, a View that draws the dimmed mask around its framing rect and the rect's border.
package me.dm7.barcodescanner.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

interface IViewFinder {
    fun getFramingRect(): Rect?
    fun setupViewFinder()
}

open class ViewFinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs), IViewFinder {
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val maskPaint = Paint().apply { color = 0x60000000 }

    fun setBorderColor(color: Int) {
        if (borderPaint.color != color) {
            borderPaint.color = color
            invalidate()
        }
    }

    override fun setupViewFinder() {
        invalidate()
    }

    /** The centred square of 5/8 of the shorter side. */
    override fun getFramingRect(): Rect? {
        val side = minOf(width, height) * 5 / 8
        val left = (width - side) / 2
        val top = (height - side) / 2
        return Rect(left, top, left + side, top + side)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = getFramingRect() ?: return
        canvas.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.top.toFloat(), frame.left.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(frame.right.toFloat(), frame.top.toFloat(), width.toFloat(), frame.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(), maskPaint)
        // Unlike dm7's ViewFinderView, which draws only the corners of the frame and an animated
        // laser line, this stub strokes the whole framing rect and draws no laser.
        canvas.drawRect(frame, borderPaint)
    }
}
