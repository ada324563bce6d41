/*
 * Carries the item detail screen's inputs; cartId is its only mutable field, all others stay fixed
 * after construction.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.TokenModel

class ItemDetailViewModel(
    val tokenModel: TokenModel,
    val itemKey: Long,
    var cartId: Long,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val isFromCheckout: Boolean,
)
