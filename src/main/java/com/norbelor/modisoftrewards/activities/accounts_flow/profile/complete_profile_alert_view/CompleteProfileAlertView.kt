/*
 * A bottom-sheet alert that offers two choices: update the profile or be reminded later. The view
 * inflates its own layout, sets both button labels and forwards clicks to two nullable callbacks.
 * The companion builds the view, points its callbacks at handlers that first dismiss the sheet and
 * then run the caller's action, and then shows the sheet.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.complete_profile_alert_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.databinding.LayoutCompleteProfileAlertViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CompleteProfileAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so init must attach the root itself through addView before
     * anything else uses it.
     */
    private val binding: LayoutCompleteProfileAlertViewBinding = LayoutCompleteProfileAlertViewBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * While a callback is null, a tap on its button does nothing, because the listeners use a safe
     * call.
     */
    var onUpdateClick: (() -> Unit)? = null
    var onRemindLaterClick: (() -> Unit)? = null

    private val updateProfileButton: PrimaryActionButton
        get() = binding.updateProfileButton
    private val remindMeLaterButton: Button
        get() = binding.remindMeLaterButton

    init {
        addView(binding.root)

        ConstraintSet().apply { match(binding.root, this@CompleteProfileAlertView) }

        updateProfileButton.text = MSResources.string(R.string.update_profile_text, true)
        updateProfileButton.setOnClickListener { onUpdateClick?.invoke() }
        remindMeLaterButton.text = MSResources.string(R.string.remind_me_later_text, true)
        remindMeLaterButton.setOnClickListener { onRemindLaterClick?.invoke() }
    }

    companion object {
        fun showCompleteProfileAlertView(context: Context, onUpdateClick: () -> Unit, onRemindLaterClick: () -> Unit) {
            var dialog: CustomBottomSheetDialog? = null

            val contentView = CompleteProfileAlertView(context = context).apply {
                // Inside these lambdas the names refer to the function parameters, not the view's properties
                this.onUpdateClick = {
                    dialog?.dismiss()
                    onUpdateClick.invoke()
                }
                this.onRemindLaterClick = {
                    dialog?.dismiss()
                    onRemindLaterClick.invoke()
                }
            }

            // Once assigned, either button closes the sheet before running the caller's action, so
            // the sheet is gone by the time that action runs.
            dialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context, contentView)
        }
    }
}
