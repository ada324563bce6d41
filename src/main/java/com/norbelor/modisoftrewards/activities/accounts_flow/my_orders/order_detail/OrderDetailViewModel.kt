/*
 * Immutable holder of a TokenModel, a Long id and an EnumOrderDetailScreenFlowType value.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail

import com.norbelor.modisoftrewards.model.TokenModel

class OrderDetailViewModel(
    val tokenModel: TokenModel,
    val id: Long,
    val flowType: EnumOrderDetailScreenFlowType
)
