/*
 * Lists the items of an ItemsSearchResponse as ItemListItemView rows, each showing the quantity
 * already in the cart. Item, quantity, promotion and loyalty taps are forwarded to the four
 * callbacks passed in. The response can be replaced through updateResponse, and both that and
 * reloadList rebind every row through notifyDataSetChanged.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.search_items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_list_item_view.ItemListItemView
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemsSearchResponse

class SearchItemsAdapter(
    var itemsSearchResponse: ItemsSearchResponse?,
    private val onItemClick: ((Item) -> Unit),
    private val onItemQtyChange: ((Item, Long) -> Unit),
    private val onPromotionClick: ((Item) -> Unit),
    private val onLoyaltyClick: ((Item) -> Unit)
) : RecyclerView.Adapter<SearchItemsAdapter.SearchItemsViewHolder>() {

    class SearchItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Cart quantity is looked up by item.itemKey, and an item missing from cartItemQtyInfo
         * shows 0. A view that is not an ItemListItemView is left unbound.
         */
        fun bindItems(item: Item, cartItemQtyInfo: Map<Long, Long>) {
            (itemView as? ItemListItemView)?.loadData(
                item,
                cartItemQtyInfo.get(item.itemKey) ?: 0
            )
        }
    }

    fun updateResponse(itemsSearchResponse: ItemsSearchResponse?) {
        this.itemsSearchResponse = itemsSearchResponse

        reloadList()
    }

    fun reloadList() {
        notifyDataSetChanged()
    }

    // ---------------------------------------------------------------------------------------------------------------
    // superclass overrides
    // ---------------------------------------------------------------------------------------------------------------

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemsViewHolder {
        // Every row is a new ItemListItemView built in code, and there is a single view type.
        return SearchItemsViewHolder(ItemListItemView(parent.context))
    }

    override fun onBindViewHolder(holder: SearchItemsViewHolder, position: Int) {
        // Returns without binding when there is no response; getItemCount already reports 0 in
        // that case.
        val safeItemsSearchResponse = itemsSearchResponse ?: return

        (holder.itemView as? ItemListItemView)?.setOnItemClick {
            onItemClick(safeItemsSearchResponse.items[position])
        }

        (holder.itemView as? ItemListItemView)?.setOnItemQtyChange { qty ->
            onItemQtyChange(safeItemsSearchResponse.items[position], qty)
        }

        (holder.itemView as? ItemListItemView)?.setOnPromotionClick {
            onPromotionClick(safeItemsSearchResponse.items[position])
        }

        (holder.itemView as? ItemListItemView)?.setOnLoyaltyClick {
            onLoyaltyClick(safeItemsSearchResponse.items[position])
        }

        holder.bindItems(safeItemsSearchResponse.items[position], safeItemsSearchResponse.cartItemQtyInfo)
    }

    /**
     * A null response and a null items list both count as empty.
     */
    override fun getItemCount(): Int {
        return itemsSearchResponse?.items?.size ?: 0
    }
}
