/*
 * Shows the order confirmation screen as a RecyclerView list with one row for each EnumCOCellType
 * in listData. getItemViewType turns each cell type into its value, onCreateViewHolder builds the
 * matching custom item view from that value, and onBindViewHolder wires that view's callbacks
 * before ConfirmOrderViewHolder.bindItems fills it from the shared viewModel. Every row reads the
 * same ConfirmOrderViewModel, and every callback passes that model to the host. The delivery row's
 * unattended-delivery toggle also writes into that model. No row appears while rewardCartModel is
 * null, so the host must call reloadList or updateListData once the cart model is set.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_cart_summary_list_item_view.COCartSummaryListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_customer_detail_list_item_view.COCustomerDetailListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_delivery_info_list_item_view.CODeliveryInfoListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view.COOrderTypeListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_pickup_info_list_item_view.COPickupInfoListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view.COStoreDetailListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_tip_list_item_view.COTipListItemView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_vehicle_detail_list_item_view.COVehicleDetailListItemView

/**
 * viewModel and listData are public vars, but assigning either one directly does not notify the
 * RecyclerView. Use updateListData for a new list, and call reloadList after replacing or changing
 * the model. The lambdas send user actions to the host and do nothing inside the adapter.
 */
class ConfirmOrderAdapter(
    var viewModel: ConfirmOrderViewModel,
    var listData: List<EnumCOCellType>,
    private val onEditOrderTypeClick: (ConfirmOrderViewModel) -> Unit,
    private val onEditPickupInfoClick: (ConfirmOrderViewModel) -> Unit,
    private val onEditDeliveryInfoClick: (ConfirmOrderViewModel) -> Unit,
    private val onEditVehicleDetailClick: (ConfirmOrderViewModel) -> Unit,
    private val onTipSelected: (ConfirmOrderViewModel, Int) -> Unit,
    private val onShowWebPage: (title: String, url: String) -> Unit,
    private val onGooglePayBuyClick: (ConfirmOrderViewModel) -> Unit,
    private val onPayClick: (ConfirmOrderViewModel) -> Unit,
    private val onChangePaymentMethodClick: (ConfirmOrderViewModel) -> Unit,
    private val onFeesAndTaxesClick: (ConfirmOrderViewModel) -> Unit,
) : RecyclerView.Adapter<ConfirmOrderAdapter.ConfirmOrderViewHolder>() {
    // No rows are shown until the cart model is available
    override fun getItemCount(): Int {
        // RecyclerView sees a change in rewardCartModel only after a notify call. For example,
        // with eight cell types and a null cart model the count stays 0 until reloadList runs
        // after the model is set.
        return if (viewModel.rewardCartModel == null) 0 else listData.size
    }

    /**
     * This method uses to update list data
     * @param listData List of cell types
     * @return Unit
     */
    fun updateListData(listData: List<EnumCOCellType>) {
        // The list must be assigned before the notify call, because RecyclerView at once reads
        // getItemCount and getItemViewType, which both index listData.
        this.listData = listData
        reloadList()
    }

    /**
     * The lint warning is suppressed on purpose: every row is rebound from the current viewModel,
     * without item animations, because the list holds no stable identity per row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun reloadList() {
        notifyDataSetChanged()
    }

    /**
     * Creates the item view matching the cell type and wraps it in a new
     * {@link ViewHolder}.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ConfirmOrderViewHolder {
        // viewType is the value that getItemViewType returned. For example, OrderType gives
        // OrderType.value, which creates a COOrderTypeListItemView. A value that matches no branch
        // gives a blank View, and bindItems leaves it untouched because none of its casts match.
        val view = when (viewType) {
            EnumCOCellType.StoreDetail.value -> {
                COStoreDetailListItemView(parent.context)
            }
            EnumCOCellType.CustomerDetail.value -> {
                COCustomerDetailListItemView(parent.context)
            }
            EnumCOCellType.OrderType.value -> {
                COOrderTypeListItemView(parent.context)
            }
            EnumCOCellType.PickupInfo.value -> {
                COPickupInfoListItemView(parent.context)
            }
            EnumCOCellType.DeliveryInfo.value -> {
                CODeliveryInfoListItemView(parent.context)
            }
            EnumCOCellType.VehicleDetail.value -> {
                COVehicleDetailListItemView(parent.context)
            }
            EnumCOCellType.Tip.value -> {
                COTipListItemView(parent.context)
            }
            EnumCOCellType.CartSummary.value -> {
                COCartSummaryListItemView(parent.context)
            }
            else -> {
                View(parent.context)
            }
        }
        // The item views are built in code, so they have no layout params until these are set:
        // full width of the list, height wrapping the content.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        view.layoutParams = params
        return ConfirmOrderViewHolder(view)
    }

    /**
     * This method uses to bind view with layout and with model class
     * @param holder
     * @param position Int
     * @return Unit
     */
    override fun onBindViewHolder(
        holder: ConfirmOrderViewHolder,
        position: Int
    ) {
        (holder.itemView as? COOrderTypeListItemView)?.onEditClick = {
            onEditOrderTypeClick(viewModel)
        }

        (holder.itemView as? COPickupInfoListItemView)?.onEditClick = {
            onEditPickupInfoClick(viewModel)
        }

        (holder.itemView as? CODeliveryInfoListItemView)?.onEditClick = {
            onEditDeliveryInfoClick(viewModel)
        }

        (holder.itemView as? CODeliveryInfoListItemView)?.onValueChange = { allowUnattendedDelivery ->
            viewModel.isAllowUnattendedDelivery = allowUnattendedDelivery
        }

        (holder.itemView as? COVehicleDetailListItemView)?.onEditClick = {
            onEditVehicleDetailClick(viewModel)
        }

        (holder.itemView as? COTipListItemView)?.onTipSelected = { tip ->
            onTipSelected(viewModel, tip)
        }

        (holder.itemView as? COCartSummaryListItemView)?.onShowWebPage = {
                title, url -> onShowWebPage(title, url)
        }

        (holder.itemView as? COCartSummaryListItemView)?.onGooglePayBuyClick = {
            onGooglePayBuyClick(viewModel)
        }

        (holder.itemView as? COCartSummaryListItemView)?.onPayClick = {
            onPayClick(viewModel)
        }

        (holder.itemView as? COCartSummaryListItemView)?.onChangePaymentMethodClick = {
            onChangePaymentMethodClick(viewModel)
        }

        (holder.itemView as? COCartSummaryListItemView)?.onFeesAndTaxesClick = { onFeesAndTaxesClick(viewModel)
        }
        // The callbacks above are set again on every bind because holders are recycled. Only the
        // one cast that matches the view's class takes effect. The lambdas read the adapter's
        // viewModel when they are invoked, not when they are assigned. The toggle writes
        // isAllowUnattendedDelivery, and bindItems reads it back, so the choice survives
        // recycling. bindItems picks what to update from the view's class; the list item passed to
        // it is not used.
        holder.bindItems(viewModel, listData[position])
    }

    /**
     * This method uses to get View type of row
     * @param position Int
     * @return Int
     */
    override fun getItemViewType(position: Int): Int {
        // This when has no else, so adding an EnumCOCellType constant stops compilation here until
        // it gets a branch. onCreateViewHolder, by contrast, quietly falls back to a blank View.
        // Each branch returns the value of the matched constant, so this works as a plain mapping
        // from type to value.
        return when (listData[position]) {
            EnumCOCellType.StoreDetail -> {
                EnumCOCellType.StoreDetail.value
            }
            EnumCOCellType.CustomerDetail -> {
                EnumCOCellType.CustomerDetail.value
            }
            EnumCOCellType.OrderType -> {
                EnumCOCellType.OrderType.value
            }
            EnumCOCellType.PickupInfo -> {
                EnumCOCellType.PickupInfo.value
            }
            EnumCOCellType.DeliveryInfo -> {
                EnumCOCellType.DeliveryInfo.value
            }
            EnumCOCellType.VehicleDetail -> {
                EnumCOCellType.VehicleDetail.value
            }
            EnumCOCellType.Tip -> {
                EnumCOCellType.Tip.value
            }
            EnumCOCellType.CartSummary -> {
                EnumCOCellType.CartSummary.value
            }
        }
    }

    /**
     * This class is use for all item view
     * @constructor
     */
    class ConfirmOrderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * This method uses bind details
         * @param viewModel [ConfirmOrderViewModel]
         * @return Unit
         */
        fun bindItems(viewModel: ConfirmOrderViewModel, item: Any) {
            (itemView as? COStoreDetailListItemView)?.updateView(viewModel.store)

            (itemView as? COCustomerDetailListItemView)?.updateView(viewModel.orderAddressDetail)

            (itemView as? COOrderTypeListItemView)?.updateView(viewModel.rewardCartModel?.orderType)

            (itemView as? COPickupInfoListItemView)?.updateView(viewModel.pickupInfoSelectedModel)

            (itemView as? CODeliveryInfoListItemView)?.updateView(viewModel.deliveryInfoSelectedModel, viewModel.isAllowUnattendedDelivery)

            (itemView as? COVehicleDetailListItemView)?.updateView(viewModel.rewardCartModel)

            (itemView as? COTipListItemView)?.updateView(viewModel)

            (itemView as? COCartSummaryListItemView)?.updateView(viewModel)
        }
    }
}
