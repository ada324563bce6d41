/*
 * Bounds-safe index helpers: itemAtIndex returns null for out-of-range indexes, including negative
 * ones and any index on an empty list.
 */
package com.norbelor.modisoftrewards.extensions

fun <T> List<T>.isValidIndex(index: Int): Boolean = isNotEmpty() && index < size && index >= 0
fun <T> List<T>.itemAtIndex(index: Int): T? = if (isValidIndex(index)) this[index] else null
