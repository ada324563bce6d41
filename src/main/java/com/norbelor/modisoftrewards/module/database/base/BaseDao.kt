/*
 * Declares the insert, update and delete operations that each entity DAO implements for its type
 * T.
 */
package com.norbelor.modisoftrewards.module.database.base

abstract class BaseDao<T> {

    abstract fun insertAllEntity(model: List<T>): LongArray

    abstract fun insertEntity(model: T): Long

    abstract fun updateAllEntity(model: List<T>)

    abstract fun updateEntity(model: T): Int

    abstract fun deleteEntity(model: T): Int
}
