/*
 * Drives the scan-and-go confirm-order list, where each entry of listData becomes a cart item row
 * (view type 99), the cart summary row (the CartSummary enum value's type) or an empty View.
 * onCreateViewHolder picks the view class from the type that getItemViewType returns.
 * onBindViewHolder wires that view's callbacks back to the constructor lambdas, then the holder's
 * bindItems fills it from the view model and rewardCartModel. No rows appear while rewardCartModel
 * is null, so updateListData sets the model and the list together.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cart_detail_list_items.cd_item_detail_list_item_view.CDItemDetailListItemView
import com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order.sg_cart_summary_list_item_view.SGCartSummaryListItemView
import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.RewardCartModel

class SGConfirmOrderAdapter(
    var viewModel: SGConfirmOrderViewModel,
    var rewardCartModel: RewardCartModel?,
    var listData: List<Any>,
    private val onItemClick: ((item: CartItem) -> Unit),
    private val onItemQtyChange: ((item: CartItem, qty: Long) -> Unit),
    private val onRemoveItemClick: ((item: CartItem) -> Unit),
    private val onModifierQtyChange: ((mod: CartItem, item: CartItem,  qty: Long) -> Unit),
    private val onAddEditNotesClick: ((item: CartItem) -> Unit),
    private val onEmptyCartClick: (() -> Unit),
    private val onViewCouponsClick: (() -> Unit),
    private val onChangePaymentMethodClick: (() -> Unit),
    private val onFeesAndTaxesClick: (() -> Unit),
    private val onGooglePayBuyClick: (() -> Unit),
    private val onPayClick: (() -> Unit)
) : RecyclerView.Adapter<SGConfirmOrderAdapter.SGConfirmOrderViewHolder>() {

    /**
     * Replaces both fields before redrawing, so the counts and bindings that follow see the new
     * model and list at once.
     */
    fun updateListData (rewardCartModel: RewardCartModel?, listData: List<Any>) {
        this.rewardCartModel = rewardCartModel
        this.listData = listData
        this.reloadList()
    }

    fun reloadList () {
        // Rebinds every row without diffing, so no per-item change animations run.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SGConfirmOrderViewHolder {

        // These branches must match getItemViewType. Type 100, or any other value, gets a bare
        // View with no content, so unrecognised entries take up an empty row.
        var childItemView : View  = if (viewType == 99) {
            CDItemDetailListItemView(parent.context)
        }
        else if (viewType == EnumSGCellType.CartSummary.value) {
            SGCartSummaryListItemView(parent.context)
        }
        else {
            View(parent.context)
        }

        return SGConfirmOrderViewHolder(childItemView)
    }

    override fun onBindViewHolder(holder: SGConfirmOrderViewHolder,  position: Int) {
        (holder.itemView as? CDItemDetailListItemView)?.onItemClick = ({
            (listData[position] as? CartItem)?.let {
                // The position is captured at bind time, but the entry is looked up only when the
                // callback fires, so it resolves against whatever listData holds at that moment.
                onItemClick (it)
            }
        })
        (holder.itemView as? CDItemDetailListItemView)?.onItemQtyChange = ({ qty ->
            (listData[position] as? CartItem)?.let {
                // The row view supplies only qty, and the adapter adds the CartItem at this
                // position.
                onItemQtyChange (it,  qty)
            }
        })
        (holder.itemView as? CDItemDetailListItemView)?.onRemoveItemClick = ({
            (listData[position] as? CartItem)?.let {
                onRemoveItemClick (it)
            }
        })
        (holder.itemView as? CDItemDetailListItemView)?.onModifierQtyChange = ({ mod, qty ->
            (listData[position] as? CartItem)?.let {
                // The row reports (mod, qty), and the adapter inserts the parent cart item between
                // them, giving the order (modifier, parent item, qty).
                onModifierQtyChange (mod, it, qty)
            }
        })
        (holder.itemView as? CDItemDetailListItemView)?.onAddEditNotesClick = ({
            (listData[position] as? CartItem)?.let {
                onAddEditNotesClick (it)
            }
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onEmptyCartClick = ({
            // Summary callbacks carry no item and only forward to the constructor lambdas. The as?
            // casts make a cart item row skip these assignments.
            onEmptyCartClick()
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onViewCouponsClick = ({
            onViewCouponsClick()
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onChangePaymentMethodClick = ({
            onChangePaymentMethodClick()
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onFeesAndTaxesClick = ({
            onFeesAndTaxesClick()
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onGooglePayBuyClick = ({
            onGooglePayBuyClick()
        })
        (holder.itemView as? SGCartSummaryListItemView)?.onPayClick = ({
            onPayClick()
        })
        // Binding runs after the callbacks are assigned, so the view is filled only once its
        // handlers are in place.
        holder.bindItems(viewModel, rewardCartModel, listData[position])
    }

    override fun getItemCount(): Int
    {
        // A null model hides the whole list whatever listData holds. For example, a null model
        // with 5 entries gives 0 rows.
        rewardCartModel ?: return 0

        return listData.count()
    }

    // 99 marks a cart item row, 100 any row of unknown type
    override fun getItemViewType(position: Int): Int
    {
        return if (listData[position] is CartItem) {
            99
        }
        else if (listData[position] == EnumSGCellType.CartSummary) {
            EnumSGCellType.CartSummary.value
        }
        else {
            100
        }
    }

    class SGConfirmOrderViewHolder constructor (itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The summary view reads the whole viewModel and model rather than the entry. A cart row
         * is updated only when the entry is a CartItem and is otherwise left as it was.
         */
        fun bindItems(
            viewModel: SGConfirmOrderViewModel,
            rewardCartModel: RewardCartModel?,
            item : Any
        ) {

            (itemView as? SGCartSummaryListItemView)?.updateView (viewModel, rewardCartModel)

            (itemView as? CDItemDetailListItemView)?.let { view ->
                (item as? CartItem)?.let {
                    view.updateView(it)
                }
            }
        }
    }
}
