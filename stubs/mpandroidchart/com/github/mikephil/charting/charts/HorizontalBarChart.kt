// Stand-in for MPAndroidChart's HorizontalBarChart (PhilJay/MPAndroidChart is not served here): a
// plain View that draws the bars of its data from the left edge, the x labels beside them, each
// value after its bar, and the legend below; no touch, zoom or animation.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

class HorizontalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val description = Description()
    val legend = Legend()
    var isDragEnabled = true
    var extraBottomOffset = 0f
    var extraRightOffset = 0f
    var data: BarData? = null
        set(value) { field = value; invalidate() }

    private var drawValueAboveBar = true
    private var maxVisibleValueCount = 100
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Scaling, pinch zoom and bar shadows are ignored here, unlike the library, where these calls
     * turn zooming and a grey shadow behind each bar on or off.
     */
    fun setScaleEnabled(enabled: Boolean) {}
    fun setPinchZoom(enabled: Boolean) {}
    fun setDrawBarShadow(enabled: Boolean) {}
    fun setDrawValueAboveBar(enabled: Boolean) { drawValueAboveBar = enabled }
    fun setMaxVisibleValueCount(count: Int) { maxVisibleValueCount = count }
    /**
     * Ignored here, where the library pads the x range by half a bar on each side so the edge bars
     * fit.
     */
    fun setFitBars(enabled: Boolean) {}
    /**
     * Only redraws at once here, where the library grows the bars along y over the given duration.
     */
    fun animateY(durationMillis: Int) { invalidate() }

    // As the library's Chart: 50 dp each way unless the layout gives a size.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (50 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            maxOf(suggestedMinimumWidth, resolveSize(size, widthMeasureSpec)),
            maxOf(suggestedMinimumHeight, resolveSize(size, heightMeasureSpec))
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = data ?: return
        val sets = data.dataSets.filter { it.entries.isNotEmpty() }
        if (sets.isEmpty()) return
        val density = resources.displayMetrics.density
        val xs = sets.flatMap { s -> s.entries.map { it.x } }
        val minX = xs.minOrNull() ?: 0f
        val maxX = xs.maxOrNull() ?: 0f
        val maxY = sets.flatMap { s -> s.entries.map { it.y } }.maxOrNull()?.coerceAtLeast(0f) ?: 0f
        val minY = axisLeft.axisMinimum.takeUnless { it.isNaN() } ?: 0f

        // The legend takes the bottom rows, the x labels the left column.
        val legendHeight = if (legend.isEnabled) legend.textSize * density + legend.yOffset * density * 2 else 0f
        paint.textSize = xAxis.textSize * density
        paint.typeface = xAxis.typeface
        val labels = xs.associateWith { xAxis.valueFormatter?.getFormattedValue(it) ?: it.toString() }
        val labelWidth = if (xAxis.isEnabled) (labels.values.maxOfOrNull { paint.measureText(it) } ?: 0f) + 8 * density else 0f
        val left = paddingLeft + labelWidth
        val right = width - paddingRight - extraRightOffset * density
        val top = paddingTop.toFloat()
        val bottom = height - paddingBottom - extraBottomOffset * density - legendHeight
        if (right <= left || bottom <= top) return

        // x runs bottom to top, one slot per x step of barWidth plus the gaps between bars.
        val span = (maxX - minX) + data.barWidth
        val perX = (bottom - top) / span
        val perY = if (maxY > minY) (right - left) / (maxY - minY) else 0f
        val valueCount = sets.sumOf { it.entries.size }
        for (set in sets) for (entry in set.entries) {
            val centre = bottom - (entry.x - minX + data.barWidth / 2) * perX
            val half = data.barWidth / 2 * perX
            // A stacked entry draws as one bar of its summed value in the set colour, where the
            // library draws each stack part on its own.
            val end = left + (entry.y - minY) * perY
            paint.color = set.color
            canvas.drawRect(left, centre - half, end, centre + half, paint)
            if (xAxis.isEnabled) {
                paint.color = xAxis.textColor
                paint.textSize = xAxis.textSize * density
                paint.typeface = xAxis.typeface
                canvas.drawText(labels[entry.x] ?: "", paddingLeft.toFloat(), centre + paint.textSize / 3, paint)
            }
            // With drawValueAboveBar off, no values are drawn here, while the library draws them
            // inside the bar ends; the description is never drawn either.
            if (drawValueAboveBar && valueCount <= maxVisibleValueCount) {
                paint.color = data.valueTextColor
                paint.textSize = data.valueTextSize * density
                paint.typeface = data.valueTypeface
                val text = data.valueFormatter?.getFormattedValue(entry.y) ?: entry.y.toString()
                canvas.drawText(text, end + 4 * density, centre + paint.textSize / 3, paint)
            }
        }

        if (legend.isEnabled) {
            paint.textSize = legend.textSize * density
            paint.typeface = legend.typeface
            val form = legend.formSize * density
            val items = sets.map { it to (it.label ?: "") }
            val total = items.sumOf { (form + 4 * density + paint.measureText(it.second) + 12 * density).toDouble() }.toFloat()
            var x = when (legend.horizontalAlignment) {
                Legend.LegendHorizontalAlignment.LEFT -> paddingLeft.toFloat()
                Legend.LegendHorizontalAlignment.CENTER -> (width - total) / 2
                Legend.LegendHorizontalAlignment.RIGHT -> width - paddingRight - total
            }
            val baseline = height - paddingBottom - legend.yOffset * density
            for ((set, label) in items) {
                paint.color = set.color
                canvas.drawRect(x, baseline - form, x + form, baseline, paint)
                x += form + 4 * density
                paint.color = legend.textColor
                canvas.drawText(label, x, baseline, paint)
                x += paint.measureText(label) + 12 * density
            }
        }
    }
}
