/*
 * Shows a horizontal-width list of menu items, each drawn by an ItemListItemView with its cart
 * quantity, and passes clicks, quantity changes, promotion and loyalty taps back to the caller as
 * the tapped Item. The caller supplies the item list and a map from item key to quantity in the
 * cart. updateItems swaps both together and redraws every row.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.item_list_item_view.ItemListItemView
import com.norbelor.modisoftrewards.model.Item

class CategoryDetailSubCategoryItemsAdapter(
    var items: List<Item>,
    var itemWidth: Int,
    var cartItemQtyInfo: Map<Long, Long>,
    private val onItemClick: (Item) -> Unit,
    private val onItemQtyChange: (Item, Long) -> Unit,
    private val onPromotionClick: (Item) -> Unit,
    private val onLoyaltyClick: (Item) -> Unit
) : RecyclerView.Adapter<CategoryDetailSubCategoryItemsAdapter.CategoryDetailSubCategoryItemsViewHolder>() {

    /**
     * Replaces the list and the quantity map together, so a row never pairs new items with old
     * quantities.
     */
    fun updateItems(items: List<Item>, cartItemQtyInfo: Map<Long, Long>) {
        this.items = items
        this.cartItemQtyInfo = cartItemQtyInfo
        reloadList()
    }

    private fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryDetailSubCategoryItemsViewHolder {
        return CategoryDetailSubCategoryItemsViewHolder(
            ItemListItemView(parent.context).apply {
                // Width is fixed when the row is created, so a later change to itemWidth only
                // affects rows created after it.
                layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    class CategoryDetailSubCategoryItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * An item whose key is missing from the map is shown with quantity 0.
         */
        fun bindItems(item: Item, cartItemQtyInfo: Map<Long, Long>) {
            (itemView as? ItemListItemView)?.loadData(item, cartItemQtyInfo[item.itemKey] ?: 0L)
        }
    }

    override fun onBindViewHolder(holder: CategoryDetailSubCategoryItemsViewHolder, position: Int) {
        (holder.itemView as? ItemListItemView)?.setOnItemClick(fun() {
            onItemClick(items[position])
        })
        (holder.itemView as? ItemListItemView)?.setOnItemQtyChange(fun(qty: Long) {
            onItemQtyChange(items[position], qty)
        })
        (holder.itemView as? ItemListItemView)?.setOnPromotionClick(fun() {
            onPromotionClick(items[position])
        })
        (holder.itemView as? ItemListItemView)?.setOnLoyaltyClick(fun() {
            onLoyaltyClick(items[position])
        })

        holder.bindItems(items[position], cartItemQtyInfo)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
