// Stand-in for douglasjunior's android-simple-tooltip (not served here): the builder the app calls.
// Nothing in the app shows the tooltip it builds, so the stand-in keeps none of its settings.
package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.view.View

class SimpleTooltip private constructor() {

    class Builder(context: Context) {
        fun anchorView(view: View) = this
        fun text(text: CharSequence) = this
        fun gravity(gravity: Int) = this
        fun animated(animated: Boolean) = this
        fun transparentOverlay(transparent: Boolean) = this
        fun contentView(layoutId: Int, textViewId: Int) = this
        fun dismissOnInsideTouch(dismiss: Boolean) = this
        fun dismissOnOutsideTouch(dismiss: Boolean) = this
        fun setWidth(width: Int) = this
        fun setHeight(height: Int) = this
        fun padding(padding: Float) = this
        fun arrowDirection(direction: Int) = this
        fun build() = SimpleTooltip()
    }
}
