/*
 * Decorative bottom band for the start screens. It inflates its layout into itself and fills both
 * shapes with the theme's screen background colour, so they blend with the screen.
 */
package com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCommonBottomViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CommonBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /*** IBINDING  ***/
    private var binding: LayoutCommonBottomViewBinding
    private val shape1 get() = binding.shape1
    private val shape2 get() = binding.shape2

    init {
        // attachToRoot is false so the root can be added explicitly on the next line and then
        // constrained.
        binding = LayoutCommonBottomViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val set = ConstraintSet()
        // The root is constrained to this view through the project's match extension on a fresh
        // ConstraintSet.
        set.match(binding.root, this)

        // fillColor is set before draw(), so each shape is drawn in the theme colour.
        shape1.fillColor = MSResources.colorAttribute(context, R.attr.screen_background_color)
        shape1.draw()
        shape2.fillColor = MSResources.colorAttribute(context, R.attr.screen_background_color)
        shape2.draw()
    }
}
