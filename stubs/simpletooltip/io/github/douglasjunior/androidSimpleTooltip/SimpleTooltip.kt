// Stand-in for douglasjunior's android-simple-tooltip (not served here): a PopupWindow that shows its
// text (in the given content layout, or a plain TextView) next to the anchor view, on the side its
// gravity names, and dismisses on the touches the builder allows.
package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class SimpleTooltip private constructor(private val b: Builder) {
    private val popup: PopupWindow

    init {
        val content: View = if (b.contentLayoutId != 0) LayoutInflater.from(b.context).inflate(b.contentLayoutId, null)
            else TextView(b.context)
        (if (b.textViewId != 0) content.findViewById<TextView>(b.textViewId) else content as? TextView)?.text = b.text
        val pad = b.padding.toInt()
        content.setPadding(pad, pad, pad, pad)
        popup = PopupWindow(content, b.width, b.height, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = b.dismissOnOutsideTouch
            isFocusable = b.dismissOnOutsideTouch
            if (!b.animated) animationStyle = 0
            setTouchInterceptor { _, event ->
                val inside = event.action != MotionEvent.ACTION_OUTSIDE
                if (event.action == MotionEvent.ACTION_UP && inside && b.dismissOnInsideTouch) dismiss()
                false
            }
        }
    }

    val isShowing: Boolean get() = popup.isShowing

    fun show() {
        val anchor = b.anchorView ?: return
        val at = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val content = popup.contentView
        content.measure(spec(b.width), spec(b.height))
        val w = if (b.width > 0) b.width else content.measuredWidth
        val h = if (b.height > 0) b.height else content.measuredHeight
        val (x, y) = when (Gravity.getAbsoluteGravity(b.gravity, anchor.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
            .or(Gravity.VERTICAL_GRAVITY_MASK)) {
            Gravity.LEFT -> at[0] - w to at[1] + (anchor.height - h) / 2
            Gravity.RIGHT -> at[0] + anchor.width to at[1] + (anchor.height - h) / 2
            Gravity.TOP -> at[0] + (anchor.width - w) / 2 to at[1] - h
            else -> at[0] + (anchor.width - w) / 2 to at[1] + anchor.height
        }
        popup.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    private fun spec(size: Int) = if (size > 0) View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var text: CharSequence = ""
        internal var gravity = Gravity.BOTTOM
        internal var animated = false
        internal var transparentOverlay = true
        internal var contentLayoutId = 0
        internal var textViewId = 0
        internal var dismissOnInsideTouch = true
        internal var dismissOnOutsideTouch = true
        internal var width = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var height = ViewGroup.LayoutParams.WRAP_CONTENT
        internal var padding = 0f
        internal var arrowDirection = 0

        fun anchorView(view: View) = apply { anchorView = view }
        fun text(text: CharSequence) = apply { this.text = text }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun animated(animated: Boolean) = apply { this.animated = animated }
        fun transparentOverlay(transparent: Boolean) = apply { transparentOverlay = transparent }
        fun contentView(layoutId: Int, textViewId: Int) = apply { contentLayoutId = layoutId; this.textViewId = textViewId }
        fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }
        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }
        fun setWidth(width: Int) = apply { this.width = width }
        fun setHeight(height: Int) = apply { this.height = height }
        fun padding(padding: Float) = apply { this.padding = padding }
        fun arrowDirection(direction: Int) = apply { arrowDirection = direction }
        fun build() = SimpleTooltip(this)
    }
}
