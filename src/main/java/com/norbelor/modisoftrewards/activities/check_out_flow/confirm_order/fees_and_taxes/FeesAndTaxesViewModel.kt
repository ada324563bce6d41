/*
 * Immutable input for FeesAndTaxesView: a flow kind plus the detail rows its list shows.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.fees_and_taxes

import com.norbelor.modisoftrewards.model.FeesAndTaxDetail

data class FeesAndTaxesViewModel(
    val enumFeesAndTaxesFlowType: EnumFeesAndTaxesFlowType,
    val feesAndTaxList: List<FeesAndTaxDetail>
)
