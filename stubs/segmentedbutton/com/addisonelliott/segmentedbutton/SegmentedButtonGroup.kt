// Stand-in for addisonelliott's SegmentedButton library (not served here): a rounded, bordered row of
// SegmentedButtons of which one is selected; a tap selects a button and tells the position listener.
package com.addisonelliott.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPositionChangedListener {
        fun onPositionChanged(position: Int)
    }

    /** The colour behind the unselected buttons (the library's setBackground(int)). */
    var background: Int = Color.TRANSPARENT
        set(value) { field = value; refresh() }

    var position = -1
        private set
    private var listener: OnPositionChangedListener? = null
    private var radius = 0
    private var selectedButtonRadius = 0
    private var borderWidth = 0
    private var borderColor = Color.BLACK
    private var selectedBorderWidth = 0
    private var selectedBorderColor = Color.BLACK
    private var selectedBackgroundColor = Color.GRAY

    init {
        orientation = HORIZONTAL
    }

    val buttons: List<SegmentedButton> get() = (0 until childCount).mapNotNull { getChildAt(it) as? SegmentedButton }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? SegmentedButton)?.setOnClickListener { setPosition(buttons.indexOf(child), true) }
        refresh()
    }

    fun setOnPositionChangedListener(listener: OnPositionChangedListener?) {
        this.listener = listener
    }

    /**
     * animate is ignored, so the selection jumps where the library slides it across.
     */
    fun setPosition(position: Int, animate: Boolean) {
        if (position !in buttons.indices || position == this.position) return
        this.position = position
        refresh()
        listener?.onPositionChanged(position)
    }

    /**
     * dashWidth and dashGap are dropped, so borders are always solid here, unlike the library's
     * dashed ones.
     */
    fun setBorder(width: Int, color: Int, dashWidth: Int, dashGap: Int) {
        borderWidth = width; borderColor = color; refresh()
    }

    fun setSelectedBorder(width: Int, color: Int, dashWidth: Int, dashGap: Int) {
        selectedBorderWidth = width; selectedBorderColor = color; refresh()
    }

    fun setSelectedBackgroundColor(color: Int) {
        selectedBackgroundColor = color; refresh()
    }

    fun setRadius(radius: Int) {
        this.radius = radius; refresh()
    }

    fun setSelectedButtonRadius(radius: Int) {
        selectedButtonRadius = radius; refresh()
    }

    /**
     * Ripple and the selection animation duration have no effect here.
     */
    fun setRipple(ripple: Boolean) {}

    fun setSelectionAnimationDuration(duration: Int) {}

    private fun refresh() {
        setBackground(GradientDrawable().apply {
            cornerRadius = radius.toFloat()
            setColor(background)
            if (borderWidth > 0) setStroke(borderWidth, borderColor)
        })
        buttons.forEachIndexed { index, button ->
            val selected = index == position
            button.isSelected = selected
            button.setBackground(if (!selected) null else GradientDrawable().apply {
                cornerRadius = selectedButtonRadius.toFloat()
                setColor(selectedBackgroundColor)
                if (selectedBorderWidth > 0) setStroke(selectedBorderWidth, selectedBorderColor)
            })
            button.applyState()
        }
    }
}
