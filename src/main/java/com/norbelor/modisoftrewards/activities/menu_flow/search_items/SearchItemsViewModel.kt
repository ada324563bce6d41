/*
 * Carries the token, address, order type id and whether the search was opened from checkout, as
 * one immutable value.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.search_items

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.TokenModel

data class SearchItemsViewModel(
    val tokenModel: TokenModel,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val isFromCheckout: Boolean
)
