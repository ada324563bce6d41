/*
 * Holds the address whose zip and coordinates each store search uses.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_search

import com.norbelor.modisoftrewards.model.MSAddress

data class StoreSearchViewModel(val msAddress: MSAddress)
