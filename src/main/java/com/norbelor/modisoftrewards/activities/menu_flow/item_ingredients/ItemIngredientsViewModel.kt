/*
 * A plain holder for a token model, item key, cart id, address, order type id and checkout flag.
 * Only cartId can be reassigned.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.TokenModel

class ItemIngredientsViewModel(
    val tokenModel: TokenModel,
    val itemKey: Long,
    var cartId: Long,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val isFromCheckout: Boolean
) {
}
