/*
 * Wraps a payment method ID and name from JSON and classifies the method by comparing the ID
 * against EnumPaymentMethod values.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod

class PaymentMethod(
    @SerializedName("ID")
    val id: Long = 0L,

    @SerializedName("MethodName")
    val desc: String = ""
) {
    fun isPayByCardMethod() = id == EnumPaymentMethod.Card.value
    fun isPayAtStoreMethod() = id == EnumPaymentMethod.PayAtStore.value
    fun isGooglePayMethod() = id == EnumPaymentMethod.GooglePay.value

    /**
     * Resolves the ID to an EnumPaymentMethod and defers to that entry's card-payment rule instead
     * of comparing against one ID.
     */
    fun isCardPaymentMethod() = EnumPaymentMethod.get(id).isCardPayment()

    companion object {
        fun createFromEnumPaymentMethod(enumPaymentMethod: EnumPaymentMethod) =
            PaymentMethod(
                id = enumPaymentMethod.value,
                desc = enumPaymentMethod.stringValue()
            )
    }
}
