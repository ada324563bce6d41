/*
 * Contract for recording the category ids of a store's placed order and reading back that store's
 * recorded categories.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category

interface PlacedOrderItemCategoryInterface
{

    fun savePlacedOrderItemCategories(storeId: Long, categoryIds: List<Long>): Boolean
    fun getPlacedOrderItemCategories(storeId: Long): List<PlacedOrderItemCategory>

}
