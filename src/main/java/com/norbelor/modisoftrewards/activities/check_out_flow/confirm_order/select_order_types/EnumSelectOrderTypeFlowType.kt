package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types

/**
 * Checkout flow that a SelectOrderTypeViewModel was built for.
 */
enum class EnumSelectOrderTypeFlowType {
    RegularCheckout,
    ScanAndGoCheckout
}
