/*
 * Wraps a COPickupInfoView as a confirm-order list item. It forwards the inner view's edit tap to
 * this view's onEditClick, and updateView hands the date and timeDisplay of a
 * TimeRangeSelectedModel down for display.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_pickup_info_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.TimeRangeSelectedModel
import com.norbelor.modisoftrewards.databinding.LayoutCoPickupInfoListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match

class COPickupInfoListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutCoPickupInfoListItemViewBinding by lazy { LayoutCoPickupInfoListItemViewBinding.inflate(LayoutInflater.from(context), this, false)}
    private val coPickupInfoView: COPickupInfoView get() = binding.coPickupInfoView
    var onEditClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        // The forwarding lambda reads onEditClick when tapped, so the handler may be set after
        // construction. If it is unset, the tap has no effect.
        coPickupInfoView.onEditClick = {
            onEditClick?.invoke()
        }
    }

    fun updateView(selectedModel: TimeRangeSelectedModel?) {
        // A null model passes two nulls, and the inner view turns each of them into empty text.
        coPickupInfoView.updateDetail(selectedModel?.date, selectedModel?.timeDisplay)
    }
}
