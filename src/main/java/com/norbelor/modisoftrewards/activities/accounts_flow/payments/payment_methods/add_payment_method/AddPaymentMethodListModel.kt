/*
 * Wraps AddPaymentMethod items so the outer list shows them as one add-method row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.add_payment_method

import com.norbelor.modisoftrewards.model.AddPaymentMethod

data class AddPaymentMethodListModel(val models: List<AddPaymentMethod>)
