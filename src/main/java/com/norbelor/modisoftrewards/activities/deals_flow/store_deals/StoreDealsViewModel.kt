/*
 * Immutable pairing of a Store with an MSAddress, compared by value.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.store_deals

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.Store

data class StoreDealsViewModel(val store: Store, val msAddress: MSAddress)
