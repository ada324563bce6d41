/*
 * Groups a list of deals under one type label and its EnumDealTypeId, with no behaviour.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.module.msconstants.EnumDealTypeId

class DealTypeBaseRendererModel(
        val deals: List<Deal>,
        val dealType: String,
        val enumDealTypeId: EnumDealTypeId) {
}
