/*
 * Builds a Stripe client from a context and publishable key. It first registers the key with
 * PaymentConfiguration, then reads the key back from that shared configuration to construct the
 * client.
 */
package com.norbelor.modisoftrewards.module.payment.pay_helpers

import android.content.Context

import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

internal class StripeFactory(
    private val context: Context,
    private val stripePublishableKey: String,
    private val stripeAccountId: String? = null,
    private val enableLogging: Boolean = true
) {

    fun create(): Stripe {
        // Must run before getInstance below, which reads the configuration this call stores.
        PaymentConfiguration.init(context, stripePublishableKey)

        return Stripe(
            context,
            PaymentConfiguration.getInstance(context).publishableKey,
            stripeAccountId,
            enableLogging
        )
    }
}
