/*
 * Holds one cart line as read by Gson from the service's field names, plus two lists of child
 * lines filled after construction: modifiers and promo discount lines. Totals are built
 * recursively, so a line's price with add-ons includes its own total, each modifier's full total
 * and each discount line's full total, at any nesting depth. Checkout validation walks the same
 * tree of added modifiers and stops at the first out-of-stock line.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class CartItem(
    @SerializedName("CCode") val clientCode: Long,
    @SerializedName("Calory") val calory: String,
    @SerializedName("CouponRowID") val couponRowId: Long,
    @SerializedName("CustomerId") val customerId: Long,
    @SerializedName("DiscountAmount") val discountAmount: Double,
    @SerializedName("Discounts") val discounts: List<Double>,
    @SerializedName("Id") var id: Long,
    @SerializedName("ImageUrl") var imageUrl: String,
    @SerializedName("IsDelete") val isDelete: Int,
    @SerializedName("ItemDesc") var itemDesc: String,
    @SerializedName("ItemKey") val itemKey: Long,
    @SerializedName("Price") var price: Double,
    @SerializedName("Quantity") var quantity: Long,
    @SerializedName("StoreId") val storeId: Long,
    @SerializedName("TaxAmount") val taxAmount: Double,
    @SerializedName("TaxRateID") val taxRateId: Long,
    @SerializedName("TotalPrice") var totalPrice: Double,
    @SerializedName("IsCouponDiscLine") var isCouponDiscLine: Boolean,
    @SerializedName("IsPromoDiscLine") var isPromoDiscLine: Boolean,
    @SerializedName("Notes") var notes: String,
    @SerializedName("ModifierLinkedItemKey") var modifierLinkedItemKey: Long,
    @SerializedName("IsOutOfStock") val isOutOfStock: Boolean,
    @SerializedName("IsCheckInventory") val isCheckInventory: Boolean,
    @SerializedName("CategoryID") val categoryId: Long,
    @SerializedName("RestrictedTimeRange") var restrictedTimeRange: String,
) {
    /**
     * Gives zero, empty or false defaults for every field; Gson uses a no-argument constructor
     * when one exists, so fields absent from the JSON keep these values.
     */
    constructor() : this(0, "", 0, 0, 0.0, emptyList(), 0, "", 0, "", 0, 0.0, 0, 0, 0.0, 0, 0.0, false, false,"", 0, false, false, 0, "")

    /**
     * Child lines start empty, so the sums below yield 0.0 until callers fill them.
     */
    var modifiers: List<CartItem> = emptyList()
    var promoDiscountLines: List<CartItem> = emptyList()

    fun itemPriceAmountString() = price.toAmountString(true)
    fun itemTotalPriceAmountString() = totalPrice.toAmountString(true)

    fun itemTotalTaxWithAddOns() : Double { // tax + addon items tax
        return this.taxAmount + this.modifiersTotalTaxWithAddOns()
    }

    fun itemTotalPriceWithAddOns() : Double { // totalPrice + addon items price + promo discount lines price
        // For a totalPrice of 5.0, one modifier totalling 1.5 and a discount line totalling -1.0,
        // the result is 5.5; discount totals are added as stored, so their sign decides the
        // effect.
        return this.totalPrice + this.modifiersTotalPriceWithAddOns() + this.discountTotalPriceWithAddOns()
    }

    fun itemTotalPriceWithAddOnsAmountString() = this.itemTotalPriceWithAddOns().toAmountString(true)

    fun modifiersTotalTaxWithAddOns() : Double { // sum of addon items tax
        return this.modifiers.sumOf { itemModifier -> itemModifier.itemTotalTaxWithAddOns()  }
    }

    fun modifiersTotalPriceWithAddOns() : Double { // sum of addon items price
        return this.modifiers.sumOf { itemModifier -> itemModifier.itemTotalPriceWithAddOns()  }
    }

    fun modifiersTotalPriceWithAddOnsAmountString() = modifiersTotalPriceWithAddOns().toAmountString(true)

    fun discountTotalPriceWithAddOns() : Double { // sum of promo discount lines price
        return this.promoDiscountLines.sumOf { itemModifier -> itemModifier.itemTotalPriceWithAddOns()  }
    }

    val isDiscountLineItem get() = this.isPromoDiscLine || this.isCouponDiscLine

    fun getImageUrlIfValid(): String? { return  NorbelorApiService.createImageUrl(this.imageUrl).trim().let { if (it.isNotEmpty()) it else null } }

    /**
     * A line counts as a modifier when it is linked to a parent item key and is not a discount
     * line; a linked discount line does not count.
     */
    val isModifierItem get() = !this.isDiscountLineItem && this.modifierLinkedItemKey > 0
    fun getAddedModifiers() = this.modifiers.filter {it.quantity != 0L }
    /**
     * Maps each added modifier's item key to its quantity per single parent item, using integer
     * division. For example, a parent quantity of 2 with two lines of key 7 at quantities 2 and 4
     * gives 7 mapped to 3.
     */
    val addedModifiersCountInfo: Map<Long, Long> get() {
        // modifier counts are per single item, so nothing to count without a quantity
        if (this.quantity == 0L) return mutableMapOf()
        return this.getAddedModifiers().groupBy { it.itemKey }.map {
            (key, modifiers) -> key to (modifiers.sumOf { it.quantity } / this.quantity)
        }.toMap()
    }

    fun isItemOutOfStock() : Boolean { return (this.isCheckInventory && this.isOutOfStock)}

    fun canPlaceOrder(): String? {

        if (this.isItemOutOfStock()){
            return MSResources.string(R.string.item_out_of_stock_checkout_message)
        }

        // Only modifiers with a nonzero quantity are checked, so a zero-quantity modifier never
        // blocks checkout; the first message found is returned.
        this.getAddedModifiers().forEach { item ->
            val errorMsg = item.canPlaceOrder()
            if (errorMsg != null) { return errorMsg }
        }

        return null
    }

    val tokenModel: TokenModel get() { return TokenModel(this.clientCode, this.storeId) }
}
