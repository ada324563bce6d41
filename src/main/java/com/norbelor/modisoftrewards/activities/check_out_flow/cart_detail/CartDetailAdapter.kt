/*
 * Shows a cart's details in a RecyclerView list whose rows come from a mixed list called listData.
 * A CartItem entry becomes an item detail row, the EnumCDCellType.CartSummary entry becomes a
 * summary row, and any other entry becomes an empty View. Row events go to the constructor
 * callbacks. The list has no rows until rewardCartModel is non-null.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_cart_summary_list_item_view.CDCartSummaryListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view.CDItemDetailListItemView
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.RewardCartModel

class CartDetailAdapter(var rewardCartModel: RewardCartModel?,
                        var listData: List<Any>,
                        private val onItemClick: (CartItem) -> Unit,
                        private val onItemQtyChange: (CartItem, Long) -> Unit,
                        private val onRemoveItemClick: (CartItem) -> Unit,
                        private val onModifierQtyChange: (CartItem, CartItem, Long) -> Unit,
                        private val onAddEditNotesClick: (CartItem) -> Unit,
                        private val onEmptyCartClick: () -> Unit,
                        private val onViewCouponsClick: () -> Unit,
                        private val onProceedToCheckOutClick: () -> Unit,
                        private val onContinueShoppingClick: () -> Unit,
                        private val onFeesAndTaxesClick: () -> Unit
    ): RecyclerView.Adapter<CartDetailAdapter.CartDetailViewHolder>() {

    /**
     * Replaces the model and the row data together, then redraws every row without computing a
     * diff.
     */
    fun updateListData(rewardCartModel: RewardCartModel?, listData: List<Any>) {
        this.rewardCartModel = rewardCartModel
        this.listData = listData
        reloadList()
    }

    fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartDetailViewHolder {

        // 99 is the cart item row type
        val view = if (viewType == 99) {
            CDItemDetailListItemView(parent.context)
        } else if (viewType == EnumCDCellType.CartSummary.value) {
            CDCartSummaryListItemView(parent.context)
        } else {
            // Rows of view type 100 get a plain View with no content.
            View(parent.context)
        }
        // Rows take the full width of the list and are as tall as their content.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CartDetailViewHolder(view)
    }

    /**
     * Holders are recycled, so every callback is reassigned on each bind. Each lambda looks up
     * listData[position] only when the event fires. If that entry is not a CartItem, the event
     * does nothing. onModifierQtyChange is called with the modifier first, then the parent item,
     * then the quantity.
     */
    override fun onBindViewHolder(holder: CartDetailViewHolder, position: Int) {

        (holder.itemView as? CDItemDetailListItemView)?.onItemClick = {
            (listData[position] as? CartItem)?.let { item ->
                onItemClick(item)
            }
        }

        (holder.itemView as? CDItemDetailListItemView)?.onItemQtyChange = { qty ->
            (listData[position] as? CartItem)?.let { item ->
                onItemQtyChange(item, qty)
            }
        }

        (holder.itemView as? CDItemDetailListItemView)?.onRemoveItemClick = {
            (listData[position] as? CartItem)?.let { item ->
                onRemoveItemClick(item)
            }
        }

        (holder.itemView as? CDItemDetailListItemView)?.onModifierQtyChange = { modifierItem, qty ->
            (listData[position] as? CartItem)?.let { item ->
                onModifierQtyChange(modifierItem, item, qty)
            }
        }

        (holder.itemView as? CDItemDetailListItemView)?.onAddEditNotesClick = {
            (listData[position] as? CartItem)?.let { item ->
                onAddEditNotesClick(item)
            }
        }

        (holder.itemView as? CDCartSummaryListItemView)?.onEmptyCartClick = {
            onEmptyCartClick()
        }

        (holder.itemView as? CDCartSummaryListItemView)?.onViewCouponsClick = {
            onViewCouponsClick()
        }

        (holder.itemView as? CDCartSummaryListItemView)?.onProceedToCheckOutClick = {
            onProceedToCheckOutClick()
        }

        (holder.itemView as? CDCartSummaryListItemView)?.onContinueShoppingClick = {
            onContinueShoppingClick()
        }

        (holder.itemView as? CDCartSummaryListItemView)?.onFeesAndTaxesClick = {
            onFeesAndTaxesClick()
        }

        // Runs after the callbacks are set, so the view holds its current handlers when it shows
        // the new data.
        holder.bindItems(rewardCartModel, listData[position])
    }

    override fun getItemCount(): Int {
        // A null model hides all rows even when listData has entries. For example, a null model
        // with 5 entries gives 0 rows.
        return if (rewardCartModel == null) { 0 } else listData.size
    }

    /**
     * For example, a CartItem gives 99, EnumCDCellType.CartSummary gives its value, and any other
     * entry gives 100.
     */
    override fun getItemViewType(position: Int): Int {
        // 99: cart item row, 100: any other row
        return if (listData[position] is CartItem)
            99
        else if (listData[position] == EnumCDCellType.CartSummary)
            EnumCDCellType.CartSummary.value
        else 100
    }

    class CartDetailViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * The view's type decides which update runs. A summary row reads only the model. An item
         * detail row needs a CartItem and returns without updating if the entry is anything else.
         */
        fun bindItems(rewardCartModel: RewardCartModel?, item: Any) {

            (itemView as? CDCartSummaryListItemView)?.updateView(
                rewardCartModel = rewardCartModel)

            (itemView as? CDItemDetailListItemView)?.updateView(
                item = item as? CartItem ?: return
            )
        }
    }
}
