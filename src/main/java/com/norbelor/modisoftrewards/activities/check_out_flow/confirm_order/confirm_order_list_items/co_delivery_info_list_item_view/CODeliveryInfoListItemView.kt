/*
 * Shows the chosen delivery date and time slot, plus two switches kept opposite to each other:
 * hand it to me or leave it at my door. updateView sets both switches from one flag, and each
 * switch's listener flips the other one. Each change is reported through onValueChange as the
 * leave-at-door state, and taps on the edit button go to onEditClick.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_delivery_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.TimeRangeSelectedModel
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton
import com.norbelor.modisoftrewards.databinding.LayoutCoDeliveryInfoListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat

class CODeliveryInfoListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutCoDeliveryInfoListItemViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)

        ConstraintSet().match(binding.root, this)

        // Listeners ignore the passed checked value and let switchValueChanged read both switches
        // instead.
        handItToMeSwitch.setOnCheckedChangeListener { _, _ -> switchValueChanged(handItToMeSwitch) }

        leaveItAtMyDoorSwitch.setOnCheckedChangeListener { _, _ ->
            switchValueChanged(
                leaveItAtMyDoorSwitch
            )
        }

        editImageTextActionButton.setOnClickListener { onEditClick?.invoke() }
        // Deferred with post so createEditButton runs after init returns, from the UI thread's
        // message queue.
        binding.root.post { editImageTextActionButton.createEditButton(false) }
    }

    private val dateTextView: TextView get() = binding.dateTextView
    private val timeTextView: TextView get() = binding.timeTextView
    private val editImageTextActionButton: ImageTextActionButton get() = binding.editImageTextActionButton
    private val handItToMeSwitch: SwitchCompat get() = binding.handItToMeSwitch
    private val leaveItAtMyDoorSwitch: SwitchCompat get() = binding.leaveItAtMyDoorSwitch

    var onEditClick: (() -> Unit)? = null
    /**
     * Receives true when leave-at-door is checked; it also fires from updateView, because setting
     * isChecked there triggers the listeners when the state changes.
     */
    var onValueChange: ((isAllowUnattendedDelivery: Boolean) -> Unit)? = null

    /**
     * function for update view.
     * @param selectedModel is time range selected model
     */
    fun updateView(selectedModel: TimeRangeSelectedModel?, isAllowUnattendedDelivery: Boolean) {
        // A null model or date gives empty text.
        dateTextView.text = selectedModel?.date?.toString(EnumDateFormat.formate6, false) ?: ""
        timeTextView.text = selectedModel?.timeDisplay ?: ""

        leaveItAtMyDoorSwitch.isChecked = isAllowUnattendedDelivery
        handItToMeSwitch.isChecked = !isAllowUnattendedDelivery
    }

    /**
     * function which handles a switch value change.
     * @param [sender] is object of switchCompat
     */
    private fun switchValueChanged(sender: SwitchCompat?) {
        if (handItToMeSwitch == sender) {
            // Setting the partner switch fires its own listener, which sets this switch to the
            // value it already holds, so no further event follows; e.g. checking hand-it-to-me
            // while leave-at-door is on turns leave-at-door off, and onValueChange(false) is
            // invoked once from each listener.
            leaveItAtMyDoorSwitch.isChecked = !handItToMeSwitch.isChecked
        } else if (leaveItAtMyDoorSwitch == sender) {
            handItToMeSwitch.isChecked = !leaveItAtMyDoorSwitch.isChecked
        }

        onValueChange?.invoke(leaveItAtMyDoorSwitch.isChecked)
    }
}
