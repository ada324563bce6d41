/*
 * Room queries over ItemSearchHistory, always filtered by store; the insert and delete calls the
 * repository uses come from BaseDao.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history

import androidx.room.Dao
import androidx.room.Query
import com.norbelor.modisoftrewards.module.database.base.BaseDao

@Dao
abstract class ItemSearchHistoryDao : BaseDao<ItemSearchHistory>() {

    /**
     * Sorted newest dateTime first, so the first rows are the most recent searches.
     */
    @Query("SELECT * FROM ItemSearchHistory WHERE storeId = :storeId ORDER BY dateTime DESC")
    abstract fun getItemSearchHistory(storeId: Long): List<ItemSearchHistory>

    /**
     * The text must match exactly; returns how many rows were removed, 0 when none matched.
     */
    @Query("DELETE FROM ItemSearchHistory WHERE text = :text and storeId = :storeId")
    abstract fun deleteItemSearchHistoryWithText(text: String, storeId: Long): Int

    @Query("DELETE FROM ItemSearchHistory WHERE id = :id")
    abstract fun deleteItemSearchHistoryFromId(id: Long): Int

}
