package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use. Keys missing from the response then keep these defaults: empty lists, zero amounts and
 * empty strings.
 */
class TransactionDetails(
    /** list of grocery items */
    @field:SerializedName("GroceryItems")
    val groceryItems: List<GroceryItems> = listOf(),

    /** list of fuel items */
    @field:SerializedName("FuelItems")
    val fuelItems: List<FuelItems> = listOf(),

    /** list of no sales items */
    @field:SerializedName("NoSaleItems")
    val noSaleItems: List<NoSaleItems> = listOf(),

    /** list of fuel pre pays */
    @field:SerializedName("FuelPrePay")
    val fuelPrePay: List<FuelPrePay> = listOf(),

    /** sub total amount */
    @field:SerializedName("SubTotal")
    val subTotal: Double = 0.0,

    /** tax amount */
    @field:SerializedName("Tax")
    val tax: Double = 0.0,

    /** discount amount */
    @field:SerializedName("Discount")
    val discount: Double = 0.0,

    /** total amount */
    @field:SerializedName("Total")
    val total: Double = 0.0,

    /** earned amount */
    @field:SerializedName("EarnedAmount")
    val earnedAmount: Double = 0.0,

    /** redeemed amount */
    @field:SerializedName("RedeemedAmount")
    val redeemedAmount: Double = 0.0,

    /** store details */
    @field:SerializedName("StoreDetails")
    val storeDetails: String = "",

    /** transaction ID */
    @field:SerializedName("TxnID")
    val txnId: Int = 0,

    /** transaction date string */
    @field:SerializedName("TranDate")
    val tranDateStr: String = "",

    /** cashier */
    @field:SerializedName("Cashier")
    val cashier: String = "",

    /** tender */
    @field:SerializedName("Tender")
    val tender: String = ""
)
