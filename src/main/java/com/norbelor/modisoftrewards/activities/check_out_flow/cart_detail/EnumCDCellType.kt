package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail

/**
 * Row types of the cart detail list besides the cart items (99) and unknown rows (100).
 */
enum class EnumCDCellType(var value: Int) {
    CartSummary(1)
}
