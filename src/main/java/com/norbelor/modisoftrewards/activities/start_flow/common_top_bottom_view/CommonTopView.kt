/*
 * Shared header for the start screens, holding the logo, tagline, version text and an optional
 * Skip button. The version text and Skip button start gone, and callers reveal them with
 * showVersionInfo and showSkipButton. The logo's size and top offset come from
 * AppTypeConfigurationManager once the view is posted. Skip taps are forwarded to onSkipClick.
 */
package com.norbelor.modisoftrewards.activities.start_flow.common_top_bottom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCommonTopViewBinding
import com.norbelor.modisoftrewards.extensions.appVersion
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CommonTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /*** PUBLIC PROPERTIES  ***/
    var onSkipClick: (() -> Unit)? = null

    /*** IBINDING  ***/
    private var binding: LayoutCommonTopViewBinding
    private val versionTextView get() = binding.versionTextView
    private val taglineTextView get() = binding.taglineTextView
    private val skipButton get() = binding.skipButton
    private val logoImageView get() = binding.logoImageView

    init {
        binding = LayoutCommonTopViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val set = ConstraintSet()
        set.match(binding.root, this)

        versionTextView.setGoneState(true)
        skipButton.setGoneState(true)
        // The tagline stays visible unless the configuration turns it off.
        if (!AppTypeConfigurationManager.shouldShowTagline()) {
            taglineTextView.setGoneState(true)
        }

        // The rect is read as sizes, not bounds. right is the width, bottom is the height and top
        // is the top margin, all in dp. For example, a rect with top 20, right 120 and bottom 60
        // gives a 120×60 dp logo with a top margin of dpToPx(20.0) pixels.
        logoImageView.post {
            val rect = AppTypeConfigurationManager.loginScreenLogoRect
            logoImageView.setWidthHeight(rect.right, rect.bottom, inDP = true)
            // The margin is set only when the params are ConstraintLayout.LayoutParams. Otherwise
            // the safe cast yields null and the margin is skipped.
            val params = logoImageView.layoutParams as? LayoutParams
            params?.topMargin = MSResources.dpToPx(rect.top.toDouble()).toInt()
        }

        skipButton.setOnClickListener {
            onSkipClick?.invoke()
        }
    }

    /*** PUBLIC FUNCTIONS  ***/
    fun showSkipButton() {
        skipButton.setGoneState(false)
    }

    fun showVersionInfo() {
        // The version_info_text resource is a format string that receives the app version string.
        versionTextView.text = MSResources.string(R.string.version_info_text).format(context.appVersion())
        versionTextView.setGoneState(false)
    }
}
