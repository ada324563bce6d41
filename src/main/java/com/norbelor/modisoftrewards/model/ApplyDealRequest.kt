/*
 * Builds the JSON body for applying a deal. Each item becomes a small map, and the list sits
 * beside the order type and nested address; the token is kept out of the body.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.objectToPrettyJsonString

class ApplyDealRequest(
    val tokenModel: TokenModel,
    val applyDealItems: List<ApplyDealItem>,
    val msAddress: MSAddress,
    val orderTypeId: Long) {

    fun createRequestData(): String {
        val data = mutableMapOf<String, Any>()
        // Keeps the input order, and an empty item list still yields a DealItems entry with no
        // elements.
        val dealItems = applyDealItems.map { mutableMapOf<String, Any>("ItemKey" to it.itemKey, "Quantity" to it.quantity)}
        data["DealItems"] = dealItems
        data["OrderTypeId"] = orderTypeId
        data["Address"] = msAddress.createRequestData()

        return data.objectToPrettyJsonString()
    }
}
