/*
 * Shows an order type name beside an edit button and reports taps on that button through
 * onEditClick. Construction inflates and attaches the layout and wires the click listener. It also
 * queues the button's own setup with post, so that setup runs only after the constructor has
 * returned.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton
import com.norbelor.modisoftrewards.databinding.LayoutCoOrderTypeViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState

class COOrderTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with attachToRoot false so init can add the root itself. The getters
     * below read through this binding on each access.
     */
    private val binding: LayoutCoOrderTypeViewBinding by lazy { LayoutCoOrderTypeViewBinding.inflate(LayoutInflater.from(context), this, false)}
    private val nameTextView: TextView get() = binding.nameTextView
    private val editImageTextActionButton: ImageTextActionButton get() = binding.editImageTextActionButton
    var onEditClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        editImageTextActionButton.setOnClickListener {
            // onEditClick is read when the tap happens, so a handler assigned later still runs. A
            // null handler means the tap is ignored.
            onEditClick?.invoke()
        }
        // Queued on the view's message loop, so createEditButton runs after the constructor
        // finishes rather than inside it.
        binding.root.post {
            editImageTextActionButton.createEditButton(false)
        }
    }

    fun hideEditButton() {
        editImageTextActionButton.setGoneState(true)
    }

    fun setOrderType(name: String) {
        nameTextView.text = name
    }
}
