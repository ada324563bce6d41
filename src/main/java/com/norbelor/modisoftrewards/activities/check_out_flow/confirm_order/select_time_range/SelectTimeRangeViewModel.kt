/*
 * Bundles the token model with a flag that chooses the pickup view type.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range

import com.norbelor.modisoftrewards.model.TokenModel

data class SelectTimeRangeViewModel(
    val token: TokenModel,
    val isPickupViewType: Boolean
)
