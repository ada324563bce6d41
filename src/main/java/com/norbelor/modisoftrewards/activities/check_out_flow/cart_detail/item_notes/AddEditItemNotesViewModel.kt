/*
 * Holds the cart item whose note the add/edit sheet shows and updates.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.item_notes

import com.norbelor.modisoftrewards.model.CartItem

data class AddEditItemNotesViewModel(
        val cartItem: CartItem?
)
