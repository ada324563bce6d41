/*
 * Defines the Room database holding search history and placed order categories at schema version
 * 2, with dates stored through DateConverter. getInstance lazily builds one shared instance that
 * every caller reuses.
 */
package com.norbelor.modisoftrewards.module.database.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.norbelor.modisoftrewards.module.database.converters.DateConverter
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history.ItemSearchHistory
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history.ItemSearchHistoryDao
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category.PlacedOrderItemCategory
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category.PlacedOrderItemCategoryDao

@Database(entities = [ItemSearchHistory::class, PlacedOrderItemCategory::class], version = 2, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class NorbelorRewardsDatabase : RoomDatabase() {

    companion object {

        /**
         * Volatile so a thread that skips the lock still sees the published instance.
         */
        @Volatile
        private var mINSTANCE: NorbelorRewardsDatabase? = null

        fun getInstance(context: Context): NorbelorRewardsDatabase {

            if (mINSTANCE == null)
                synchronized(this) {
                    // Rechecked inside the lock so two threads that both saw null build only one
                    // database.
                    if (mINSTANCE == null)
                        mINSTANCE = Room
                            .databaseBuilder(context.applicationContext, NorbelorRewardsDatabase::class.java, "norbelor_rewards.db")
                            .addMigrations(NorbelorRewardsMigration1To2())
                            .build()
                }

            return mINSTANCE!!
        }
    }

    abstract fun itemSearchHistoryDao(): ItemSearchHistoryDao

    /**
     * Room's clearAllTables throws on the main thread, so callers must run this off it.
     */
    fun clearAllDBTables() {
        clearAllTables()
    }

    abstract fun placedOrderItemCategoryDao(): PlacedOrderItemCategoryDao

}
