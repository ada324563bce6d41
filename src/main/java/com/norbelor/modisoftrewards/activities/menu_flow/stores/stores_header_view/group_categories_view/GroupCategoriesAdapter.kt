/*
 * Shows group categories as rows with an image and a name, where any number of rows can be
 * selected; the selection is kept as a list of ids. A tap only reports the category through
 * rowCallback, and the adapter never changes its own selection. The caller must pass a new id list
 * to updateSelectedGroupCategories for the row colors to change. Both update methods rebind every
 * row through notifyDataSetChanged.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores.stores_header_view.group_categories_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutGroupCategoriesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.screenBgColorSecond
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.model.GroupCategory

class GroupCategoriesAdapter(
    var groupCategories: List<GroupCategory>,
    var selectedGroupCategories: List<Long>,
    val rowCallback: (GroupCategory) -> Unit
) :
    RecyclerView.Adapter<GroupCategoriesAdapter.GroupCategoriesViewHolder>() {

    class GroupCategoriesViewHolder(private val binding: LayoutGroupCategoriesListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A row counts as selected when its id appears in the list, and duplicate ids have no
         * extra effect. Selected rows get the primary card color and the primary text color;
         * others get the second screen background and the default text color.
         */
        fun bindItems(groupCategory: GroupCategory, selectedGroupCategories: List<Long>) {
            binding.groupCategoryCustomImageView.loadImageFromServer(groupCategory.groupCategoryImageUrl)
            binding.groupCategoryNameTextView.text = groupCategory.name

            val isSelected = selectedGroupCategories.contains(groupCategory.id)

            binding.backView.setCardBackgroundColor(
                if (isSelected) itemView.context.themePrimaryColor() else itemView.context.screenBgColorSecond()
            )

            binding.groupCategoryNameTextView.setTextColor(
                if (isSelected) itemView.context.themePrimaryTextColor() else itemView.context.textColor()
            )
        }

    }

    fun updateSelectedGroupCategories(selectedGroupCategories: List<Long>) {
        this.selectedGroupCategories = selectedGroupCategories
        reloadList()
    }

    /**
     * Replaces items and selection together, so one rebind styles the new items against the new
     * ids.
     */
    fun updateGroupCategories(groupCategories: List<GroupCategory>, selectedGroupCategories: List<Long>) {
        this.groupCategories = groupCategories
        this.selectedGroupCategories = selectedGroupCategories
        reloadList()
    }

    private fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupCategoriesViewHolder {
        return GroupCategoriesViewHolder(
            LayoutGroupCategoriesListItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: GroupCategoriesViewHolder, position: Int) {
        // Unlike in the order types list, a tap here does not change selectedGroupCategories.
        holder.itemView.setOnClickListener {
            rowCallback(groupCategories[position])
        }

        holder.bindItems(groupCategories[position], selectedGroupCategories)
    }

    override fun getItemCount(): Int {
        return groupCategories.size
    }
}
