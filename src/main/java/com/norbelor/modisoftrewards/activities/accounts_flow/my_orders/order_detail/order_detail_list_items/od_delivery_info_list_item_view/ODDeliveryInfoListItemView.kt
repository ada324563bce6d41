/*
 * Order-detail row that shows the delivery date, the time window, the chosen drop-off option and a
 * track-delivery button. init adds the inflated root and forwards button clicks to
 * onTrackDoordashDeliveryClick. It also posts the button's setup to run after construction.
 * updateView fills the texts from an Order and sets the button's gone state from whether the order
 * is cancelled. It can be called again to refresh a reused row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_delivery_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.image_text_action_button.ImageTextActionButton
import com.norbelor.modisoftrewards.databinding.LayoutOdDeliveryInfoListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderStatusTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ODDeliveryInfoListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutOdDeliveryInfoListItemViewBinding.inflate(LayoutInflater.from(context),this,false)

    private val dateTextView: TextView
        get() = binding.dateTextView

    private val timeTextView: TextView
        get() = binding.timeTextView

    private val deliveryDetailTextView: TextView
        get() = binding.deliveryDetailTextView

    private val trackDoordashDeliveryImageTextActionButton: ImageTextActionButton
        get() = binding.trackDoordashDeliveryImageTextActionButton

    /**
     * Assigned by the owner of the row. While it is null, taps on the track button do nothing.
     */
    var onTrackDoordashDeliveryClick:(() -> Unit)? = null



    init {
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        trackDoordashDeliveryImageTextActionButton.setOnClickListener {
            onTrackDoordashDeliveryClick?.invoke()
        }

        // Posted rather than called directly, so createTrackDoordashDeliveryButton runs on a later
        // main-thread pass after the constructor has finished.
        binding.root.post {
            trackDoordashDeliveryImageTextActionButton.createTrackDoordashDeliveryButton()
        }
    }

    fun updateView(order: Order){

        val allowUnattendedDelivery = order.allowUnattendedDelivery
        val isCancelled = order.getEnumOrderStatusTypeId() == EnumOrderStatusTypeId.Cancelled

        // A null deliveryDate sets empty text, so a reused row never keeps an earlier order's
        // date.
        dateTextView.text = order.deliveryDate?.let {
            it.toString(EnumDateFormat.formate6, false)
        } ?: ""

        timeTextView.text = order.deliveryTimeDisplay
        // The text is the option label, a colon and a space, then one of two strings. The
        // leave-at-door string is used when allowUnattendedDelivery is true, and the hand-it-to-me
        // string otherwise.
        val deliveryOptionText = "${MSResources.string(R.string.option_text)}: ${
            if (allowUnattendedDelivery) MSResources.string(R.string.leave_it_at_my_door_text) else
                MSResources.string(
                    R.string.hand_it_to_me_text
                )
        }"
        // The bold model uses the same label string that starts deliveryOptionText, so only the
        // label is styled.
        val spannableModels = listOf(
            SpannableStringModel(
                MSResources.string(R.string.option_text),
                null,
                MSFont(MSResources.appBoldFontRes()),
            )
        )
        deliveryDetailTextView.text = deliveryOptionText.getSpannableString(models = spannableModels)

        // Passes true only when the status maps to Cancelled. Each call therefore resets the
        // button's gone state from the current order instead of keeping a previous one.
        trackDoordashDeliveryImageTextActionButton.setGoneState(isCancelled)
    }
}
