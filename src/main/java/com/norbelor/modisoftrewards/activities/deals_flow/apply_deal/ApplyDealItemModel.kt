/*
 * Links an Item to the group index that is used as its selectionDetail key.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

import com.norbelor.modisoftrewards.model.Item

class ApplyDealItemModel(
    val index: Int,
    val item: Item
)
