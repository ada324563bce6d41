package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

/**
 * Row types of the confirm order list; each value is the row's view type.
 */
enum class EnumCOCellType(var value: Int) {
    StoreDetail(1),
    CustomerDetail(2),
    OrderType(3),
    PickupInfo(4),
    DeliveryInfo(5),
    VehicleDetail(6),
    Tip(7),
    CartSummary(8)
}
