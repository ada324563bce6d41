/*
 * Two-value enum that OrderDetailViewModel stores as its flowType.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

enum class EnumOrderDetailScreenFlowType {
    MyOrders,
    CompleteOrder
}
