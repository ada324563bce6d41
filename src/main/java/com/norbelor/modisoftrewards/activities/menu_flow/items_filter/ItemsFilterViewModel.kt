/*
 * Holds the filter types to list and the selection object they share.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter

import com.norbelor.modisoftrewards.model.FilterType

class ItemsFilterViewModel(
    val appliedFilterDetail: AppliedFilterDetail,
    val filterTypes: List<FilterType>
) {}
