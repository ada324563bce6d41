/*
 * Converts java.util.Date values to and from JSON strings for Gson. Both directions use the same
 * pattern list built by getAllFormats, which holds one pattern from EnumDateFormat, so a date this
 * converter writes can be parsed back by it.
 */
package com.norbelor.modisoftrewards.module.gsonhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norbelor.modisoftrewards.extensions.stringToDate
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.lang.reflect.Type
import java.util.Date

class GsonDateConverter : JsonSerializer<Date>, JsonDeserializer<Date> {
    companion object {}

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        return src?.toString(getAllFormats())?.let { JsonPrimitive(it) }
    }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        // A null element gives a null date. Otherwise the element's string value is parsed with
        // the same pattern list that serialize formats with.
        return json?.let { it.asString.stringToDate(getAllFormats()) }
    }

    private fun getAllFormats() = listOf(EnumDateFormat.formate18.value)
}
