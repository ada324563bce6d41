package com.norbelor.modisoftrewards.model

/**
 * Update Cart API request object model.
 *
 */
data class UpdateCartRequest(
    val customerId: Long,
    val clientCode: Long,
    val storeId: Long,
    val items: List<UpdateCartItemRequest>
)
