/*
 * Holds the inputs for the payment methods screen: saved methods, token, store name, pay-at-store
 * and Google Pay flags, and flow type.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods

import com.norbelor.modisoftrewards.model.PaymentMethod
import com.norbelor.modisoftrewards.model.TokenModel

class PaymentMethodsViewModel(
    val paymentMethods: List<PaymentMethod>,
    val isPayAtStoreVisible: Boolean,
    val tokenModel: TokenModel,
    val storeName: String,
    val isDeviceSupportedGooglePay: Boolean,
    val flowType: Int
)
