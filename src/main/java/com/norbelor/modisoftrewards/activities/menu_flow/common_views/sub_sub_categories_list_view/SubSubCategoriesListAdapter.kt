/*
 * Adapter for a list of sub-sub-categories that works in one of two modes. In multi-select mode, a
 * tap toggles the row's id in the adapter's own selectedSubSubCategories list, rebinds all rows,
 * and reports the whole list through onSubSubCategoriesSelect. In single-select mode, a tap only
 * reports the id through onSubSubCategorySelect and leaves the selection untouched; the owner then
 * pushes the new selection back through updateSubSubCategories. A row is highlighted whenever its
 * id is in the selected list.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.sub_sub_categories_list_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSubSubCategoriesListListItemViewBinding
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.transparentColor
import com.norbelor.modisoftrewards.model.SubSubCategory

class SubSubCategoriesListAdapter(
    var subSubCategories: List<SubSubCategory>,
    var isMultiSelectFeature: Boolean,
    var selectedSubSubCategories: MutableList<Long>,
    val onSubSubCategoriesSelect: (List<Long>) -> Unit,
    val onSubSubCategorySelect: (Long) -> Unit,
) : RecyclerView.Adapter<SubSubCategoriesListAdapter.SubSubCategoriesListViewHolder>() {



    fun updateSubSubCategories(
        subSubCategories: List<SubSubCategory>,
        selectedSubSubCategories: List<Long>?,
    ) {
        // A null argument keeps the current selection. A non-null list is copied with
        // toMutableList, so later toggles never change the caller's list.
        selectedSubSubCategories?.let { this.selectedSubSubCategories = it.toMutableList() }
        this.subSubCategories = subSubCategories
        reloadList()
    }

    private fun reloadList() {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubSubCategoriesListViewHolder {
        return SubSubCategoriesListViewHolder(
            LayoutSubSubCategoriesListListItemViewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SubSubCategoriesListViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position is captured at bind time. Because every change rebinds all rows, the
            // captured position still matches subSubCategories.
            subSubCategories[position].let {
                if (isMultiSelectFeature) {
                    when {
                        // Toggle: with the selection [4, 7], tapping id 7 leaves [4], and tapping
                        // id 9 gives [4, 9].
                        selectedSubSubCategories.contains(it.id) -> selectedSubSubCategories.remove(
                            it.id
                        )
                        else -> selectedSubSubCategories.add(it.id)
                    }
                    // The rows are rebound first, so the highlight updates even if the callback
                    // does nothing.
                    reloadList()
                    // The callback receives the adapter's own list object, not a copy, so later
                    // toggles show up in any reference the receiver keeps.
                    onSubSubCategoriesSelect(selectedSubSubCategories)
                } else {
                    // The tapped row is not highlighted until the owner passes it back through
                    // updateSubSubCategories.
                    onSubSubCategorySelect(it.id)
                }
            }

        }
        holder.bindItems(
            subSubCategories[position],
            selectedSubSubCategories.contains(subSubCategories[position].id)
        )
    }

    override fun getItemCount(): Int {
        return subSubCategories.size
    }


    class SubSubCategoriesListViewHolder(
        private val binding: LayoutSubSubCategoriesListListItemViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(subSubCategory: SubSubCategory, isSelected: Boolean) {

            binding.orderTypeNameTextView.text = subSubCategory.name

            // Both branches set both colors, so a recycled holder drops the previous row's
            // highlight. This is the same color scheme OrderTypesListAdapter uses.
            if (isSelected) {
                binding.orderTypeNameTextView
                    .setTextColor(itemView.context.themePrimaryTextColor())
                binding.backView.setCardBackgroundColor(
                    itemView.context
                        .themePrimaryColor()
                )
            } else {
                binding.orderTypeNameTextView
                    .setTextColor(itemView.context.themePrimaryColor())
                binding.backView.setCardBackgroundColor(
                    itemView.context
                        .transparentColor()
                )
            }
        }
    }
}
