/*
 * Feeds a RecyclerView with one ItemListItemView per item in a sub-category response. Each row's
 * click, quantity, promotion and loyalty events go to the callbacks passed in. The response sits
 * in a mutable field that updateResponse replaces before forcing a full rebind. Each bind then
 * reads the item at its position along with that item's cart quantity.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_list_item_view.ItemListItemView
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.SubCategoryItemsResponse

/**
 * A null response, or one whose items are null, gives zero rows, and bind then does nothing.
 */
class SubCategoryDetailSubCategoryItemsAdapter(
    var subCategoryItemsResponse: SubCategoryItemsResponse?,
    private val onItemClick: (item: Item) -> Unit,
    private val onItemQtyChange: (item: Item, qty: Long) -> Unit,
    private val onPromotionClick: (item: Item) -> Unit,
    private val onLoyaltyClick: (item: Item) -> Unit
) : RecyclerView.Adapter<SubCategoryDetailSubCategoryItemsAdapter.SubCategoryDetailSubCategoryItemsViewHolder>() {

    /**
     * Replaces the response and redraws every row, with no per-item diff.
     */
    fun updateResponse(subCategoryItemsResponse: SubCategoryItemsResponse?) {
        this.subCategoryItemsResponse = subCategoryItemsResponse
        reloadList()
    }

    fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryDetailSubCategoryItemsAdapter.SubCategoryDetailSubCategoryItemsViewHolder {
        return SubCategoryDetailSubCategoryItemsViewHolder(
            ItemListItemView(parent.context)
        )
    }

    override fun onBindViewHolder(holder: SubCategoryDetailSubCategoryItemsAdapter.SubCategoryDetailSubCategoryItemsViewHolder, position: Int) {
        // Every listener looks up the item by the position given to this bind, so a row reports
        // that item until it is bound again.
        subCategoryItemsResponse?.let { response ->
            (holder.itemView as? ItemListItemView)?.setOnItemClick {
                onItemClick(response.items!![position])
            }
            (holder.itemView as? ItemListItemView)?.setOnItemQtyChange { qty: Long ->
                onItemQtyChange(response.items!![position], qty)
            }
            (holder.itemView as? ItemListItemView)?.setOnPromotionClick {
                onPromotionClick(response.items!![position])
            }
            (holder.itemView as? ItemListItemView)?.setOnLoyaltyClick {
                onLoyaltyClick(response.items!![position])
            }
            holder.bindItems(response.items!![position], response.cartItemQtyInfo)
        }
    }

    override fun getItemCount() = subCategoryItemsResponse?.items?.count() ?: 0

    class SubCategoryDetailSubCategoryItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The quantity shown comes from the cart map keyed by itemKey, or 0 when the key is
         * absent. With {5→2}, the item with key 5 shows 2 and any other item shows 0.
         */
        fun bindItems(item: Item, cartItemQtyInfo: Map<Long, Long>) {
            (itemView as? ItemListItemView)?.loadData(item, cartItemQtyInfo[item.itemKey] ?: 0)
        }

    }

}
