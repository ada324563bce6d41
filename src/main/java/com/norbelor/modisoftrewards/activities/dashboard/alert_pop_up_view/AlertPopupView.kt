/*
 * Shows a message with one or two buttons inside a CustomBottomSheetDialog. The companion
 * factories build an AlertPopupView, give it an AlertPopupViewModel and click lambdas, then pass
 * it to the dialog. The view reads the model only in a runnable posted from init, so the model
 * must be set before that runnable runs, as the factories do right after construction. Each click
 * lambda dismisses the dialog and then reports the choice.
 */
package com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.databinding.LayoutAlertPopUpViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.module.msresources.MSResources

class AlertPopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated without attaching, so init adds the root itself with addView.
     */
    private val binding: LayoutAlertPopUpViewBinding =
        LayoutAlertPopUpViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val firstButton: Button
        get() = binding.firstButton
    private val secondButton: Button
        get() = binding.secondButton
    private val messageTextView: TextView
        get() = binding.messageTextView
    /**
     * Read once by the posted runnable in init; assigning it after that runnable has run does not
     * update the texts.
     */
    var viewModel: AlertPopupViewModel? = null

    /**
     * Looked up at click time by the listeners set in init, so these can be assigned after
     * construction; null means a click does nothing.
     */
    var onFirstButtonClick: (() -> Unit)? = null
    var onSecondButtonClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        messageTextView.textSize = messageTextSize()

        firstButton.setOnClickListener { onFirstButtonClick?.invoke() }
        secondButton.setOnClickListener { onSecondButtonClick?.invoke() }

        // Apply the view model once the view is laid out; buttons without text are hidden
        binding.root.post {
            // A null model or a null text takes the run branch, e.g. secondButtonText = null from
            // the one-button factory.
            viewModel?.firstButtonText?.let {
                firstButton.text = it
            } ?: run {
                firstButton.setGoneState(true)
            }
            viewModel?.secondButtonText?.let {
                secondButton.text = it
            } ?: run {
                secondButton.setGoneState(true)
            }
            // The message is typed Any; anything other than a String or SpannableString, such as
            // an Int, ends up as empty text.
            val message: Any = viewModel?.message ?: ""
            if (message is String) {
                messageTextView.text = message
            } else if (message is SpannableString) {
                messageTextView.text = message
            } else {
                messageTextView.text = ""
            }
        }
    }

    companion object {
        /**
         * Passed to the TextView textSize setter, which treats it as sp: 16 on phones, 20
         * otherwise.
         */
        fun messageTextSize(): Float =
            if (MSResources.isPhone()) {
                16f
            } else {
                20f
            }

        /**
         * No is the first button and reports false; Yes is the second and reports true.
         */
        fun showAlertPopupTypeNoYes(
            context: Context,
            msg: Any,
            callBack: (Boolean) -> Unit
        ) = showAlertPopupTypeForTwoButtons(
            context,
            msg,
            MSResources.string(R.string.no_text, true),
            MSResources.string(R.string.yes_text, true),
            callBack
        )

        fun showAlertPopupTypeForTwoButtons(
            context: Context,
            msg: Any,
            firstButtonText: String,
            secondButtonText: String,
            callBack: (Boolean) -> Unit
        ): CustomBottomSheetDialog? {
            // Declared before the click lambdas so they capture the variable and see the dialog
            // assigned below.
            var dialog: CustomBottomSheetDialog? = null
            val view = AlertPopupView(context)
            view.viewModel = AlertPopupViewModel(
                message = msg,
                firstButtonText = firstButtonText,
                secondButtonText = secondButtonText
            )
            view.onFirstButtonClick = {
                dialog?.dismiss()
                callBack(false)
            }
            view.onSecondButtonClick = {
                dialog?.dismiss()
                callBack(true)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(
                context, view
            )
            return dialog
        }

        fun showAlertPopupTypeForOneButton(
            context: Context,
            msg: Any,
            buttonText: String?, callBack: () -> Unit
        ): CustomBottomSheetDialog? {
            var dialog: CustomBottomSheetDialog? = null
            val view = AlertPopupView(context)
            // A null buttonText falls back to the localized OK string; the second text is null, so
            // only the first button gets text.
            view.viewModel = AlertPopupViewModel(
                message = msg,
                firstButtonText = buttonText ?: MSResources.string(R.string.ok_text, true),
                secondButtonText = null
            )
            view.onFirstButtonClick = {
                dialog?.dismiss()
                callBack()
            }
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(
                context, view
            )
            return dialog
        }
    }
}
