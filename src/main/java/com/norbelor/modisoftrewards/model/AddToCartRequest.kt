/*
 * Holds an add-to-cart call's inputs and serializes them into a pretty-printed JSON body whose
 * keys match the server's field names.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.objectToPrettyJsonString

class AddToCartRequest(
    val tokenModel: TokenModel,
    val itemKey: Long,
    val quantity: Long,
    var cartId: Long,
    val msAddress: MSAddress,
    val orderTypeId: Long) {

    fun createRequestData(): String {
        val data = mutableMapOf<String, Any>(
            "ItemKey" to itemKey,
            "Quantity" to quantity,
            "CartID" to cartId,
            "OrderTypeId" to orderTypeId,
            "Address" to msAddress.createRequestData()
        )

        return data.objectToPrettyJsonString()
    }
}
