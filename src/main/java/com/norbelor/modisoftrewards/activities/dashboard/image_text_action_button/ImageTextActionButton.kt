/*
 * Compound button view that inflates an icon-and-title layout into itself and restyles it as a
 * coupons, delivery-tracking, add or edit button. Each create method shows or hides and sizes the
 * icon, picks its image from a theme attribute, and sets the title's text, size and color, with
 * separate phone and non-phone values. The add and edit presets share drawActionButtonBackground,
 * which picks text and border colors from the isReverse flag; the delivery preset draws its own
 * border. A preset sets only what it touches, so values from an earlier call on the same view,
 * such as the icon margin, remain.
 */
package com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutImageTextActionButtonBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ImageTextActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, so the init block adds the root exactly once.
     */
    private val binding = LayoutImageTextActionButtonBinding.inflate(LayoutInflater.from(context), this, false)

    private val iconImageView get() = binding.iconImageView
    private val titleTextView get() = binding.titleTextView

    init {
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)
    }

    fun createCDViewCouponsButton() {
        iconImageView.setGoneState(false)
        // Both arguments resolve to the same value: 19 by 19 on a phone, 21 by 21 otherwise.
        iconImageView.setWidthHeight(
            if (MSResources.isPhone()) 19 else 21,
            if (!MSResources.isPhone()) 21 else 19,
            true
        )
        iconImageView.setImageResource(MSResources.resourceAttribute(context, R.attr.discount_theme))
        // LayoutParams here resolves to LinearLayout.LayoutParams; if the icon's params are of
        // another type, the cast gives null and the 10 dp right margin is skipped.
        val layoutParams = iconImageView.layoutParams as? LayoutParams
        if (layoutParams != null) {
            layoutParams.rightMargin = MSResources.dpToPx(10.0).toInt()
        }
        titleTextView.text = MSResources.string(R.string.view_coupons_text, true)
        titleTextView.textSize = if (MSResources.isPhone()) 15f else 18f
        titleTextView.setTextColor(themeSecondaryActionButtonTextColor(context))
    }

    fun createTrackDoordashDeliveryButton() {
        iconImageView.setGoneState(false)
        iconImageView.setWidthHeight(
            if (MSResources.isPhone()) 26 else 32,
            if (!MSResources.isPhone()) 32 else 26,
            true
        )
        iconImageView.setImageResource(MSResources.resourceAttribute(context, R.attr.client_theme_delivery))
        val layoutParams = iconImageView.layoutParams as? LayoutParams
        if (layoutParams != null) {
            layoutParams.rightMargin = MSResources.dpToPx(10.0).toInt()
        }
        titleTextView.text = MSResources.string(R.string.track_doordash_delivery_text, true)
        titleTextView.textSize = if (MSResources.isPhone()) 15f else 18f
        titleTextView.setTextColor(themePrimaryTextColor(context))
        // The radius is half the view's current height, so a call before layout, while the height
        // is still 0, gives a radius of 0.
        addDefaultBorder(
            themePrimaryColor(context),
            (height / 2.0).toFloat(),
            null,
            true
        )
    }

    fun createAddButton() {
        iconImageView.setGoneState(true)
        // No icon image is set here, unlike the other presets, which show the icon and then assign
        // one.
        titleTextView.text = "+ " + MSResources.string(R.string.add_text, true)
        titleTextView.textSize = if (MSResources.isPhone()) 14f else 18f
        drawActionButtonBackground(isReverse = false)
    }

    fun createEditButton(isReverse: Boolean) {
        iconImageView.setGoneState(false)
        // The icon is square: 13 on a phone, 18 otherwise.
        iconImageView.setWidthHeight(
            if (MSResources.isPhone()) 13 else 18,
            if (!MSResources.isPhone()) 18 else 13,
            true
        )
        // True selects edit_theme and false selects edit_theme_reverse; the same flag is passed on
        // to drawActionButtonBackground for colors.
        iconImageView.setImageResource(
            MSResources.resourceAttribute(
                context,
                if (isReverse) R.attr.edit_theme else R.attr.edit_theme_reverse
            )
        )
        titleTextView.text = MSResources.string(R.string.edit_text, true)
        titleTextView.textSize = if (MSResources.isPhone()) 14f else 18f
        drawActionButtonBackground(isReverse)
    }

    /**
     * Chooses the reverse or normal pair of theme color attributes for the title text and the
     * border fill. Both branches use a radius of half the current height, so the pill shape
     * depends on the view having been laid out first.
     */
    private fun drawActionButtonBackground(isReverse: Boolean) {
        if (isReverse) {
            titleTextView.setTextColor(
                MSResources.colorAttribute(
                    context,
                    R.attr.theme_primary_action_button_reverse_text_color
                )
            )
            this.addDefaultBorder(
                MSResources.colorAttribute(
                    context,
                    R.attr.theme_primary_action_button_reverse_background_color
                ),
                (height / 2.0).toFloat(),
                null,
                true
            )
        } else {
            titleTextView.setTextColor(
                MSResources.colorAttribute(
                    context,
                    R.attr.theme_primary_action_button_text_color
                )
            )
            this.addDefaultBorder(
                MSResources.colorAttribute(
                    context,
                    R.attr.theme_primary_action_button_background_color
                ),
                (height / 2.0).toFloat(),
                null,
                true
            )
        }
    }
}
