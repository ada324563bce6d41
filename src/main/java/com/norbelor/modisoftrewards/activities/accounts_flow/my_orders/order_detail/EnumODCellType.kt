package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

/**
 * Row types of the order detail list besides the order items (99) and unknown rows (100).
 */
enum class EnumODCellType(var value: Int) {
    OrderInfo(1),
    StoreDetail(2),
    CustomerDetail(3),
    OrderType(4),
    PickupInfo(5),
    DeliveryInfo(6),
    VehicleDetail(7),
    OrderSummary(8)
}
