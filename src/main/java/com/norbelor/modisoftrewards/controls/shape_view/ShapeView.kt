/*
 * Renders a shape in one of two ways, chosen by shapeType. Rectangle and Circle become a
 * GradientDrawable background, built only when draw() is called. Banner is painted on the canvas
 * every time the view draws, as a rectangle with rounded top corners that narrows to a downward
 * point. Colors, border width and type are plain properties. Set them before calling draw(), or
 * before the view next draws.
 */
package com.norbelor.modisoftrewards.controls.shape_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.screenBgColorSecond
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ShapeView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    // Treated as dp by draw(). The Banner path uses half of it as its inset in pixels, without
    // conversion.
    var borderWidth: Double = 0.0

    var fillColor: Int = screenBgColorSecond(context)

    var borderColor: Int = textColor(context)

    var shapeType: EnumShapeType = EnumShapeType.Circle

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        if (shapeType == EnumShapeType.Banner) {

            // Example: with width 200, height 100 and borderWidth 4, strokeWidth is 2, so left and
            // top are 2, right is 196 and bottom is 96.
            val strokeWidth = (borderWidth / 2).toFloat()

            val left = 0 + strokeWidth
            val top = 0 + strokeWidth
            val right = width - 2 * strokeWidth
            val bottom = height - 2 * strokeWidth
            val cornerRadius = MSResources.dpToPx(5.0).toFloat()

            val rectangleWithArrow = Path().apply {
                moveTo(left, top + cornerRadius)
                // The top corners are curved with quadratic curves whose control point is the
                // sharp corner, over a 5dp radius.
                quadTo(left, top, left + cornerRadius, top)
                lineTo(right - cornerRadius, top)
                quadTo(right, top, right, top + cornerRadius)
                // The sides stop at four fifths of bottom (76.8 in the example), then meet at the
                // tip (98, 96), halfway across.
                lineTo(right, bottom - (bottom / 5f))
                lineTo(right / 2f, bottom)
                lineTo(left, bottom - (bottom / 5f))
                close()
            }


            val mPaint = Paint().apply {
                style = Paint.Style.FILL
                color = fillColor
                isAntiAlias = true
                isDither = true
            }

            val borderPaint: Paint = Paint().apply {
                style = Paint.Style.STROKE
                // The outline is always 1dp wide, whatever borderWidth is.
                this.strokeWidth = MSResources.dpToPx(1.0).toFloat()
                color = borderColor
                isAntiAlias = true
                isDither = true
            }

            // The fill is drawn first and the stroke second, so the outline sits on top of the
            // fill.
            canvas?.drawPath(rectangleWithArrow, mPaint)
            canvas?.drawPath(rectangleWithArrow, borderPaint)
        }
    }


    fun draw() {
        if (shapeType == EnumShapeType.Rectangle || shapeType == EnumShapeType.Circle) {

            // The stroke width is converted from dp and truncated to whole pixels.
            val border = context.dpToPx(borderWidth).toInt()

            val shape = GradientDrawable()
            shape.shape =
                if (shapeType == EnumShapeType.Rectangle) GradientDrawable.RECTANGLE else GradientDrawable.OVAL

            shape.setColor(fillColor)
            shape.setStroke(border, borderColor)

            background = shape
        } else if (shapeType == EnumShapeType.Banner) {
        }
    }
}
