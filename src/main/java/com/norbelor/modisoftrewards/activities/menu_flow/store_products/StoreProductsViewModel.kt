/*
 * Immutable value holder grouping a store, an address, an order type id and a category id.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_products

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store

data class StoreProductsViewModel(
    val store: Store,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val categoryId: Long)
