/*
 * Keyed StaticLayout lookup where get always returns null and set discards its arguments, so every
 * lookup misses.
 */
package com.norbelor.modisoftrewards.extensions

import android.text.StaticLayout

internal object StaticLayoutCache {
    private const val MAX_SIZE = 50
    private val cache: Void?= null
    fun get(key: String): StaticLayout? = null

    fun set(key: String, staticLayout: StaticLayout){
    }
}
