// Stand-in for MPAndroidChart's ValueFormatter (PhilJay/MPAndroidChart is not served here): turns a
// value into the label drawn for it.
package com.github.mikephil.charting.formatter

abstract class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
