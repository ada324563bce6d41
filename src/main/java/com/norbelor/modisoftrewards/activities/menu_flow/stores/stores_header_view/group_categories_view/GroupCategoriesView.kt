/*
 * A horizontal strip of group categories where at most one category is selected at a time, and the
 * choice is reported to the owner. The init block puts the inflated layout inside this view, sets
 * up the recycler with a horizontal layout and item spacing, and installs an adapter that starts
 * with no rows. Row taps come back through didSelectRow, which works out the new selection, gives
 * it to the adapter and then calls onGroupCategoriesSelected. refreshView passes new categories
 * and a selection to the adapter and does not call the callback itself.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores.stores_header_view.group_categories_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager

import com.norbelor.modisoftrewards.databinding.LayoutGroupCategoriesViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.GroupCategory
import com.norbelor.modisoftrewards.module.msresources.MSResources

class GroupCategoriesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before anything reads groupCategoriesRecyclerView, which reads through this
     * binding on every access.
     */
    private lateinit var binding: LayoutGroupCategoriesViewBinding

    private val groupCategoriesRecyclerView get() = binding.groupCategoriesRecyclerView

    /**
     * Receives either an empty list, meaning the selection was cleared, or a list holding just the
     * tapped category id.
     */
    var onGroupCategoriesSelected: ((List<Long>) -> Unit)? = null

    init {
        // Inflated without attaching to this view so the root can be added explicitly and matched
        // to this view's bounds.
        binding = LayoutGroupCategoriesViewBinding.inflate(LayoutInflater.from(context), this, false).also {
            this.addView(it.root)
            ConstraintSet().apply {
                this.match(it.root, this@GroupCategoriesView)
            }
        }
        this.groupCategoriesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The gap is 2 dp on phones and 5 dp on other devices, converted to whole pixels, and only
        // the right edge of the rect gets it.
        val space = MSResources.dpToPx(if (MSResources.isPhone) 2.0 else 5.0).toInt()
        val rect = Rect(0, 0, space, 0)
        this.groupCategoriesRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(rect, 1, true))
        this.groupCategoriesRecyclerView.adapter = GroupCategoriesAdapter(listOf(), emptyList()) { groupCategory: GroupCategory ->
            this.didSelectRow(groupCategory)
        }
    }

    /**
     * Single selection is decided against the adapter's current selection: if [7] is selected,
     * tapping 7 gives [] and tapping 9 gives [9].
     */
    private fun didSelectRow(groupCategory: GroupCategory) {
        (this.groupCategoriesRecyclerView.adapter as? GroupCategoriesAdapter)?.let { adapter ->
            // Selecting an already selected category clears the selection
            val groupsSelected: MutableList<Long> = if (adapter.selectedGroupCategories.contains(groupCategory.id)) {
                mutableListOf()
            } else {
                mutableListOf<Long>().apply { this.add(groupCategory.id) }
            }
            // The adapter is updated before the listener runs, so the strip already shows the new
            // selection when the owner reacts.
            adapter.updateSelectedGroupCategories(groupsSelected)
            this.onGroupCategoriesSelected?.invoke(groupsSelected)
        }
    }

    fun refreshView(groupCategories: List<GroupCategory>, selectedGroupCategories: List<Long>) {
        (this.groupCategoriesRecyclerView.adapter as? GroupCategoriesAdapter)?.updateGroupCategories(groupCategories, selectedGroupCategories)
    }

}
