/*
 * Holds the data behind a category detail list, together with a mutable map from item key to cart
 * quantity that is cleared or merged as cart notifications arrive.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view

import com.norbelor.modisoftrewards.model.ItemQtyChangeNotification
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.model.TokenModel

class CategoryDetailViewModel(
    val tokenModel: TokenModel,
    val msAddress: MSAddress,
    val orderTypeId: Long,
    val subCategories: List<SubCategory>,
    val showSubSubCategories: Boolean,
    var cartItemQtyInfo: MutableMap<Long, Long>
) {

    fun clearCartItemQtyInfo() {
        cartItemQtyInfo.clear()
    }

    fun updateCartItemQtyInfoOnItemQtyChangeNotification(model: ItemQtyChangeNotification) {
        // A complete notification replaces the map with the notification's own map instance. A
        // partial one merges into it: zero removes the key, any other value overwrites it. For
        // example, {1:2, 5:1} merged with {5:0, 7:3} gives {1:2, 7:3}.
        if (model.completeCartCountInfo) {
            cartItemQtyInfo = model.itemQtyDetail
        } else {
            model.itemQtyDetail.forEach {
                if (it.value == 0L) {
                    cartItemQtyInfo.remove(it.key)
                } else {
                    cartItemQtyInfo[it.key] = it.value
                }
            }
        }
    }

}
