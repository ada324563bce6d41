/*
 * Shows a category selector as a single row in a RecyclerView. The adapter keeps the category list
 * and the selected ids, and on each bind hands both to one GroupCategoriesView and sets that
 * view's selection callback. A choice made in the view is saved to selectedGroupCategories before
 * it reaches the caller's callback, so a later rebind shows the same choice.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.menu_flow.stores.stores_header_view.group_categories_view.GroupCategoriesView
import com.norbelor.modisoftrewards.model.GroupCategory

class StoreGroupCategoriesAdapter(var  groupCategories: List<GroupCategory>,
                                  var  selectedGroupCategories: List<Long>,
                                        val onGroupCategoriesSelected:(selectedGroupCategories: List<Long>) -> Unit
) : RecyclerView.Adapter<StoreGroupCategoriesAdapter.StoreGroupCategoriesViewHolder>() {

    /**
     * Saves the selection without notifying the RecyclerView, so the row shows it only the next
     * time it is bound, for example after updateGroupCategories.
     */
    fun updateSelectedGroupCategories(selectedGroupCategories: List<Long>) {
        this.selectedGroupCategories = selectedGroupCategories
    }

    fun updateGroupCategories(groupCategories: List<GroupCategory>) {
        this.groupCategories = groupCategories
        reloadList()
    }

    private fun reloadList() {
        this.notifyDataSetChanged()
    }

    // The whole category selector is shown as a single row
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreGroupCategoriesViewHolder {
        val v = GroupCategoriesView(parent.context)
        return StoreGroupCategoriesViewHolder(
            v
        )
    }

    override fun onBindViewHolder(holder: StoreGroupCategoriesViewHolder, position: Int) {
        (holder.itemView as? GroupCategoriesView)?.onGroupCategoriesSelected = {
            selectedGroupCategories = it
            onGroupCategoriesSelected(it)
        }

        holder.bindItems(
            groupCategories,
            selectedGroupCategories
        )
    }

    class StoreGroupCategoriesViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        fun bindItems(groupCategories: List<GroupCategory>,
                      selectedGroupCategories: List<Long>) {
            (itemView as? GroupCategoriesView)?.refreshView(groupCategories, selectedGroupCategories)
        }
    }
}
