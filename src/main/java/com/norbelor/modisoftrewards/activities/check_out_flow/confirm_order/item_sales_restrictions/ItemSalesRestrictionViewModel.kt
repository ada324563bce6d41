/*
 * Carries the token and the cart items that the sales restrictions sheet lists and removes from
 * the cart.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.item_sales_restrictions

import com.norbelor.modisoftrewards.model.CartItem
import com.norbelor.modisoftrewards.model.TokenModel

class ItemSalesRestrictionViewModel(
    val tokenModel: TokenModel,
    val cartItems: List<CartItem>
) {
}
