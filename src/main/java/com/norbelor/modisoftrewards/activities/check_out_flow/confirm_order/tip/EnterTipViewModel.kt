/*
 * Holds the tip details and an index for the tip-entry panel.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.tip

import com.norbelor.modisoftrewards.model.TipAmountDetail

class EnterTipViewModel(val tipAmountDetail: TipAmountDetail,val index:Int)
