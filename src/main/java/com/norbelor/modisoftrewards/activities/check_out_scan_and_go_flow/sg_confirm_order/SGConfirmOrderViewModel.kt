/*
 * Holds the confirm-order screen's state: the store and order type are fixed, while the address,
 * tip, payment choice and profile-alert flag can change.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.OrderAddressDetail
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.session.AppSession

class SGConfirmOrderViewModel(val store : Store, var msAddress : MSAddress?,
                              val orderTypeId : Long) {

    var tipAmount : Double? = null
    var isCompleteProfileAlertViewDisplayed = false
    var verifiedDate : String? = null

    var selectedPaymentMethodDetail : SelectedPaymentMethodDetail? = null

    val orderAddressDetail : OrderAddressDetail?
        get() {
            // This returns null when either the address or the session's customer info is missing.
            // It is rebuilt on every read and never cached, so later changes to msAddress or the
            // session show up on the next read.
            val address = msAddress ?: return null
            return OrderAddressDetail.createOrderAddressDetail(
                AppSession.loginResponse?.posCustomerInfo ?: return null,
                address
            )
        }

}
