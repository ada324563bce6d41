package com.norbelor.modisoftrewards.model

/**
 * Represents card tokenization details returned from Google Pay
 */
data class GooglePayTokenDetail(
    val cardLast4Digit: String,
    val cardNetwork: String,
    val providerPaymentIdentifier: String
)
