/*
 * Carries a client code, store ID, address and order type ID, all read-only.
 */
package com.norbelor.modisoftrewards.model

class ContinueShoppingNotification(
    val clientCode: Long,
    val storeId: Long,
    val msAddress: MSAddress,
    val orderTypeId: Long
)
