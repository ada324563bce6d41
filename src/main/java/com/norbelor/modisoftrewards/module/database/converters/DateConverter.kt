/*
 * Room type converters that store a nullable Date as its epoch-millisecond Long and read it back;
 * null maps to null in both directions.
 */
package com.norbelor.modisoftrewards.module.database.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter
{
    @TypeConverter
    fun fromTimestamp(value: Long?): Date?
    {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long?
    {
        return date?.time
    }
}
