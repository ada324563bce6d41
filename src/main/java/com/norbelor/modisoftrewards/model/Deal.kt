/*
 * Gson-mapped deal record that also derives display values from its own fields. The deal type id
 * becomes an EnumDealTypeId through a lookup on each call, and the promo, combo and loyalty checks
 * build on that lookup. Both dates use one shared date format. The image URL is built by
 * NorbelorApiService and then checked for content.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msconstants.EnumDealTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService
import java.util.Date

class Deal(
        @SerializedName("BOProgramReferID")
        val boProgramReferId: Long,
        @SerializedName("ClientCode")
        val clientCode: Long,
        @SerializedName("DealCode")
        val dealCode: String,
        @SerializedName("DealDescription")
        var dealDescription: String,
        @SerializedName("DealImageUrl")
        var dealImageUrl: String,
        @SerializedName("DealName")
        var dealName: String,
        @SerializedName("ExpiryDate")
        var expiryDate: Date? = null,
        @SerializedName("ProgramTypeID")
        val programTypeId: Long,
        @SerializedName("RowID")
        val rowId: Long,
        @SerializedName("StartDate")
        val startDate: Date? = null,
        @SerializedName("StoreIDList")
        val storeIdList: String,
        @SerializedName("StoreNamesList")
        val storeNamesList: String,
        @SerializedName("StoreIds")
        val storeIds: List<Int>,
        @SerializedName("IsAlreadyApplied")
        var isAlreadyApplied: Boolean,
        @SerializedName("IsDiscountType")
        var isDiscountType: Boolean,
        @SerializedName("LabelType")
        val labelType: String,
        @SerializedName("SortOrder")
        val sortOrder: Long,
        @SerializedName("DealTypeID")
        val dealTypeId: Long

) {
    /**
     * No-argument constructor that fills every field with empty, zero, false or null values, so
     * Gson has a constructor to call.
     */
    constructor() : this(0L, 0L, "", "", "", "", null,
            0L, 0L, null, "", "", emptyList(), false, false, "", 0L, 0L)




    fun getEnumDealTypeId(): EnumDealTypeId = EnumDealTypeId.get(dealTypeId)

    /**
     * Returns the built URL trimmed, or null when it is empty or only whitespace after trimming.
     */
    val dealImageUrlIfValid: String? get() {

        val imageUrl = NorbelorApiService.createImageUrl(dealImageUrl)
        if (imageUrl.trim().trim().length > 0) {
            return imageUrl.trim().trim()
        }
        return null
    }

    /**
     * Joins the start and expiry dates with a hyphen, and a missing date becomes empty text. A
     * deal with only an expiry gives "-" followed by that date, and one with neither date gives
     * just "-".
     */
    val validUpToString: String get() {
        var startDateString = (startDate?.toString(EnumDateFormat.formate29)) ?: ""
        return startDateString + "-" + getExpiryDateString()
    }

    private fun getExpiryDateString(): String {
        return (expiryDate?.toString(EnumDateFormat.formate29)) ?: ""
    }

    /**
     * Prefixes the localized expires label. With no expiry date the text ends in ": ".
     */
    val expiryDateFormattedString: String get() {
        return MSResources.string(R.string.expires_text) + ": " + getExpiryDateString()
    }

    /**
     * Calls the lookup once for each comparison, so an id that matches neither Promotions nor
     * Combo is looked up twice.
     */
    fun isPromoOrComboDeal(): Boolean {
        return getEnumDealTypeId() == EnumDealTypeId.Promotions || getEnumDealTypeId() == EnumDealTypeId.Combo
    }

    fun isLoyaltyDeal(): Boolean {
        return getEnumDealTypeId() == EnumDealTypeId.Loyalty
    }

}
