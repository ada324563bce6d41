/*
 * Shows a pickup date and time with an edit button and reports edit taps through onEditClick.
 * Construction inflates and attaches the layout and wires the click listener. It then posts the
 * button's setup to run after the constructor returns. updateDetail formats the date and copies
 * the time string into their text views.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_pickup_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton
import com.norbelor.modisoftrewards.databinding.LayoutCoPickupInfoViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat

import java.util.Date

class COPickupInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated unattached and added in init, which is its first use, so the layout
     * exists once construction ends.
     */
    private val binding: LayoutCoPickupInfoViewBinding by lazy { LayoutCoPickupInfoViewBinding.inflate(LayoutInflater.from(context), this, false)}
    private val dateTextView: TextView get() = binding.dateTextView
    private val timeTextView: TextView get() = binding.timeTextView
    private val editImageTextActionButton: ImageTextActionButton get() = binding.editImageTextActionButton
    var onEditClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        editImageTextActionButton.setOnClickListener {
            // onEditClick is looked up at tap time, so a handler assigned later still fires.
            onEditClick?.invoke()
        }
        binding.root.post {
            editImageTextActionButton.createEditButton(false)
        }
    }

    fun hideEditButton() {
        editImageTextActionButton.setGoneState(true)
    }

    fun updateDetail(date: Date?, time: String?) {
        // The date is formatted with formate6 through the project's Date.toString extension. A
        // null date yields empty text.
        dateTextView.text = date?.toString(EnumDateFormat.formate6, false) ?: ""
        // A null time writes an empty string, which clears any text left from an earlier call.
        timeTextView.text = time ?: ""
    }
}
