/*
 * Single object holding the two repositories, each built on a DAO from the rewards database that
 * DBManager supplies for the application context.
 */
package com.norbelor.modisoftrewards.module.dependencies

import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.database.base.DBManager
import com.norbelor.modisoftrewards.module.database.base.NorbelorRewardsDatabase
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history.ItemSearchHistoryInterface
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history.ItemSearchHistoryRepository
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category.PlacedOrderItemCategoryInterface
import com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category.PlacedOrderItemCategoryRepository

object DependencyContainer
{

    // norbelorRewardsDatabase is a getter without a backing field, so it can be read here although
    // declared below; each repository is built once, when the object initializes.
    val itemSearchHistoryRepository: ItemSearchHistoryInterface =
        ItemSearchHistoryRepository(norbelorRewardsDatabase.itemSearchHistoryDao())

    val placedOrderItemCategoryInterface: PlacedOrderItemCategoryInterface =
        PlacedOrderItemCategoryRepository(norbelorRewardsDatabase.placedOrderItemCategoryDao())

    // Recomputed on each read through DBManager.getInstance; only the repositories keep their
    // DAOs.
    private val norbelorRewardsDatabase: NorbelorRewardsDatabase
        get() = this.dbManager.norbelorRewardsDatabase

    // App.applicationContext() must be usable when this object is first touched, because the
    // repositories are built during its initialization.
    private val dbManager: DBManager
        get() = DBManager.getInstance(App.applicationContext())

}
