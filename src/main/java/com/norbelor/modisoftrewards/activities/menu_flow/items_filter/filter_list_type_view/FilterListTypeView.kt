/*
 * Hosts a RecyclerView that lays out one filter type's options in a grid, with one column on
 * phones and two elsewhere. The init block does the layout setup once: it inflates the layout,
 * constrains it to fill this view, and sets padding and the grid layout manager. After that,
 * updateView only swaps in a new FilterListTypeAdapter, so it can be called again for another
 * filter type without redoing the setup.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter.filter_list_type_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.AppliedFilterDetail
import com.norbelor.modisoftrewards.activities.menu_flow.stores.StoresAdapter
import com.norbelor.modisoftrewards.databinding.LayoutFilterListTypeViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.FilterType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class FilterListTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Reads through binding on each access, so it can only be used after init has assigned
     * binding.
     */
    private val filterListTypeRecyclerView: RecyclerView
        get() = binding.filterListTypeRecyclerView

    private lateinit var binding: LayoutFilterListTypeViewBinding

    init {
        // Inflated without attaching, so it can be added explicitly next and then constrained to
        // match this view.
        binding = LayoutFilterListTypeViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )

        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        // The margin is 5 on phones and 15 otherwise, and the same value is passed twice to the
        // project's updatePadding extension.
        val gridMargin = if (MSResources.isPhone()) 5 else 15
        filterListTypeRecyclerView.updatePadding(null, gridMargin, null, gridMargin, true)

        // Lets rows scroll through the padded area instead of being clipped at the padding edge.
        filterListTypeRecyclerView.clipToPadding = false

        val itemsPerRow = if (MSResources.isPhone()) 1 else 2

        val gridLayoutManager = GridLayoutManager(context, itemsPerRow, GridLayoutManager.VERTICAL, false)

        // items of view type 1 span the whole row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Only a StoresAdapter that reports view type 1 gets the full itemsPerRow span (2
                // off phones). Any other adapter, or none, gives every position a span of 1.
                val storesAdapter = filterListTypeRecyclerView.adapter as? StoresAdapter

                if (storesAdapter?.getItemViewType(position) == 1) {
                    return itemsPerRow
                }

                return 1
            }
        }

        filterListTypeRecyclerView.layoutManager = gridLayoutManager
    }

    /**
     * Builds a new adapter on each call, so the whole list is rebound for the given filter type
     * and selection holder.
     */
    fun updateView(filterType: FilterType, appliedFilterDetail: AppliedFilterDetail) {

        filterListTypeRecyclerView.adapter =
            FilterListTypeAdapter(filterType, appliedFilterDetail)
    }
}
