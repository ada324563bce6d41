/*
 * Shows deals in a grid page, one grid cell per deal. The init block inflates and adds the layout,
 * sizes it to this view, and installs an ItemDealsPageAdapter that starts with no deals.
 * updateView must then be called to set the column count, the cell spacing and the deals. Taps on
 * a deal's apply action go to onApplyDealClick.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_deals_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutItemDealsPageViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ItemDealsPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutItemDealsPageViewBinding

    var onApplyDealClick: ((deal: Deal) -> Unit)? = null

    /**
     * Holds the decoration added by the last updateView so the next call can remove it first;
     * without this, repeated calls would stack spacing on every cell.
     */
    private var marginDecoration: RecyclerMarginItemDecoration? = null

    private val itemDealsRecyclerView: RecyclerView
        get() = binding.itemDealsRecyclerView

    init {
        binding = LayoutItemDealsPageViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val set = ConstraintSet()
        set.match(binding.root, this)

        // The lambda reads onApplyDealClick when a deal is clicked, not when the adapter is built,
        // so the callback may be assigned after construction.
        itemDealsRecyclerView.adapter = ItemDealsPageAdapter(emptyList()) { deal ->
            this.onApplyDealClick?.invoke(deal)
        }

    }

    fun updateView(deals: List<Deal>, itemPerRow: Int) {
        // A new GridLayoutManager is built on each call so the column count follows itemPerRow;
        // GridLayoutManager rejects a span count below 1.
        itemDealsRecyclerView.layoutManager = GridLayoutManager(context, itemPerRow, RecyclerView.VERTICAL, false)

        // Adding some margin to the grid
        val margin = if (itemPerRow <= 1) 0.0 else 12.0
        // Example: itemPerRow 1 gives 0 dp and so an all-zero Rect, while itemPerRow 2 gives 12 dp
        // converted to pixels on the left and right of each cell.
        val gridSpacing = MSResources.dpToPx(margin).toInt()
        val rect: Rect = if (itemPerRow > 1) {
            Rect(gridSpacing, 0, gridSpacing, 0)
        } else {
            Rect(0, 0, gridSpacing, 0)
        }
        marginDecoration?.let { itemDealsRecyclerView.removeItemDecoration(it) }
        val decoration = RecyclerMarginItemDecoration(rect, itemPerRow, true)
        marginDecoration = decoration
        itemDealsRecyclerView.addItemDecoration(decoration)

        // Set the deals
        (itemDealsRecyclerView.adapter as? ItemDealsPageAdapter)?.updateData(deals)

    }

}
