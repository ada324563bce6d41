/*
 * Models a catalog item that Gson fills from JSON, with each SerializedName mapping a server key
 * to a property. Modifiers are nested Item objects of the same type. The no-arg constructor gives
 * Gson or callers a fully defaulted instance. The getters below work the raw fields out again on
 * each access, for display URLs, stock state, modifier presence and deal subsets.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class Item(
		@SerializedName("CCode") val cCode: Long,
		@SerializedName("Calory") val calory: String,
		@SerializedName("ItemDescription") var itemDescription: String,
		@SerializedName("ItemKey") var itemKey: Long,
		@SerializedName("ItemLongDesc") var itemLongDescription: String,
		@SerializedName("ItemTitle") var itemTitle: String,
		@SerializedName("Price") var price: Double,
		@SerializedName("StoreId") var storeId: Long,
		@SerializedName("ImageUrl") var imageUrl: String,
		@SerializedName(value = "RewardsCategoryID") var categoryId: Long,
		@SerializedName("SizeName") var sizeName: String,
		@SerializedName("Size") var size: String,
		@SerializedName("HasModifiers") var hasModifiers: Boolean,
		@SerializedName("Modifiers") var modifiers: List<Item>,
		@SerializedName("Inventory") var inventory: Long,
		@SerializedName("IsCheckInventory") var isCheckInventory: Boolean,
		@SerializedName("DailyInTakes") var dailyInTakes: List<Nutrient>,
		@SerializedName("Ingredients") var ingredients: String,
		@SerializedName("ServingSize") var servingSize: String,
		@SerializedName("ServingsPerPkg") var servingsPerPkg: String,
		@SerializedName("ImagesList") var imageUrls: List<String>,
		@SerializedName("MinAge") var minAge: Long,
		@SerializedName("UPC") var upc: String,
		@SerializedName("OriginalItemDescription") var originalItemDescription: String,
		@SerializedName("Deals") val deals: List<Deal>,
		@SerializedName("HasDeals") var hasDeals: Boolean,
        @SerializedName("HasLoyalty") var hasLoyalty: Boolean

) {
	// Fills every field with empty or zero defaults except itemKey, which starts at 1.
	constructor() :
			this(0, "", "", 1, "",
					"", 0.0, 0, "",
					0, "", "", false,
					listOf(), 0, false, listOf(), "",
					"", "", listOf(), 0,
					"", "", listOf(), false, false)


	fun priceAmountString(): String = price.toAmountString(true)

	// Builds the full URL through createImageUrl and trims it; a blank result becomes null so
	// callers can skip loading an image.
	val imageUrlIfValid: String? get() =
			NorbelorApiService.createImageUrl(imageUrl).trim().let {
				if (it.isNotEmpty()) it.trim() else null
			}

	// Out of stock only when inventory is tracked: inventory 0 with isCheckInventory false still
	// reads as in stock.
	val isItemOutOfStock get() = isCheckInventory && inventory <= 0

	// True if nested modifiers arrived or the server flag is set, so either source alone is
	// enough.
	val isItemHasModifiers get() = modifiers.isNotEmpty() || hasModifiers

	// Unlike imageUrlIfValid, blank entries are dropped rather than turned into null, so this list
	// can be shorter than imageUrls.
	val imageUrlsIfValid: List<String> get() =
			imageUrls.map {
				NorbelorApiService.createImageUrl(it).trim()
			}.filter { it.isNotEmpty() }

    // Both deal lists are filtered again from deals on every read, so they follow any change to
    // the deals list.
    val promoOrComboDeals: List<Deal> get() = deals.filter { it.isPromoOrComboDeal() }
    val loyaltyDeals: List<Deal> get() = deals.filter { it.isLoyaltyDeal() }
}
