/*
 * Lenient readers for org.json objects. Each getter returns a default (0, 0.0, empty string, false
 * or null) instead of throwing when the key is missing, holds JSON null, or cannot be converted.
 * The list readers build on getJSONArrayForKey and copy the array element by element.
 */
package com.norbelor.modisoftrewards.extensions

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.getLongForKey(key: String): Long {
    var longValue: Long = 0
    try {
        // isNull is true both for a missing key and for an explicit JSON null, so either case
        // keeps the default, and the catch swallows any conversion failure.
        if (!this.isNull(key)) {
            longValue = this.getLong(key)
        }
    } catch (ignored: Exception) {
    }
    return longValue
}

fun JSONObject.getIntForKey(key: String): Int {
    var t = 0
    try {
        if (!this.isNull(key)) {
            t = this.getInt(key)
        }
    } catch (ignored: Exception) {
    }
    return t
}

fun JSONObject.getStringForKey(key: String): String {
    var str = ""
    try {
        // A missing or null key yields the empty string, so callers cannot tell it apart from a
        // stored empty value.
        str = if (!this.isNull(key)) this.getString(key) else ""
    } catch (ignored: Exception) {
    }
    return str
}

fun JSONObject.getDoubleForKey(key: String): Double {
    var t = 0.0
    try {
        if (!this.isNull(key)) {
            t = this.getDouble(key)
        }
    } catch (ignored: Exception) {
    }
    return t
}

fun JSONObject.getBoolForKey(key: String): Boolean {
    var t = false
    try {
        if (!this.isNull(key)) {
            t = this.getBoolean(key)
        }
    } catch (ignored: Exception) {
    }
    return t
}

fun JSONObject.getJSONArrayForKey(key: String): JSONArray? {
    var jsonObject: JSONArray? = null
    try {
        if (!this.isNull(key)) {
            jsonObject = this.getJSONArray(key)
        }
    } catch (ignored: Exception) {
    }
    return jsonObject
}

fun JSONObject.getJSONObjectForKey(key: String): JSONObject? {
    var jsonObject: JSONObject? = null
    try {
        if (!this.isNull(key)) {
            jsonObject = this.getJSONObject(key)
        }
    } catch (ignored: Exception) {
    }
    return jsonObject
}

fun JSONObject.getListOfLongForKey(key: String): List<Long>? {
    // A missing, null or non-array value returns null, while an empty array returns an empty list.
    val jsonArray = this.getJSONArrayForKey(key) ?: return null
    return try {
        val list: MutableList<Long> = ArrayList()
        var index = 0
        val length = jsonArray.length()
        // The guard keeps the do-while from reading index 0 of an empty array.
        if (length > 0) {
            do {
                // optLong does not throw, so an element that cannot be read as a number becomes 0
                // and the list keeps the array's length.
                list.add(jsonArray.optLong(index))
                ++index
            } while (index < length)
        }
        return list
    } catch (ignored: Exception) {
        null
    }
}

fun JSONObject.getListOfIntForKey(key: String): List<Int>? {
    val jsonArray = getJSONArrayForKey(key) ?: return null
    return try {
        val list: MutableList<Int> = ArrayList()
        var index = 0
        val length: Int = jsonArray.length()
        if (length > 0) {
            do {
                // As with the Long list, unreadable elements become 0 rather than stopping the
                // copy.
                list.add(jsonArray.optInt(index))
                ++index
            } while (index < length)
        }
        return list
    } catch (ignored: Exception) {
        null
    }
}

fun JSONObject.getListOfStringForKey(key: String): List<String>? {
    val jsonArray = getJSONArrayForKey(key) ?: return null
    return try {
        val list: MutableList<String> = ArrayList()
        var index = 0
        val length: Int = jsonArray.length()
        if (length > 0) {
            do {
                // optString gives non-string elements in their text form instead of failing.
                list.add(jsonArray.optString(index))
                ++index
            } while (index < length)
        }
        return list
    } catch (ignored: Exception) {
        null
    }
}
