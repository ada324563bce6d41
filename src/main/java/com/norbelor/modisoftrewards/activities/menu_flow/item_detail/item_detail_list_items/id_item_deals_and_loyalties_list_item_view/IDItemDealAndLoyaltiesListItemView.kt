/*
 * Shows an item's promo or combo deals and its loyalty deals as two stacked sections, and hides a
 * section when its list is empty. The host assigns the two click callbacks and calls updateView
 * with an Item each time the row is bound. Clicks inside the sections are passed outward through
 * those callbacks. The gap above the loyalty section depends on the device type and on whether the
 * deals section is showing.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_deals_and_loyalties_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutIdItemDealsAndLoyaltiesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.module.msresources.MSResources

class IDItemDealAndLoyaltiesListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ) : LinearLayout(context, attrs, defStyleAttr) {

        /**
         * The callback is read at click time, so it can be assigned or replaced after
         * construction; while it is null, deal taps are ignored.
         */
        var onApplyDealClick: ((Deal) -> Unit)? = null
        var onLoyaltyPointsClick: (() -> Unit)? = null

        private val binding =
            LayoutIdItemDealsAndLoyaltiesListItemViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
                )
        private val itemDealsView get() = binding.itemDealsView
        private val loyaltiesView get() = binding.loyaltiesView

        init {
            // The binding was inflated with attachToParent set to false, so its root has to be
            // added here by hand.
            addView(binding.root)

            // Constraints
            ConstraintSet().apply {
                match(view = binding.root, parentView = this@IDItemDealAndLoyaltiesListItemView)
            }

            // Inside this lambda, this refers to the outer view, so the inner deals view's click
            // goes to the host's callback rather than back to itself.
            itemDealsView.onApplyDealClick = { deal ->
                this.onApplyDealClick?.invoke(deal)
            }
            loyaltiesView.setOnClickListener {
                this.onLoyaltyPointsClick?.invoke()
            }
        }

        fun updateView(item: Item) {
            itemDealsView.loadDeals(deals = item.promoOrComboDeals)
            itemDealsView.setGoneState(item.promoOrComboDeals.isEmpty())
            loyaltiesView.setGoneState(item.loyaltyDeals.isEmpty())
            // The default gap is 20dp on a phone and 40dp otherwise. When the deals section is
            // hidden and the loyalty section is shown, the gap drops to 0dp on a phone or 15dp
            // otherwise; for example, a phone item with only loyalty deals gets no gap.
            var topMarginDP = if (MSResources.isPhone) 20.0 else 40.0
            // This check reads the visibility left by the two setGoneState calls above, so those
            // calls must run first.
            if (itemDealsView.visibility != View.VISIBLE && loyaltiesView.visibility == View.VISIBLE) {
                topMarginDP = if (MSResources.isPhone) 0.0 else 15.0
            }
            (loyaltiesView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                topMargin = MSResources.dpToPx(topMarginDP).toInt()
            }
        }
}
