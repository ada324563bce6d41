/*
 * Builds the tip selector for the confirm-order screen from the view model's cart. It shows "%" or
 * "$" and a segmented button group with one equal-width button per tipAmountDetails entry. Each
 * updateView call removes the previous group and builds a new one inside
 * segmentedButtonGroupBackView. It then selects vm.currentSelectedIndex. Later position changes
 * are passed to onTipSelected.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_tip_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.ConfirmOrderViewModel
import com.norbelor.modisoftrewards.databinding.LayoutCoTipListItemViewBinding
import com.norbelor.modisoftrewards.extensions.MSSegmentedControlTheme
import com.norbelor.modisoftrewards.extensions.applyTheme
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.module.msresources.MSResources

class COTipListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var binding: LayoutCoTipListItemViewBinding = LayoutCoTipListItemViewBinding.inflate(
        LayoutInflater.from(context), this, false)

    private val tipTypeSignTextView get() = binding.tipTypeSignTextView
    private val segmentedButtonGroupBackView get() = binding.segmentedButtonGroupBackView

    /**
     * Receives the newly selected button position. It is read when the change happens, so it can
     * be assigned before or after updateView.
     */
    var onTipSelected: ((Int) -> Unit)? = null

    /**
     * Holds the group from the last updateView call so that the next call can detach it; it is
     * null before the first call.
     */
    private var segmentedButtonGroup: SegmentedButtonGroup? = null

    init {
        addView(binding.root)
        ConstraintSet().apply { match(binding.root, this@COTipListItemView) }
    }

    fun updateView(vm: ConfirmOrderViewModel) {
        // Without a cart there are no tip entries, so the group has no buttons. The flag defaults
        // to false, which shows "$".
        val tipAmountDetails = vm.rewardCartModel?.tipAmountDetails ?: listOf()
        val tipInPercent = vm.rewardCartModel?.isTipInPercent ?: false

        tipTypeSignTextView.text = if (tipInPercent) "%" else "$"

        val buttons = tipAmountDetails.map { getSegment(it.text) }

        // Removing the old group first keeps repeated updates from stacking several groups in the
        // back view.
        segmentedButtonGroup?.let { segmentedButtonGroupBackView.removeView(it) }
        segmentedButtonGroup = null

        segmentedButtonGroup = getSegmentGroup().apply {
            buttons.forEach { addView(it) }
            applyTheme(context, MSSegmentedControlTheme.First, buttons)
            // The initial position is set before the listener is attached, so this selection never
            // reaches onTipSelected.
            setPosition(vm.currentSelectedIndex, false)
            setOnPositionChangedListener { onTipSelected?.invoke(it) }
        }
    }

    private fun getSegmentGroup(): SegmentedButtonGroup {
        return SegmentedButtonGroup(context).apply {
            setRipple(false)
            setRadius(MSResources.dpToPx(28.0).toInt())
            setSelectedButtonRadius(MSResources.dpToPx(28.0).toInt())
            setSelectionAnimationDuration(300)

            // The group must be added to its parent before layoutParams is touched. Until then,
            // layoutParams would be null.
            segmentedButtonGroupBackView.addView(this)
            layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            requestLayout()
        }
    }

    private fun getSegment(text: String?): SegmentedButton {
        // Buttons are 32 dp tall on a phone and 40 dp otherwise.
        val buttonHeight = MSResources.dpToPx(if (MSResources.isPhone()) 32.0 else 40.0).toInt()
        return SegmentedButton(context).apply {
            setText(text)
            updatePadding(6, 6, 6, 6, true)
            // Zero width with weight 1 makes the buttons split the group's width evenly; for
            // example, three tips get a third each.
            layoutParams = LinearLayout.LayoutParams(0, buttonHeight, 1.0f)
        }
    }
}
