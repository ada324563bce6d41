/*
 * Holds the store, address and chosen order type id for the store detail header.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store

data class StoreDetailViewModel(val store: Store, val msAddress: MSAddress, var orderTypeId: Long)
