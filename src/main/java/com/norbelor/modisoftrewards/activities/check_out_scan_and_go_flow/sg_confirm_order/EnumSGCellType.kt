package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

/**
 * Row types of the scan and go list besides the cart items (99) and unknown rows (100).
 */
enum class EnumSGCellType(var value: Int) {
    CartSummary(1)
}
