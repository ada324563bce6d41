/*
 * Shows an age-restriction banner: a FrameLayout that inflates its layout, styles the inner
 * ShapeView as a banner with theme colours and a 1.0 border, and writes the age value as text.
 * updateAge drives both the text and the visibility state, and init calls it with zero, so the
 * banner begins in its no-age state until a real age is supplied.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.age_banner_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.shape_view.EnumShapeType
import com.norbelor.modisoftrewards.controls.shape_view.ShapeView
import com.norbelor.modisoftrewards.databinding.LayoutAgeBannerViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.module.msresources.MSResources

class AgeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToRoot set to false so that init can attach the root exactly once
     * through addView.
     */
    private val binding = LayoutAgeBannerViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val shapeView: ShapeView
        get() = binding.shapeView
    private val ageHeadingTextView: TextView
        get() = binding.ageHeadingTextView
    private val ageValueTextView: TextView
        get() = binding.ageValueTextView
    init {
        addView(binding.root)
        val constraint = ConstraintSet()
        constraint.match(binding.root, this)
        ageHeadingTextView.text = MSResources.string(R.string.age_text, true)
        shapeView.fillColor = MSResources.colorAttribute(context, R.attr.age_banner_background_color)
        shapeView.borderColor = MSResources.colorAttribute(context, R.attr.age_banner_border_color)
        shapeView.borderWidth = 1.0
        shapeView.shapeType = EnumShapeType.Banner
        // Runs the zero-age path, leaving the value text empty and the view in the state chosen
        // for no age.
        updateAge(0)
    }

    fun updateAge(age: Long) {
        // Passes true only when age is zero, so any non-zero age, negative values included, goes
        // to the other state.
        setInvisibleState(age==0.toLong())
        // For example, 0 gives an empty value, while 18 gives "18+".
        if(age==0.toLong())
            ageValueTextView.text = ""
        else
            ageValueTextView.text = "$age+"
    }
}
