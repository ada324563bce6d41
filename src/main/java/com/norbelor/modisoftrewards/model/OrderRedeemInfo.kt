/*
 * Gson model of a reward program applied to an order, with the amount formatted for display and an
 * image URL built by NorbelorApiService.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class OrderRedeemInfo(
    @SerializedName("ProgramID") val programId: Long,
    @SerializedName("ProgramName") val programName: String,
    @SerializedName("ProgramDesc") val programDesc: String,
    @SerializedName("OriginalAmount") val originalAmount: Double,
    @SerializedName("Amount") val amount: Double,
    @SerializedName("ChildParentIndicator") val childParentIndicator: String,
    @SerializedName("ImageUrl") val imageUrl: String,
)
{
    constructor() : this(0, "", "", 0.0, 0.0, "", "")

    fun amountString() : String {
        return amount.toAmountString(true)
    }

    /**
     * Rebuilt on every read; a URL that is blank after trimming gives null.
     */
    val imageUrlIfValid: String? get() {
        val createdImageUrl = NorbelorApiService.createImageUrl(imageUrl).trim()
        return if (createdImageUrl.isNotEmpty()) createdImageUrl.trim() else null
    }
}
