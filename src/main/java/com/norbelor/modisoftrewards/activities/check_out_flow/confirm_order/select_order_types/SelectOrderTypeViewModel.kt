/*
 * Holds the order type the user currently has and the flow it was opened for, alongside a token
 * model.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types

import com.norbelor.modisoftrewards.model.TokenModel

class SelectOrderTypeViewModel(
    val currentOrderTypeId: Long,
    val tokenModel: TokenModel,
    val flowType: EnumSelectOrderTypeFlowType,
)
