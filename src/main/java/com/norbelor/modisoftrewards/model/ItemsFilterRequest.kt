/*
 * Data class that pairs one filter type id with its list of value ids.
 */
package com.norbelor.modisoftrewards.model

data class ItemsFilterRequest(
        val filterTypeId: Long,
        val filterValues: List<Long>)
