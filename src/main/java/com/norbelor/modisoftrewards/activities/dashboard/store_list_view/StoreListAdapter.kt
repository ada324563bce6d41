/*
 * RecyclerView adapter that shows each Store in a StoreListItemView. It reports row taps to
 * onStoreSelected and opens the map screen for direction taps. addStores replaces or extends the
 * backing list by page number, and every bind passes itemsPerRow and the hide flags on to the row.
 */
package com.norbelor.modisoftrewards.activities.dashboard.store_list_view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewActivity
import com.norbelor.modisoftrewards.model.Store

class StoreListAdapter(
    var stores: MutableList<Store>,
    private val itemsPerRow: Int,
    var isHideDirectionButton: Boolean,
    var isHideFavoriteButton: Boolean,
    private val onStoreSelected: (Store) -> Unit
) : RecyclerView.Adapter<StoreListAdapter.StoreListViewHolder>() {
    fun addStores(stores: List<Store>, pageNo: Long) {
        // Pages 0 and 1 both start a fresh list, so page 1 replaces the list and page 2 appends to
        // it. toMutableList copies, so the caller's list is never shared.
        if (pageNo == 0L || pageNo == 1L) {
            this.stores = stores.toMutableList()
        } else {
            this.stores.addAll(stores)
        }
        // The whole list is invalidated even when only appending.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreListViewHolder {
        return StoreListViewHolder(
            StoreListItemView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: StoreListViewHolder, position: Int) {
        (holder.itemView as? StoreListItemView)?.setOnClickListener {
            // The click uses the position the row was bound at.
            onStoreSelected(stores[position])
        }
        (holder.itemView as? StoreListItemView)?.onGetDirectionClicked = {
            (holder.itemView.context as? BaseActivity)?.let {
               // This only happens when the row's context is a BaseActivity; otherwise the tap
               // does nothing.
               CustomMapViewActivity.showStoresMapScreen(it, stores[position])
            }
        }
        holder.bindItems(stores[position], itemsPerRow, isHideDirectionButton, isHideFavoriteButton)
    }

    override fun getItemCount() = stores.size

    class StoreListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            data: Store,
            itemsPerRow: Int,
            isHideDirectionButton: Boolean,
            isHideFavoriteButton: Boolean
        ) {
            (itemView as? StoreListItemView)?.refreshView(data, itemsPerRow, isHideDirectionButton, isHideFavoriteButton)
        }
    }

}
