/*
 * Shows stores in a RecyclerView, one row per Store, and reports taps back through rowCallback.
 * The caller creates it with an initial list and later replaces the whole list with updateStores,
 * which forces a full rebind. Each bind sets the row's click listener and fills in name, address
 * and, only for single-store entries, the balance text.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.select_store_to_redeem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSelectStoreToRedeemListItemViewBinding
import com.norbelor.modisoftrewards.model.Store

class SelectStoreToRedeemAdapter(
    var stores: List<Store>,
    val rowCallback: (Store) -> Unit
) : RecyclerView.Adapter<SelectStoreToRedeemAdapter.SelectStoreToRedeemViewHolder>() {

    override fun getItemCount(): Int = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectStoreToRedeemViewHolder {
        val binding = LayoutSelectStoreToRedeemListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SelectStoreToRedeemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectStoreToRedeemViewHolder, position: Int) {
        // The listener captures the position at bind time; updateStores notifies a full data-set
        // change, so rows are rebound and listeners reset whenever the list is replaced.
        holder.itemView.setOnClickListener { rowCallback(stores[position]) }
        holder.bindItems(stores[position])
    }

    fun updateStores(newStores: List<Store>) {
        stores = newStores
        notifyDataSetChanged()
    }

    class SelectStoreToRedeemViewHolder(
        private val binding: LayoutSelectStoreToRedeemListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(store: Store) {
            binding.storeNameTextView.text = store.storeName
            binding.storeAddressTextView.text = store.formattedAddress(false)
            // An empty string is set explicitly so a recycled row never keeps a balance from a
            // previously bound store.
            binding.amountTextView.text = if (store.isApplySingleStore) store.rewardsBalanceAmountString() else ""
        }
    }
}
