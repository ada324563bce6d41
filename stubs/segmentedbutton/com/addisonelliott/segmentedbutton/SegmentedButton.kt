// Stand-in for addisonelliott's SegmentedButton (not served here): one text button of a
// SegmentedButtonGroup, drawn in its selected or unselected text colour and typeface.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

class SegmentedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    private var textColor: Int = currentTextColor
    var selectedTextColor: Int = currentTextColor
        set(value) { field = value; applyState() }
    private var textTypeface: Typeface? = null
    private var selectedTextTypeface: Typeface? = null

    init {
        gravity = Gravity.CENTER
        isClickable = true
    }

    override fun setTextColor(color: Int) {
        textColor = color
        applyState()
    }

    /** The size is in pixels, as the library takes it. */
    override fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextTypeface(typeface: Typeface?) {
        textTypeface = typeface; applyState()
    }

    fun setSelectedTextTypeface(typeface: Typeface?) {
        selectedTextTypeface = typeface; applyState()
    }

    internal fun applyState() {
        super.setTextColor(if (isSelected) selectedTextColor else textColor)
        typeface = (if (isSelected) selectedTextTypeface else textTypeface) ?: typeface
    }
}
