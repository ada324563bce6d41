/*
 * Gives a single app-wide access point to the Room database and a way to wipe it.
 */
package com.norbelor.modisoftrewards.module.database.base

import android.content.Context
import com.norbelor.modisoftrewards.extensions.createDBResourceFile
import com.norbelor.modisoftrewards.extensions.deleteItem
import com.norbelor.modisoftrewards.module.singletonholder.SingletonHolder

class DBManager private constructor(val context: Context) {

    companion object : SingletonHolder<DBManager, Context>(::DBManager)

    val norbelorRewardsDatabase: NorbelorRewardsDatabase
        get() {
            return NorbelorRewardsDatabase.getInstance(context)
        }

    /**
     * Clears every table through Room first, then deletes the file that createDBResourceFile
     * builds from dbName.
     */
    fun deleteNorbelorRewardsDatabase(dbName: String) {
        norbelorRewardsDatabase.clearAllDBTables()
        deleteItem(createDBResourceFile(dbName))
    }
}
