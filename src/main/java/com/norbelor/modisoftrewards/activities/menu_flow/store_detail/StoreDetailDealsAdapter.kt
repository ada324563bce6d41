/*
 * Adapter with exactly one row that shows every promo or combo deal of a store inside an item
 * deals view, passing apply-deal taps on to the callback.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutStoreDetailDealsListItemViewBinding
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.Store

class StoreDetailDealsAdapter(var store: Store,private val onApplyDealClick: ((Deal) -> Unit)) : RecyclerView.Adapter<StoreDetailDealsAdapter.StoreDetailDealsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailDealsViewHolder {
        val binding = LayoutStoreDetailDealsListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreDetailDealsViewHolder(binding)
    }

    /**
     * The deal view's apply callback is reassigned on each bind before the deals are loaded.
     */
    override fun onBindViewHolder(holder: StoreDetailDealsViewHolder, position: Int) {
        holder.binding?.itemDealsView?.onApplyDealClick = {
            onApplyDealClick(it)
        }
        holder.bindItems(store)
    }

    /**
     * Always one row; the deals themselves are laid out inside that row's view.
     */
    override fun getItemCount(): Int {
        return 1
    }

    class StoreDetailDealsViewHolder(val binding: LayoutStoreDetailDealsListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
       fun bindItems(store: Store){
           binding.itemDealsView.loadDeals(store.promoOrComboDeals)
       }
    }
}
