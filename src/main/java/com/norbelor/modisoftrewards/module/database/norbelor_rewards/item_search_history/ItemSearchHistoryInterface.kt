/*
 * Contract for saving one search entry and reading back a store's entries.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history

interface ItemSearchHistoryInterface {

    fun saveItemSearchHistory(history: ItemSearchHistory): Boolean
    fun getItemSearchHistory(storeId: Long): List<ItemSearchHistory>

}
