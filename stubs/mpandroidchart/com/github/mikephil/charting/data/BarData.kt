// Stand-in for MPAndroidChart's bar data classes (PhilJay/MPAndroidChart is not served here): the
// entries, data sets and value styling that HorizontalBarChart draws.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

/** A bar at x whose height is the sum of its stacked values. */
class BarEntry(val x: Float, val yVals: FloatArray?, data: Any?) {
    val y: Float get() = yVals?.sum() ?: 0f
}

class BarDataSet(val entries: List<BarEntry>, val label: String?) {
    var isHighlightEnabled = true
    var color = Color.rgb(140, 234, 255)

    fun setDrawIcons(enabled: Boolean) {}
}

class BarData(val dataSets: List<BarDataSet>) {
    var barWidth = 0.85f
    private var mValueTextSize = 9f
    val valueTextSize get() = mValueTextSize
    private var mValueTypeface: Typeface? = null
    val valueTypeface: Typeface? get() = mValueTypeface
    private var mValueTextColor = Color.BLACK
    val valueTextColor get() = mValueTextColor
    private var mValueFormatter: ValueFormatter? = null
    val valueFormatter: ValueFormatter? get() = mValueFormatter

    fun setValueTextSize(size: Float) { mValueTextSize = size }
    fun setValueTypeface(typeface: Typeface?) { mValueTypeface = typeface }
    fun setValueTextColor(color: Int) { mValueTextColor = color }
    fun setValueFormatter(formatter: ValueFormatter?) { mValueFormatter = formatter }
}
