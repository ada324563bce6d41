/*
 * Lists the stores from a nearby-stores response, one StoreListItemView per store. Binding reads
 * the store at the row's position from the current response and sets two actions. A row click
 * passes that store to onStoreSelected. The direction button opens the stores map screen, but only
 * when the row's context is a BaseActivity. itemsPerRow goes to each row's refreshView as given,
 * and updateNearByStoresResponse rebinds every row.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.activities.dashboard.store_list_view.StoreListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.stores.stores_header_view.group_categories_view.GroupCategoriesView
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewActivity
import com.norbelor.modisoftrewards.model.NearByStoresResponse
import com.norbelor.modisoftrewards.model.Store

class StoresAdapter(var nearByStoresResponse: NearByStoresResponse?,
                    val itemsPerRow: Int,
                    private val onStoreSelected:(selectedStore: Store) -> Unit
) : RecyclerView.Adapter<StoresAdapter.StoresViewHolder>() {

    fun updateNearByStoresResponse(nearByStoresResponse: NearByStoresResponse?) {
        this.nearByStoresResponse = nearByStoresResponse
        reloadList()
    }
    private fun reloadList() {
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null response gives 0 rows, so an adapter built before any data arrives shows an empty
        // list.
        return (nearByStoresResponse?.stores?.size)?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoresViewHolder {
        val storesViewHolder = if (viewType == 1) {
            val v = GroupCategoriesView(parent.context)
            StoresViewHolder(
                v
            )
        } else {
            val v = StoreListItemView(parent.context)
            StoresViewHolder(
                v
            )
        }
        return storesViewHolder
    }

    override fun onBindViewHolder(holder: StoresViewHolder, position: Int) {
        // Both click handlers capture this response, not the field, so they look up the store in
        // the response that was current when the row was bound.
        nearByStoresResponse?.let { nearByStoresResponse ->
            (holder.itemView as? StoreListItemView)?.setOnClickListener {
                onStoreSelected(nearByStoresResponse.stores[position])
            }
            (holder.itemView as? StoreListItemView)?.onGetDirectionClicked = {
                val act = holder.itemView.context as? BaseActivity
                act?.let { act ->
                    CustomMapViewActivity.showStoresMapScreen(
                        act,
                        nearByStoresResponse.stores[position]
                    )
                }
            }
            holder.bindItems(
                nearByStoresResponse.stores[position],
                itemsPerRow
            )
        }
    }

    class StoresViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The two false arguments are passed to StoreListItemView.refreshView unchanged for every
         * store row.
         */
        fun bindItems(store: Store, itemsPerRow: Int) {
            (itemView as? StoreListItemView)?.refreshView(store, itemsPerRow, false, false)
        }
    }
}
