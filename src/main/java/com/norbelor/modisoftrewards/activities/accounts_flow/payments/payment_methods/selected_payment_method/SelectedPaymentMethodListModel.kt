/*
 * Wraps a list of SelectedPaymentMethodDetail entries as one data-class value, so equality
 * compares the lists.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.selected_payment_method

import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail

data class SelectedPaymentMethodListModel(val models: List<SelectedPaymentMethodDetail>)
