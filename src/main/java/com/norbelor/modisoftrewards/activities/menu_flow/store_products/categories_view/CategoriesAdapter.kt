/*
 * Turns a list of categories into RecyclerView rows, marking the row whose id equals
 * selectedCategoryId as selected. A selected row gets bold text and a bottom border state that
 * differs from the other rows. Tapping a row records its id as the selection, hands the category
 * to rowCallback and then rebinds every row. updateCategories replaces the list and the selection
 * together and rebinds in the same way.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_products.categories_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutCategoriesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Category
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CategoriesAdapter(
    var categories: List<Category>,
    var selectedCategoryId: Long,
    val rowCallback: (category: Category) -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoriesViewHolder>() {

    /**
     * An id that matches no category leaves every row drawn as unselected.
     */
    fun updateCategories(categories: List<Category>, selectedCategoryId: Long) {
        this.selectedCategoryId = selectedCategoryId
        this.categories = categories
        this.reloadList()
    }

    private fun reloadList() {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
        val binding = LayoutCategoriesListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        // The listener captures the position at bind time, and each list change triggers a full
        // rebind that attaches fresh listeners.
        holder.itemView.setOnClickListener {
            this.selectedCategoryId = this.categories[position].id
            this.rowCallback(categories[position])
            // A full rebind is needed so the previously selected row also returns to the regular
            // style.
            this.reloadList()
        }
        holder.bindItems(categories[position], this.selectedCategoryId)
    }

    override fun getItemCount() : Int {
        return categories.size
    }

    class CategoriesViewHolder(
        private val binding: LayoutCategoriesListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(category: Category, selectedCategoryId: Long) {
            binding.categoryNameTextView.text = category.name

            binding.categoryNameTextView.setTextAppearance(if (category.id != selectedCategoryId) MSResources.appRegularFontStyle() else MSResources.appBoldFontStyle() )


            // The border state uses the same id comparison as the font style, so the two always
            // agree.
            binding.bottomBorderView.setInvisibleState(category.id != selectedCategoryId)
        }
    }
}
