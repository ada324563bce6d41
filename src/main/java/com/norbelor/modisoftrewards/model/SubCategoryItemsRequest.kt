/*
 * Request for one page of a subcategory's filtered items; page alone is mutable, so it can advance
 * in place.
 */
package com.norbelor.modisoftrewards.model

data class SubCategoryItemsRequest (
        val tokenModel: TokenModel,
        var page: Long,
        val orderTypeId: Long,
        val subCategoryId: Long,
        val subSubCategoryIds: List<Long>,
        val itemsFilterRequests: List<ItemsFilterRequest>
)
