/*
 * Shows deals as swipeable pages, with a tab strip linked to the pager. The init block uses 1
 * column per page on phones and 2 otherwise, and builds an ItemDealsAdapter that starts empty. The
 * adapter's apply taps are forwarded to onApplyDealClick, which is read at click time. loadDeals
 * can be called again at any time to replace the deals.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.norbelor.modisoftrewards.databinding.LayoutItemDealsViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ItemDealsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutItemDealsViewBinding

    var onApplyDealClick: ((deal: Deal) -> Unit)? = null

    private val itemDealsViewPager: ViewPager
        get() = binding.itemDealsViewPager

    private val itemDealsTabLayout: TabLayout
        get() = binding.itemDealsTabLayout

    init {
        binding = LayoutItemDealsViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val set = ConstraintSet()
        set.match(binding.root, this)

        val itemPerRow = if (MSResources.isPhone()) 1 else 2
        itemDealsViewPager.adapter = ItemDealsAdapter(context, emptyList(), itemPerRow) { deal ->
            this.onApplyDealClick?.invoke(deal)
        }

        // Passing true keeps the tabs in step when the adapter's data changes, so the tabs follow
        // the pages after updateDeals.
        itemDealsTabLayout.setupWithViewPager(itemDealsViewPager, true)

    }

    /**
     * An empty list hides the tab strip. If the pager's adapter is not an ItemDealsAdapter, the
     * deals are ignored because of the safe cast.
     */
    fun loadDeals(deals: List<Deal>) {
        //Show hide the tab based on the available deals
        itemDealsTabLayout.setGoneState(deals.isEmpty())
        // Set the deals
        (itemDealsViewPager.adapter as? ItemDealsAdapter)?.updateDeals(deals)
    }

}
