/*
 * Four flow kinds, stored in FeesAndTaxesViewModel next to the fee list.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes

enum class EnumFeesAndTaxesFlowType {
    CartDetail,
    RegularCheckOut,
    ScanAndGoCheckout,
    OrderDetail
}
