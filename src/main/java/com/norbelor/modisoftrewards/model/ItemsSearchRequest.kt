/*
 * Search query data in which page is the only var, so it can advance while the other fields stay
 * fixed.
 */
package com.norbelor.modisoftrewards.model

data class ItemsSearchRequest(
        val tokenModel: TokenModel,
        val orderTypeId: Long,
        var page: Long,
        val text: String,
        val itemsFilterRequests: List<ItemsFilterRequest>
)
