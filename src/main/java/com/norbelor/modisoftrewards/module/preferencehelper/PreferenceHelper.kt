/*
 * Opens app-private SharedPreferences files by name and adds extension helpers on
 * SharedPreferences for batched edits and index-style reads and writes. Each write path gets an
 * editor, applies the change and calls apply, so writes are committed asynchronously. Reads branch
 * on the reified type and call the matching typed getter.
 */
package com.norbelor.modisoftrewards.module.preferencehelper

import android.content.Context
import android.content.SharedPreferences

object PreferenceHelper {

    fun privatePrefs(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Every change the lambda makes goes into one editor that is applied once after the lambda
     * returns. Inside, this.edit() resolves to the platform member rather than recursing into this
     * extension, because Kotlin members take priority over extensions.
     */
    fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = this.edit()
        operation(editor)
        editor.apply()
    }

    /**
     * Supports prefs[key] = value: a null value removes the key, and a value of any type other
     * than the five listed throws UnsupportedOperationException.
     */
    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = this.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            null -> editor.remove(key)
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
        editor.apply()
    }

    /**
     * Without a matching default, Int, Float and Long fall back to -1 and Boolean falls back to
     * false. So a missing Int key read as prefs["k"] gives -1, not null.
     */
    inline operator fun <reified T> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        return when (T::class) {
            String::class -> this.getString(key, defaultValue as? String) as T?
            Int::class -> this.getInt(key, defaultValue as? Int ?: -1) as T?
            Boolean::class -> this.getBoolean(key, defaultValue as? Boolean ?: false) as T?
            Float::class -> this.getFloat(key, defaultValue as? Float ?: -1f) as T?
            Long::class -> this.getLong(key, defaultValue as? Long ?: -1) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    inline fun <reified T> SharedPreferences.get(key: String) : T {
        return when (T::class) {
            // A missing String key reads as "", and the numeric and Boolean types use the same
            // fallbacks as the overload above.
            String::class -> this.getString(key, "") as T
            Int::class -> this.getInt(key, -1) as T
            Boolean::class -> this.getBoolean(key, false) as T
            Float::class -> this.getFloat(key, -1f) as T
            Long::class -> this.getLong(key, -1) as T
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }
}
