/*
 * Turns org.json values into typed objects with Gson. Null fields can first be removed in place,
 * and then the tree is written back to text and parsed with a Gson that reads Date through
 * GsonDateConverter. Any exception is printed and gives null.
 */
@file:JvmName("MSUtilityKt")

package com.norbelor.modisoftrewards.module.msutility

import com.google.gson.GsonBuilder
import com.norbelor.modisoftrewards.module.gsonhelper.GsonDateConverter

import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

inline fun <T> fromJsonObjectOrJsonArray(obj: Any, removeNullFields: Boolean, classOfT: Class<T>): T? {
    return try {
        if (removeNullFields) {
            // This changes the caller's object, so keys holding JSON null are gone afterwards.
            removeNullFields(obj)
        }
        val gson = GsonBuilder().registerTypeAdapter(Date::class.java, GsonDateConverter()).create()
        gson.fromJson(obj.toString(), classOfT)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Only arrays and objects are walked, recursively. Strings, numbers and other values are left as
 * they are.
 */
fun removeNullFields(json: Any) {
    when (json) {
        is JSONArray -> {
            for (i in 0 until json.length()) {
                val o : Any = json.get(i)
                removeNullFields(o)
            }
        }
        is JSONObject -> {
            // names() gives null for an empty object. The key list is taken before the loop, so
            // removals don't change what the loop walks.
            val names = json.names() ?: return
            for (i in 0 until names.length()) {
                val key: String = names.getString(i)
                 if (json.isNull(key)) {
                    json.remove(key)
                } else {
                    val o : Any = json.get(key)
                    removeNullFields(o)
                }
            }
        }
    }
}
