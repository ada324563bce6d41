/*
 * Carries the token, address, order type and deal that ApplyDealView uses to fetch deal items and
 * build the apply request.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.TokenModel

class ApplyDealViewModel(val tokenModel : TokenModel, val msAddress: MSAddress, val orderTypeId: Long, val deal : Deal) {

}
