// Stand-in for MPAndroidChart's chart components (PhilJay/MPAndroidChart is not served here): the
// axis, legend and description settings that HorizontalBarChart reads when it draws.
package com.github.mikephil.charting.components

import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

abstract class ComponentBase {
    var isEnabled = true
    /** In dp, as the library takes it; the chart scales it when it draws. */
    var textSize = 10f
    var textColor = Color.BLACK
    private var mTypeface: Typeface? = null
    val typeface: Typeface? get() = mTypeface
    private var mXOffset = 5f
    val xOffset get() = mXOffset
    private var mYOffset = 5f
    val yOffset get() = mYOffset

    fun setTypeface(typeface: Typeface?) { mTypeface = typeface }
    fun setXOffset(offset: Float) { mXOffset = offset }
    fun setYOffset(offset: Float) { mYOffset = offset }
}

abstract class AxisBase : ComponentBase() {
    var granularity = 1f
    var axisMinimum = Float.NaN
    var valueFormatter: ValueFormatter? = null
    private var mIsDrawAxisLineEnabled = true
    val isDrawAxisLineEnabled get() = mIsDrawAxisLineEnabled
    private var mIsDrawGridLinesEnabled = true
    val isDrawGridLinesEnabled get() = mIsDrawGridLinesEnabled

    fun setDrawAxisLine(enabled: Boolean) { mIsDrawAxisLineEnabled = enabled }
    fun setDrawGridLines(enabled: Boolean) { mIsDrawGridLinesEnabled = enabled }
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }
    var position = XAxisPosition.TOP
}

class YAxis : AxisBase()

class Description : ComponentBase() {
    var text = "Description Label"
}

class Legend : ComponentBase() {
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    enum class LegendOrientation { HORIZONTAL, VERTICAL }

    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var orientation = LegendOrientation.HORIZONTAL
    var formSize = 8f
    private var mYEntrySpace = 0f
    val yEntrySpace get() = mYEntrySpace

    fun setYEntrySpace(space: Float) { mYEntrySpace = space }
}
