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
    private var mYOffset = 5f
    val yOffset get() = mYOffset

    fun setTypeface(typeface: Typeface?) { mTypeface = typeface }
    fun setYOffset(offset: Float) { mYOffset = offset }
}

abstract class AxisBase : ComponentBase() {
    var granularity = 1f
    var axisMinimum = Float.NaN
    var valueFormatter: ValueFormatter? = null

    fun setDrawAxisLine(enabled: Boolean) {}
    fun setDrawGridLines(enabled: Boolean) {}
}

class XAxis : AxisBase() {
    enum class XAxisPosition { BOTTOM }
    var position = XAxisPosition.BOTTOM
}

class YAxis : AxisBase()

class Description : ComponentBase()

class Legend : ComponentBase() {
    enum class LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    enum class LegendVerticalAlignment { BOTTOM }
    enum class LegendOrientation { HORIZONTAL }

    var horizontalAlignment = LegendHorizontalAlignment.LEFT
    var verticalAlignment = LegendVerticalAlignment.BOTTOM
    var orientation = LegendOrientation.HORIZONTAL
    var formSize = 8f

    fun setYEntrySpace(space: Float) {}
}
