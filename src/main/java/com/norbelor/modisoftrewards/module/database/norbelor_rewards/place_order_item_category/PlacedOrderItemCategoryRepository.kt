/*
 * Records ordered categories so each category id keeps one row per store with the latest insert
 * time: ids are deduplicated, their old rows deleted, then new rows inserted together.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category

import com.norbelor.modisoftrewards.extensions.CurrentDate

class PlacedOrderItemCategoryRepository(private val placedOrderItemCategoryDao: PlacedOrderItemCategoryDao) : PlacedOrderItemCategoryInterface
{
    override fun savePlacedOrderItemCategories(
        storeId: Long,
        categoryIds: List<Long>
    ): Boolean
    {
        // distinct() keeps first occurrences, so [3, 5, 3] becomes [3, 5] and no duplicate rows
        // are inserted.
        val tempCatIds = categoryIds.distinct()
        for(catId in tempCatIds)
        {
            this.placedOrderItemCategoryDao.deletePlacedOrderItemCategory(catId, storeId)
        }

        this.placedOrderItemCategoryDao.insertAllEntity(tempCatIds.map { catId ->
            PlacedOrderItemCategory(catId, CurrentDate(), storeId) })
        // Returns true regardless of how many rows were deleted or inserted.
        return true
    }

    override fun getPlacedOrderItemCategories(storeId: Long): List<PlacedOrderItemCategory>
    {
        return this.placedOrderItemCategoryDao.getAllPlacedOrderItemCategories(storeId)
    }

}
