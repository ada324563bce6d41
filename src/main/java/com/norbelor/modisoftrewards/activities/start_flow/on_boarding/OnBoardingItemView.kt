/*
 * Serves as a single onboarding page. On creation it inflates its item layout as a child, applies
 * match between that child and itself, and keeps the image and heading views. refreshData then
 * fills those views from an EnumOnBoarding value.
 */
package com.norbelor.modisoftrewards.activities.start_flow.on_boarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class OnBoardingItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onBoardingImageView: ImageView? = null
    private var onBoardingTextView: TextView? = null

    init {
        // With attachToRoot set to false, the call returns the inflated child rather than this
        // layout, so the child is added explicitly and passed to match.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_onboarding_item_view, this, false)
        addView(view)
        val constraintSet = ConstraintSet()
        constraintSet.match(view, this)
        onBoardingImageView = view.findViewById(R.id.onboarding_image_view)
        onBoardingTextView = view.findViewById(R.id.onboarding_text_view)
        // The heading size is 30 on phones and 48 otherwise; this single-argument setter takes
        // scaled pixels.
        onBoardingTextView?.textSize = if (MSResources.isPhone()) { 30f } else { 48f }
    }

    /**
     * Sets the image, resolved with this view's context and theme, and the heading text. Both
     * views are nullable, so if the layout lacks either id, that view is simply skipped.
     */
    fun refreshData(enumOnBoarding: EnumOnBoarding) {
        onBoardingImageView?.setImageDrawable(enumOnBoarding.image(context))
        onBoardingTextView?.text = enumOnBoarding.heading()
    }
}
