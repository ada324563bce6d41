/*
 * Shows sub-sub-categories as a horizontal, scrollable RecyclerView inside a LinearLayout. The
 * constructor inflates the layout, stretches it to fill this view, and sets a horizontal layout
 * manager with a 5 dp left gap per item. doInitialConfig must run before any other call, because
 * it creates the adapter. Until then, subSubCategories does nothing and
 * getSelectedSubSubCategories returns an empty list. Selection events leave through the two
 * nullable callback properties.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.sub_sub_categories_list_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSubSubCategoriesListViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.SubSubCategory
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SubSubCategoriesListView : LinearLayout {

    private lateinit var binding: LayoutSubSubCategoriesListViewBinding

    var onSubSubCategoriesSelect: ((selectedSubSubCategories: List<Long>) -> Unit)? = null
    var onSubSubCategorySelect: ((subSubCategoryKey: Long) -> Unit)? = null

    private val subSubCategoriesRecyclerView
    get() = binding.subSubCategoriesRecyclerView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The binding is inflated without attaching, then added explicitly with addView, so that
        // match can constrain its root against this view.
        binding = LayoutSubSubCategoriesListViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, parentView = this)
        subSubCategoriesRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // 5 dp is converted to pixels and truncated to an Int, and becomes the left inset of each
        // item's margin rect.
        val dm = MSResources.dpToPx(5.0).toInt()
        subSubCategoriesRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(Rect(dm, 0, 0, 0), 1, true))
    }

    fun doInitialConfig(isMultiSelect: Boolean) {
        subSubCategoriesRecyclerView.adapter = SubSubCategoriesListAdapter(
            emptyList(),
            isMultiSelect,
            mutableListOf(),
            { onSubSubCategoriesSelect?.invoke(it) },
            { onSubSubCategorySelect?.invoke(it) }
        )
    }

    fun subSubCategories(subSubCategories: List<SubSubCategory>, selectedSubSubCategories: List<Long>?) {
        (subSubCategoriesRecyclerView.adapter as? SubSubCategoriesListAdapter)?.updateSubSubCategories(subSubCategories, selectedSubSubCategories)
    }

    /**
     * Falls back to an empty list when no adapter of this type is set yet.
     */
    fun getSelectedSubSubCategories(): List<Long> = (subSubCategoriesRecyclerView.adapter as? SubSubCategoriesListAdapter)?.selectedSubSubCategories ?: listOf()
}
