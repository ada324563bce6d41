/*
 * Drives the item detail screen's list, where each entry of listData is a cell type that picks a
 * dedicated custom row view. getItemViewType turns the cell type into its int value, and
 * onCreateViewHolder turns that int back into a view. onBindViewHolder pushes the item, the cart
 * quantity and the added modifiers into the row, then rewires the row's callbacks to the
 * constructor lambdas. While item is null the list has no rows. The properties are public vars
 * whose setters do not notify, so callers must call reloadList after changing item, cartItem or
 * addedModifiers; updateListData already does this for listData.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_deals_and_loyalties_list_item_view.IDItemDealAndLoyaltiesListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_desc_list_item_view.IDItemDescListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_info_and_image_list_item_view.IDItemInfoAndImageListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_ingredients_list_item_view.IDItemIngredientsListItemView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_nutrition_list_item_view.IDItemNutritionListItemView
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.Item

class ItemDetailAdapter(
    var item: Item?,
    var cartItem: CartItem?,
    var listData: List<EnumIDCellType>,
    var addedModifiers: Map<Long, Long>,
    private val onItemQtyChange: (Item, Long) -> Unit,
    private val onModifierQtyChange: (Item, Long) -> Unit,
    private val onApplyDealClick: (Item, Deal) -> Unit,
    private val onLoyaltyPointsClick: (Item) -> Unit,
) : RecyclerView.Adapter<ItemDetailAdapter.ItemDetailViewHolder>() {

    class ItemDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each safe cast matches at most one row class and every other cast is skipped, so a plain
         * fallback View receives no data. The description view gets the cell type because it
         * serves two different cell types.
         */
        fun bindItems(item: Item, enumIDCellType: EnumIDCellType, currentQty: Long, addedModifiers: Map<Long, Long>) {
            (itemView as? IDItemInfoAndImageListItemView)?.updateView(item, currentQty)
            (itemView as? IDItemDescListItemView)?.updateView(item, enumIDCellType)
            (itemView as? IDItemNutritionListItemView)?.updateView(item)
            (itemView as? IDItemIngredientsListItemView)?.updateView(
                item,
                addedModifiers
            )
            (itemView as? IDItemDealAndLoyaltiesListItemView)?.updateView(item)
        }

    }

     fun updateListData(listData: List<EnumIDCellType>) {
        this.listData = listData
        reloadList()
    }

    fun reloadList() {
        // Rebinds every visible row, which makes each one pick up the current item, quantity and
        // modifiers.
        notifyDataSetChanged()
    }

    /**
     * Reads the quantity from the cart item and falls back to 0 when no cart item is set.
     */
    private val currentQty: Long
        get() = cartItem?.quantity ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemDetailViewHolder {
        val view = when (viewType) {
            EnumIDCellType.ItemInfoAndImage.value -> IDItemInfoAndImageListItemView(parent.context)
            EnumIDCellType.ItemIngredients.value -> IDItemIngredientsListItemView(parent.context)
            EnumIDCellType.ItemDetailDesc.value -> IDItemDescListItemView(parent.context)
            // Reuses the description view for the ingredients description; bindItems passes the
            // cell type so the view can tell the two cases apart.
            EnumIDCellType.ItemIngredientsDesc.value -> IDItemDescListItemView(parent.context)
            EnumIDCellType.ItemNutritions.value -> IDItemNutritionListItemView(parent.context)
            EnumIDCellType.ItemDealsAndLoyalties.value -> IDItemDealAndLoyaltiesListItemView(parent.context)
            else ->  View(parent.context)
        }
        // The custom views are built without a parent, so they are given full width and
        // wrap-content height here.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ItemDetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemDetailViewHolder, position: Int) {
        // Nothing is bound without an item, which matches getItemCount reporting 0 rows in that
        // case. Callbacks are reassigned on every bind so that recycled views capture the current
        // item. The modifier callback forwards the modifier item supplied by the view, not the
        // item being shown.
        val currentItem = item ?: return
        holder.bindItems(currentItem, listData[position], currentQty, addedModifiers)
        (holder.itemView as? IDItemInfoAndImageListItemView)?.onItemQtyChange = {
            onItemQtyChange.invoke(currentItem, it)
        }
        (holder.itemView as? IDItemIngredientsListItemView)?.onModifierQtyChange = { modifier, qty ->
            onModifierQtyChange.invoke(modifier, qty)
        }
        (holder.itemView as? IDItemDealAndLoyaltiesListItemView)?.onApplyDealClick = {
            onApplyDealClick.invoke(currentItem, it)
        }
        (holder.itemView as? IDItemDealAndLoyaltiesListItemView)?.onLoyaltyPointsClick = {
            onLoyaltyPointsClick.invoke(currentItem)
        }
    }

    override fun getItemCount(): Int {
        // With no item the list is empty no matter how many cell types listData holds.
        if (item == null) {
            return 0
        }
        return listData.size
    }

    /**
     * Returns the cell type's int value; onCreateViewHolder maps that value back to a row view.
     */
    override fun getItemViewType(position: Int) = when (listData[position]) {
        EnumIDCellType.ItemInfoAndImage -> EnumIDCellType.ItemInfoAndImage.value
        EnumIDCellType.ItemIngredients -> EnumIDCellType.ItemIngredients.value
        EnumIDCellType.ItemDetailDesc -> EnumIDCellType.ItemDetailDesc.value
        EnumIDCellType.ItemIngredientsDesc -> EnumIDCellType.ItemIngredientsDesc.value
        EnumIDCellType.ItemNutritions -> EnumIDCellType.ItemNutritions.value
        EnumIDCellType.ItemDealsAndLoyalties -> EnumIDCellType.ItemDealsAndLoyalties.value
    }

}
