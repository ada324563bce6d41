/*
 * Tracks which filter values the user has picked under each filter type and turns those picks into
 * request objects. selectOrDeselectFilterData toggles one value, keeping any number of values for
 * a multi-select type and at most one otherwise. isSelected reads the same map, and
 * createItemsFilterRequests builds one request per type whose list is not empty.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter

import com.norbelor.modisoftrewards.model.FilterType
import com.norbelor.modisoftrewards.model.ItemsFilterRequest

class AppliedFilterDetail {

    //<key = FilterTypeId, value= FilterDataIds>
    var appliedFilterData = mutableMapOf<Long, MutableList<Long>>()

    fun isSelected(filterTypeId: Long, filterDataId: Long): Boolean {
        return appliedFilterData[filterTypeId]?.contains(filterDataId) ?: false
    }

    fun selectOrDeselectFilterData(filterType: FilterType, filterDataId: Long) {
        val selectedFilterData = appliedFilterData[filterType.id] ?: mutableListOf()
        val isSelected = selectedFilterData.contains(filterDataId)
        if (filterType.isMultiSelect) {
            if (isSelected) {
                selectedFilterData.remove(filterDataId)
                appliedFilterData[filterType.id] = selectedFilterData
            } else {
                selectedFilterData.add(filterDataId)
                appliedFilterData[filterType.id] = selectedFilterData
            }
        } else {
            // On a single-select type, tapping the value already chosen removes the whole entry,
            // and tapping another value replaces the list, so [3] becomes [5].
            if (isSelected) {
                appliedFilterData.remove(filterType.id)
            } else {
                appliedFilterData[filterType.id] = mutableListOf(filterDataId)
            }
        }
    }

    fun createItemsFilterRequests(): List<ItemsFilterRequest> {
        val itemsFilterRequests = mutableListOf<ItemsFilterRequest>()
        for((filterTypeId, filterDataIds) in appliedFilterData) {
            // Deselecting the last value of a multi-select type leaves an empty list in the map,
            // so empty lists are skipped here.
            if (filterDataIds.isNotEmpty()) {
                itemsFilterRequests.add(ItemsFilterRequest(filterTypeId, filterDataIds))
            }
        }
        return itemsFilterRequests
    }
}
