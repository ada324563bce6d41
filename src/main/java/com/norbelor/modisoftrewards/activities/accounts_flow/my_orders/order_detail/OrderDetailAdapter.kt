/*
 * Adapter that renders one order's detail as a RecyclerView list, where listData mixes
 * EnumODCellType section markers with OrderItem entries. getItemViewType maps each entry to a view
 * type, onCreateViewHolder builds the matching custom view, and onBindViewHolder attaches click
 * callbacks and then calls bindItems. Section views are filled from the whole order, and item rows
 * are filled from their own OrderItem. Every row shares order and listData, and
 * updateOrderAndListData replaces both together before a full reload.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_customer_detail_list_item_view.ODCustomerDetailListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_delivery_info_list_item_view.ODDeliveryInfoListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_item_detail_list_item_view.ODItemDetailListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_info_list_item_view.ODOrderInfoListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_summary_list_item_view.ODOrderSummaryListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_order_type_list_item_view.ODOrderTypeListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_pick_up_info_list_item_view.ODPickupInfoListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_store_detail_list_item_view.ODStoreDetailListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.order_detail_list_items.od_vehicle_detail_list_item_view.ODVehicleDetailListItemView
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.OrderItem

/**
 * Each of the six callbacks is handed the order the adapter holds at the moment of the click, not
 * the order at bind time.
 */
class OrderDetailAdapter(
    var order: Order,
    var listData: List<Any>,
    private val onTrackDoordashDeliveryClick: (order: Order) -> Unit,
    private val onCancelOrderClick: (Order) -> Unit,
    private val onAtStoreClick: (Order) -> Unit,
    private val onGetDirectionClick: (Order) -> Unit,
    private val onFeesAndTaxesClick: (Order) -> Unit,
    private val onRepeatOrderClick: (Order) -> Unit
) : RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder>() {

    /**
     * Both values are swapped before the reload, so view types and bound content come from the
     * same pair.
     */
    fun updateOrderAndListData(order: Order, listData: List<Any>) {
        this.order = order
        this.listData = listData
        this.reloadList()
    }

    fun reloadList() {
        // Rebinds every visible row with no diffing, because the adapter keeps no record of which
        // entries changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailViewHolder {
        // Any type not matched below keeps this plain View, including 100 for unrecognised
        // entries. Such a row draws nothing, and bindItems matches none of its checks for it.
        var view: View = View(parent.context)
        // 99 is the view type used for order item rows
        if (viewType == 99) {
            view = ODItemDetailListItemView(parent.context)
        } else if (viewType == EnumODCellType.OrderInfo.value) {
            view = ODOrderInfoListItemView(parent.context)
        } else if (viewType == EnumODCellType.StoreDetail.value) {
            view = ODStoreDetailListItemView(parent.context)
        } else if (viewType == EnumODCellType.CustomerDetail.value) {
            view = ODCustomerDetailListItemView(parent.context)
        } else if (viewType == EnumODCellType.OrderType.value) {
            view = ODOrderTypeListItemView(parent.context)
        } else if (viewType == EnumODCellType.PickupInfo.value) {
            view = ODPickupInfoListItemView(parent.context)
        } else if (viewType == EnumODCellType.DeliveryInfo.value) {
            view = ODDeliveryInfoListItemView(parent.context)
        } else if (viewType == EnumODCellType.VehicleDetail.value) {
            view = ODVehicleDetailListItemView(parent.context)
        } else if (viewType == EnumODCellType.OrderSummary.value) {
            view = ODOrderSummaryListItemView(parent.context)
        }

        // Views built in code have no layout params yet, so each row is set to full width and only
        // as tall as its content.
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return OrderDetailViewHolder(view)
    }


    override fun onBindViewHolder(holder: OrderDetailViewHolder, position: Int) {


        // Callbacks are reassigned on every bind. Each lambda reads this.order when it is invoked,
        // so a recycled view always reports the adapter's current order. The order summary view
        // gets five callbacks through the checks below, and the delivery info view gets one.
        if (holder.itemView is ODDeliveryInfoListItemView) {
            (holder.itemView as ODDeliveryInfoListItemView).onTrackDoordashDeliveryClick = {
                this.onTrackDoordashDeliveryClick(this.order)
            }
        }
        if (holder.itemView is ODOrderSummaryListItemView) {
            (holder.itemView as ODOrderSummaryListItemView).onAtStoreClick = {
                this.onAtStoreClick(this.order)
            }
        }
        if (holder.itemView is ODOrderSummaryListItemView) {
            (holder.itemView as ODOrderSummaryListItemView).onCancelOrderClick = {
                this.onCancelOrderClick(this.order)
            }
        }
        if (holder.itemView is ODOrderSummaryListItemView) {
            (holder.itemView as ODOrderSummaryListItemView).onFeesAndTaxesClick = {
                this.onFeesAndTaxesClick(this.order)
            }
        }
        if (holder.itemView is ODOrderSummaryListItemView) {
            (holder.itemView as ODOrderSummaryListItemView).onGetDirectionClick = {
                this.onGetDirectionClick(this.order)
            }
        }
        if (holder.itemView is ODOrderSummaryListItemView) {
            (holder.itemView as ODOrderSummaryListItemView).onRepeatOrderClick = {
                this.onRepeatOrderClick(this.order)
            }
        }
        // Wiring happens before binding. The list entry is passed on, but only item rows use it;
        // section views read the order.
        holder.bindItems(this.order, this.listData[position])
    }

    override fun getItemCount(): Int {
        return this.listData.count()
    }

    /**
     * Example: listData = [OrderInfo, orderItem, OrderSummary] yields OrderInfo.value, 99 and
     * OrderSummary.value. Markers are matched by equality against each EnumODCellType constant.
     * Any other object falls through to 100.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.listData[position]
        if (item is OrderItem)
            return 99
        else if (item == EnumODCellType.OrderInfo)
            return EnumODCellType.OrderInfo.value
        else if (item == EnumODCellType.StoreDetail)
            return EnumODCellType.StoreDetail.value
        else if (item == EnumODCellType.CustomerDetail)
            return EnumODCellType.CustomerDetail.value
        else if (item == EnumODCellType.OrderType)
            return EnumODCellType.OrderType.value
        else if (item == EnumODCellType.PickupInfo)
            return EnumODCellType.PickupInfo.value
        else if (item == EnumODCellType.DeliveryInfo)
            return EnumODCellType.DeliveryInfo.value
        else if (item == EnumODCellType.VehicleDetail)
            return EnumODCellType.VehicleDetail.value
        else if (item == EnumODCellType.OrderSummary)
            return EnumODCellType.OrderSummary.value
        return 100
    }

    /**
     * The holder keeps no state of its own and works only on the view it was created with.
     */
    class OrderDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Dispatch is by the view's class rather than by the entry. Each section view refreshes
         * itself from the whole order. An item row updates only when the entry really is an
         * OrderItem; otherwise it is left as it was.
         */
        fun bindItems(order: Order, item: Any) {
            val itemView = itemView

            if (itemView is ODOrderInfoListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODStoreDetailListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODCustomerDetailListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODOrderTypeListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODPickupInfoListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODDeliveryInfoListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODVehicleDetailListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODOrderSummaryListItemView) {
                itemView.updateView(order)
            }
            if (itemView is ODItemDetailListItemView && item is OrderItem) {
                itemView.updateView(item)
            }
        }
    }
}
