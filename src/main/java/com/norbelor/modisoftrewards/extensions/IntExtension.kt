/*
 * Integer helpers for paging, divisibility, tripling and item-count labels.
 */
package com.norbelor.modisoftrewards.extensions

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * Rounds up, so 25 items with limit 10 gives 2+1=3 pages and 20 gives 2. The limit must not be
 * zero.
 */
fun Int.totalPages(limit: Int): Int = if (this % limit > 0) ((this / limit) + 1) else (this / limit)

fun Int.isDivisibleBy(divider: Int): Boolean = this % divider == 0

/**
 * Only counts above 1 take the plural string, so both 0 and 1 use the singular.
 */
fun Int.toItemText(): String = "$this ${if (this > 1) MSResources.string(R.string.items_text) else MSResources.string(R.string.item_text)}"

fun Int.triple() = this * 3
