/*
 * One chart entry per store: the amounts earned and redeemed, keyed by short JSON names, with zero
 * and empty-string defaults when a field is missing.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class BarChartInfo(
    @SerializedName("CCode") val clientCode: Int = 0,
    @SerializedName("Earned") val earned: Double = 0.0,
    @SerializedName("Redeem") val redeem: Double = 0.0,
    @SerializedName("StoreId") val storeId: Int = 0,
    @SerializedName("StoreName") val storeName: String = "")
