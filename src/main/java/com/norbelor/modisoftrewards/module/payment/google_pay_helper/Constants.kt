package com.norbelor.modisoftrewards.module.payment.google_pay_helper

import com.google.android.gms.wallet.WalletConstants
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.module.payment.pay_helpers.ApiVersion

/**
 * Contains the constants used in our app.
 */
object Constants {

    /**
     * Google Pay environment; production makes the API return chargeable card information.
     */
    const val PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_PRODUCTION

    /**
     * These names go verbatim into allowedCardNetworks of every card request.
     */
    val SUPPORTED_NETWORKS = listOf(
        "AMEX",
        "DISCOVER",
        "MASTERCARD",
        "VISA"
    )

    /**
     * Sent as allowedAuthMethods; removing CRYPTOGRAM_3DS leaves only PAN_ONLY cards.
     */
    val SUPPORTED_METHODS = listOf(
        "PAN_ONLY",
        "CRYPTOGRAM_3DS"
    )

    val SHIPPING_SUPPORTED_COUNTRIES = listOf(
        "US",
        "GB"
    )

    /**
     * Both go into the transactionInfo of each payment data request.
     */
    const val CURRENCY_CODE = "USD"
    const val COUNTRY_CODE = "US"

    const val DIRECT_TOKENIZATION_PUBLIC_KEY = "REPLACE_ME"
    val DIRECT_TOKENIZATION_PARAMETERS = mapOf(
        "protocolVersion" to "ECv1",
        "publicKey" to DIRECT_TOKENIZATION_PUBLIC_KEY
    )

    /**
     * Tokenization parameters for the 'PAYMENT_GATEWAY' type; Stripe takes its API version and
     * publishable key instead of a gateway merchant id.
     */
    fun PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS(gateway: String, gatewayMerchantId: String): Map<String, String> {
        // The match ignores case, so "Stripe" also takes this branch; for Stripe the
        // gatewayMerchantId argument carries the publishable key.
        return if (gateway.equalIgnoreCase("stripe")) mapOf(
            "gateway" to gateway,
            "stripe:version" to ApiVersion.get().code,
            "stripe:publishableKey" to gatewayMerchantId
        )
        else mapOf(
            "gateway" to gateway,
            "gatewayMerchantId" to gatewayMerchantId
        )
    }

}
