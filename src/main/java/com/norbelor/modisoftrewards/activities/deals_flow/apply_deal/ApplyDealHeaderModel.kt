package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

/**
 * Header row of one deal group. index is the group's key into the adapter's selection detail map,
 * shared with that group's items; name is the group name shown as the heading.
 */
class ApplyDealHeaderModel(
    val index: Int,
    val name: String
)
