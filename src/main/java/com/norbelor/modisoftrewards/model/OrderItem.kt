/*
 * Models one order line as Gson maps it and formats its prices. Modifier lines are attached
 * afterwards through the modifiers property. Totals add the item's own Amount to the sum of its
 * modifiers' amounts. A line counts as a modifier when it links to another item and is not a
 * coupon line. getAddedModifiersCountInfo turns the summed modifier quantities into counts per
 * unit of the parent item.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService
import java.util.Date

class OrderItem(
    @SerializedName("Amount") var amount: Double,
    @SerializedName("Calory") val calory: String,
    @SerializedName("ClientCode") val clientCode: Int,
    @SerializedName("CustomerId") val customerId: Int,
    @SerializedName("Id") val id: Long,
    @SerializedName("ImageUrl") var imageUrl: String,
    @SerializedName("ItemDesc") var itemDesc: String,
    @SerializedName("ItemKey") val itemKey: Long,
    @SerializedName("POSTransactionId") val posTransactionId: Int,
    @SerializedName("SalesPrice") var salesPrice: Double,
    @SerializedName("SalesQuantity") var salesQuantity: Long,
    @SerializedName("TaxAmount") val taxAmount: Double,
    @SerializedName("TransactionDate") val transactionDate: Date? = null,
    @SerializedName("UnitDiscount") val unitDiscount: Double,
    @SerializedName("IsCouponDiscLine") var isCouponDiscLine: Boolean,
    @SerializedName("Notes") var notes: String,
    @SerializedName("ModifierLinkedItemKey") val modifierLinkedItemKey: Long,
    @SerializedName("LineID") val lineId: Long
)
{
    constructor() : this(0.0, "", 0, 0, 0, "", "", 0, 0, 0.0, 0, 0.0, null, 0.0, false, "", 0, 0)

    /**
     * Has no SerializedName and starts empty; every modifier total and count reads from this list.
     */
    var modifiers = listOf<OrderItem>() // Added manually

    fun itemPriceAmountString() : String {
        return salesPrice.toAmountString(true)
    }

    fun itemTotalPrice() : Double {
        // Uses the Amount field as given rather than computing salesPrice times salesQuantity.
        return amount
    }

    fun itemTotalPriceAmountString() : String {
        return itemTotalPrice().toAmountString(true)
    }

    fun modifiersTotalPrice() : Double {
        // Sums only the direct modifiers' amounts, ignoring any modifiers they carry themselves;
        // an empty list gives 0.0.
        return modifiers.sumByDouble { it.itemTotalPrice() }
    }

    fun modifiersTotalPriceAmountString() : String {
        return modifiersTotalPrice().toAmountString(true)
    }

    fun itemTotalPriceWithAddOnsAmountString() : String {
        val itemTotal = itemTotalPrice()
        val modifiersTotal = modifiersTotalPrice()
        val total = itemTotal + modifiersTotal
        return total.toAmountString(true)
    }

    fun getDiscountLineText() : String {
        // Only coupon lines get text; every other line yields an empty string.
        val stringId = if (isCouponDiscLine) R.string.coupon_text else null
        return stringId?.let { MSResources.string(it) } ?: ""
    }

    fun isDiscountLineItem(): Boolean {
        return isCouponDiscLine
    }

    fun getImageUrlIfValid() : String? {
        // A URL that is blank after trimming is treated as no image and gives null.
        val createdImageUrl = NorbelorApiService.createImageUrl(imageUrl).trim()
        return if (createdImageUrl.isNotEmpty()) createdImageUrl.trim() else null
    }

    fun isModifierItem(): Boolean {
        // A coupon line is never a modifier, even if its linked key is set.
        return !isDiscountLineItem() && modifierLinkedItemKey > 0
    }

    fun getAddedModifiersCountInfo() : Map<Long, Long> {
        val addedModifiersCountInfo = mutableMapOf<Long, Long>()
        // Guards the division below; a zero quantity returns an empty map.
        if (salesQuantity == 0L) return addedModifiersCountInfo

        val groupedByItemKey = modifiers.groupBy {
            it.itemKey
        }

        groupedByItemKey.forEach {
            val modifierItemKey = it.key
            var modifierQuantity = 0L

            it.value.forEach {
                modifierQuantity += it.salesQuantity
            }

            // Integer division drops any remainder: quantity 2 with modifier lines summing to 5
            // gives 2, and a sum of 1 gives 0.
            val modifierMultiplier = modifierQuantity / salesQuantity
            addedModifiersCountInfo[modifierItemKey] = modifierMultiplier
        }
        return addedModifiersCountInfo
    }
}
