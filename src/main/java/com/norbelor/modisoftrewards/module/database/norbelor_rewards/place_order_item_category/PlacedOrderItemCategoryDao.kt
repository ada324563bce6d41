/*
 * Room queries over PlacedOrderItemCategory for a single store; inserts come from BaseDao.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category

import androidx.room.Dao
import androidx.room.Query
import com.norbelor.modisoftrewards.module.database.base.BaseDao

@Dao
abstract class PlacedOrderItemCategoryDao : BaseDao<PlacedOrderItemCategory>() {

    /**
     * Sorted by insertedOn descending, so the most recently recorded categories come first.
     */
    @Query("SELECT * FROM PlacedOrderItemCategory WHERE storeId = :storeId ORDER BY insertedOn DESC")
    abstract fun getAllPlacedOrderItemCategories(storeId: Long): List<PlacedOrderItemCategory>

    /**
     * Removes every row for that category and store and returns the count.
     */
    @Query("DELETE FROM PlacedOrderItemCategory WHERE categoryId = :categoryId and storeId = :storeId")
    abstract fun deletePlacedOrderItemCategory(categoryId: Long, storeId: Long): Int

}
