/*
 * One tip option shown to the user, able to compute its tip amount.
 */
package com.norbelor.modisoftrewards.model

class TipAmountDetail (
    val text: String,
    val value: Double,
    val isOtherType: Boolean,
    val isTipPercent: Boolean,
    var isSelected: Boolean
) {
    fun calculateTipAmount(subTotal: Double, value: Double): Double {
        return if (isTipPercent) {
            // Uses the value argument, not the property: a subtotal of 40.0 at 15 gives 6.0;
            // non-positive inputs give 0.0.
            if (subTotal > 0 && value > 0.0) subTotal.times(value).div(100) else 0.0
        } else value
    }
}
