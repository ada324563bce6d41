/*
 * Mutable pair of a total count and the current page number.
 */
package com.norbelor.modisoftrewards.activities.dashboard.store_list_view

data class PagingDetail(
    var total: Long,
    var currentPage: Long,
)
