/*
 * Hosts a horizontal RecyclerView of categories inside a LinearLayout and reports the chosen
 * category id through onCategorySelected. init creates the adapter with no rows. refreshView then
 * fills it, settles the selection, scrolls to that row and reports it. Row taps report through the
 * adapter's callback. onCategorySelected must be set before refreshView is called, or the initial
 * selection goes unreported.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_products.categories_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutCategoriesViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Category

class CategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    var onCategorySelected: ((categoryId: Long) -> Unit)? = null
    /**
     * The root is inflated without being attached, so init can add it explicitly.
     */
    private var binding = LayoutCategoriesViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val categoriesRecyclerView: RecyclerView
        get() = binding.categoriesRecyclerView
    init {
        addView(binding.root)

        ConstraintSet().match(this.binding.root, this)

        this.categoriesRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        // The adapter starts empty with selection 0L until refreshView supplies data.
        this.categoriesRecyclerView.adapter = CategoriesAdapter(emptyList(), 0L) {
            this.onCategorySelected?.invoke(it.id)
        }
    }

    fun refreshView(categories: List<Category>, selectedCategoryId: Long) {
        (categoriesRecyclerView.adapter as? CategoriesAdapter)?.let { adapter ->
            // Falls back to the first category when the requested one is absent; 0 means none.
            val categoryId = (categories.firstOrNull { it.id == selectedCategoryId } ?: categories.firstOrNull())?.id ?: 0L
            adapter.updateCategories(categories, categoryId)
            // For example, ids 5 and 7 with a requested id of 9 resolve to 5, which is scrolled to
            // at index 0 and reported. An empty list yields 0L, and nothing is reported.
            if (categoryId != 0L) {
                val selectedCategoryIndex = categories.indexOfFirst { it.id == categoryId }

                if (selectedCategoryIndex != -1) {
                    this.categoriesRecyclerView.layoutManager?.scrollToPosition(selectedCategoryIndex)
                }
                this.onCategorySelected?.invoke(categoryId)
            }

        }
    }
}
