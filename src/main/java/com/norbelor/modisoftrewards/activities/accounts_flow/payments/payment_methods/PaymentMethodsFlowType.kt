package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods

/**
 * Screen that opened the payment methods list; value travels as PaymentMethodsViewModel.flowType.
 */
enum class PaymentMethodsFlowType(var value: Int) {
    MyAccount(1),
    RegularCheckout(2),
    ScanAndGoCheckout(3)
}
