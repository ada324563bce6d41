/*
 * Room entity recording a category from a store's placed order, stamped with insertedOn, which the
 * DAO uses to list categories newest first.
 */
package com.norbelor.modisoftrewards.module.database.norbelor_rewards.place_order_item_category

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norbelor.modisoftrewards.extensions.CurrentDate
import java.util.Date

@Entity(tableName = "PlacedOrderItemCategory")
class PlacedOrderItemCategory(@ColumnInfo(name = "categoryId", index = true) var categoryId: Long,
                              @ColumnInfo(name = "insertedOn", index = true) var insertedOn: Date,
                              @ColumnInfo(name = "storeId", index = true) var storeId: Long) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * No-argument constructor with category 0, CurrentDate() and store 0; Room fills id on insert.
     */
    constructor() : this(0,
        CurrentDate(), 0)

}
