/*
 * Keeps a per-store list of recent searches without repeated text: saving deletes entries with the
 * same text and store, inserts the new one, then trims the store's list by dateTime.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history

class ItemSearchHistoryRepository(private val itemSearchHistoryDao: ItemSearchHistoryDao)  : ItemSearchHistoryInterface {

    override fun saveItemSearchHistory(history: ItemSearchHistory): Boolean {
        // Deleting the earlier copy first moves a repeated search to the top instead of listing it
        // twice.
        this.deleteItemSearchHistoryWithText(history.text, history.storeId)
        val insertedId = this.itemSearchHistoryDao.insertEntity(history)
        // Trimming after the insert counts the new entry, so with 16 rows the oldest one is
        // deleted.
        this.deleteOldItemSearchHistory(history.storeId)
        // Success depends only on the insert returning a positive row id.
        return insertedId > 0
    }

    override fun getItemSearchHistory(storeId: Long): List<ItemSearchHistory>
    {
        return this.itemSearchHistoryDao.getItemSearchHistory(storeId)
    }

    // Keeps only the 15 most recent entries for the store
    private fun deleteOldItemSearchHistory(storeId: Long): Boolean
    {
        val result = this.getItemSearchHistory(storeId)
        if(result.size <= 15)
        {
            return true
        }

        // The query sorts newest first, so rows from index 15 on are the oldest; with 18 rows,
        // indices 15 to 17 are deleted.
        val recordsToDelete = result.subList(15, result.size)
        for(r in recordsToDelete)
        {
            this.itemSearchHistoryDao.deleteEntity(r)
        }

        return true
    }

    private fun deleteItemSearchHistoryWithText(text: String, storeId: Long): Boolean {
        val deletedRecords = this.itemSearchHistoryDao.deleteItemSearchHistoryWithText(text,
            storeId)
        return deletedRecords > 0
    }

}
