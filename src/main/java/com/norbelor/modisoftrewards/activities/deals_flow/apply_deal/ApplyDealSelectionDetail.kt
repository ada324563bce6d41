/*
 * Tracks one deal group's expand state, its minimum quantity and a map of chosen quantities, which
 * totalQuantitySelected sums.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

class ApplyDealSelectionDetail(var isExpand : Boolean, val minQtyRequired : Long, val items : MutableMap<Long, Long>) {

    fun totalQuantitySelected() : Long {
        var sum = 0L
        for (quantity in items.values) {
            sum += quantity
        }
        return sum
    }
}
