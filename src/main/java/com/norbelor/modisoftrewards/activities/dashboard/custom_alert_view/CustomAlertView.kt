/*
 * Shows an alert with an icon, a title, a subtitle and up to two buttons, filled from a
 * CustomAlertViewModel. The constructor inflates the layout and wires the button clicks, but the
 * model is only read inside a posted block that runs later, so viewModel must be set before that
 * block runs. The isNoButton flag is written by that block and read by the first button's click
 * listener. showCustomAlert builds the view, wraps each callback so that it dismisses the dialog
 * first, and shows the view in a bottom sheet dialog.
 */
package com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.databinding.LayoutCustomAlertViewBinding
import com.norbelor.modisoftrewards.extensions.clearImage
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * Custom alert view class
 */
class CustomAlertView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The default subtitle size is 14 on a phone and 16 otherwise, returned as a Float; a
         * model's subTitleSize replaces it later.
         */
        fun subTitleTextSize() = (if (MSResources.isPhone()) 14 else 16).toFloat()

        /**
         * Method for showing alert view
         */
        fun showCustomAlert(
            context: Context,
            model: CustomAlertViewModel,
            firstCallBack: () -> Unit,
            secondCallBack: () -> Unit
        ) {
            // The dialog is declared before the view so that the click lambdas can capture it. It
            // is only assigned once createAndShowWithOutAnimation returns, and until then the
            // dismiss calls do nothing.
            var dialog: CustomBottomSheetDialog? = null
            val view = CustomAlertView(context)
            view.viewModel = model
            // Each button lambda dismisses the dialog before calling the caller's callback.
            view.onFirstButtonClick = {
                dialog?.dismiss()
                firstCallBack()
            }
            view.onSecondButtonClick = {
                dialog?.dismiss()
                secondCallBack()
            }
            // The close path only dismisses the dialog and has no caller callback.
            view.onCloseButtonClick = {
                dialog?.dismiss()
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, view)
        }
    }

    /**
     * Binding object for the layout
     */
    private val binding =
        LayoutCustomAlertViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Title text view
     */
    private val titleTextView: TextView
        get() = binding.titleTextView

    /**
     * Sub title text view
     */
    private val subTitleTextView: TextView
        get() = binding.subTitleTextView

    /**
     * Icon image view
     */
    private val iconImageView: ImageView
        get() = binding.iconImageView

    /**
     * Buttons separator view
     */
    private val buttonsSeparatorView: View
        get() = binding.buttonsSeparatorView

    /**
     * First button view
     */
    private val firstButton: Button
        get() = binding.firstButton

    /**
     * Second button view
     */
    private val secondButton: Button
        get() = binding.secondButton

    /**
     * View model object
     */
    var viewModel: CustomAlertViewModel? = null

    /**
     * If there is no first and second buttons we set first button with a close button
     */
    private var isNoButton = false

    /**
     * Callback method for first button tap
     */
    var onFirstButtonClick: (() -> Unit)? = null

    /**
     * Callback method for second button tap
     */
    var onSecondButtonClick: (() -> Unit)? = null

    /**
     * Callback method for close button tap
     */
    var onCloseButtonClick: (() -> Unit)? = null

    init {
        addView(binding.root)

        ConstraintSet().match(binding.root, this)

        // This sets the default size; a model's subTitleSize can override it in the posted block.
        subTitleTextView.setTextSize(subTitleTextSize())

        // When neither button has text, the first button acts as the close button and routes its
        // taps to onCloseButtonClick.
        firstButton.setOnClickListener {
            if (isNoButton)
                onCloseButtonClick?.invoke()
            else
                onFirstButtonClick?.invoke()
        }

        secondButton.setOnClickListener {
            onSecondButtonClick?.invoke()
        }

        // The model is applied here rather than directly in init, because a caller such as
        // showCustomAlert sets viewModel only after the constructor returns.
        binding.root.post {
            isNoButton = false

            // setText returns Unit, so run executes only when the text is null. In that case the
            // first button and the separator are hidden.
            viewModel?.firstButtonText?.let {
                firstButton.setText(it)
            } ?: run {
                firstButton.setGoneState(true)
                buttonsSeparatorView.setGoneState(true)
            }

            viewModel?.secondButtonText?.let {
                secondButton.setText(it)
            } ?: run {
                secondButton.setGoneState(true)
            }

            // The flag is true only when neither button is visible, for example when both texts
            // are null. The first button is then shown again with the close text.
            isNoButton = (firstButton.visibility != View.VISIBLE && secondButton.visibility != View.VISIBLE)
            if (isNoButton) {
                firstButton.setGoneState(false)
                firstButton.setText(MSResources.string(R.string.close_text, true))
            }

            // apply returns the model, so the image is cleared only when there is no model at all.
            viewModel?.apply {
                iconImageView.setImageResource(icon)
            } ?: run {
                iconImageView.clearImage()
            }

            viewModel?.iconSize?.let {
                iconImageView.setWidthHeight(it.width, it.height, true)
            }

            // A missing model or a null title becomes an empty String, which sets empty text.
            when (val title = viewModel?.title ?: "") {
                is String -> titleTextView.setText(title)
                is SpannableString -> titleTextView.setText(title)
                else -> titleTextView.setText("")
            }
            // The appearance is applied before the size, so an explicit titleSize wins over the
            // size set by the appearance.
            viewModel?.titleAppearance?.let {
                titleTextView.setTextAppearance(it)
            }
            viewModel?.titleSize?.let {
                titleTextView.setTextSize(it)
            }

            when (val subTitle = viewModel?.subTitle ?: "") {
                is String -> subTitleTextView.setText(subTitle)
                is SpannableString -> subTitleTextView.setText(subTitle)
                else -> subTitleTextView.setText("")
            }
            // The same order as for the title applies here: the appearance first, then
            // subTitleSize, which overrides the default from init.
            viewModel?.subTitleAppearance?.let {
                subTitleTextView.setTextAppearance(it)
            }
            viewModel?.subTitleSize?.let {
                subTitleTextView.setTextSize(it)
            }
        }
    }
}
