/*
 * Holds the five totals shown in the summary row and formats each one with toAmountString, always
 * passing true, for the adapter's summary binding to display.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail

import com.norbelor.modisoftrewards.extensions.toAmountString

class TransactionDetailSummaryModel(val tax: Double, val subTotal: Double, val earnedAmount: Double, val redeemedAmount: Double, val total: Double) {
    fun subTotalAmountString(): String {
        return subTotal.toAmountString(true)
    }

    fun taxAmountString(): String {
        return tax.toAmountString(true)
    }

    fun earnedAmountString(): String {
        return earnedAmount.toAmountString(true)
    }

    fun redeemedAmountString(): String {
        return redeemedAmount.toAmountString(true)
    }

    fun  totalAmountString(): String {
        return total.toAmountString(true)
    }
}
