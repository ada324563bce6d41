/*
 * Helpers that put a typed extra into an Intent and read one back with a checked cast.
 */
package com.norbelor.modisoftrewards.extensions

import android.content.Intent
import android.os.Parcelable

fun Intent.addExtra(key: String, value: Any?) {
    // Values of any other type, including null, are silently not added.
    when (value) {
        is Long -> this.putExtra(key, value)
        is String -> this.putExtra(key, value)
        is Boolean -> this.putExtra(key, value)
        is Float -> this.putExtra(key, value)
        is Double -> this.putExtra(key, value)
        is Int -> this.putExtra(key, value)
        is Parcelable -> this.putExtra(key, value)
    }
}

inline fun <reified T> Intent.getExtra(extra: String): T? {
    // Returns null when the key is absent or the stored value is not a T.
    return extras?.get(extra) as? T
}
