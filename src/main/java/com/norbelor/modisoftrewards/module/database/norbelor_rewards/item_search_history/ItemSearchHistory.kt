package com.norbelor.modisoftrewards.module.database.norbelor_rewards.item_search_history

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.norbelor.modisoftrewards.extensions.CurrentDate
import java.util.Date

@Entity(tableName = "ItemSearchHistory")
class ItemSearchHistory(@ColumnInfo(name = "dateTime", index = true) var date: Date,
                        @ColumnInfo(name = "text", index = true) var text: String,
                        @ColumnInfo(name = "storeId", index = true) var storeId: Long) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * No-argument constructor with CurrentDate(), empty text and store id 0; id stays 0 until Room
     * assigns one on insert.
     */
    constructor() : this(CurrentDate(), "", 0)

}
