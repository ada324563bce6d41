/*
 * Gson-parsed per-customer balance, earned and redeemed totals plus per-store chart entries, with
 * helpers that format each total for display. Missing fields fall back to zero or an empty list.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString

class BarChartDetail(
    @SerializedName("CustomerId") var customerId: Int = 0,
    @SerializedName("TotalBalanceAmount") var totalBalanceAmount: Double = 0.0,
    @SerializedName("TotalEarnedAmount") var totalEarnedAmount: Double = 0.0,
    @SerializedName("TotalRedeemedAmount") var totalRedeemedAmount: Double = 0.0,
    @SerializedName("BarChartData") var charts: List<BarChartInfo> = emptyList()) {

    /**
     * All three helpers pass true to toAmountString and differ only in which total they format, so
     * a change to that flag affects each of them alike.
     */
    fun totalBalanceAmountString(): String = totalBalanceAmount.toAmountString(true)
    fun totalEarnedAmountString(): String = totalEarnedAmount.toAmountString(true)
    fun totalRedeemedAmountString(): String = totalRedeemedAmount.toAmountString(true)
}
