package com.norbelor.modisoftrewards.module.payment.google_pay_helper

import android.app.Activity

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

import java.math.BigDecimal

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PaymentsUtil {
    /**
     * Micros per currency unit, used by microsToString.
     */
    val MICROS = BigDecimal(1000000)

    /**
     * Create a Google Pay API base request object with properties used in all requests.
     *
     * @return Google Pay API base request object.
     */
    private val baseRequest: JSONObject =
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)

    /**
     * Gateway Integration: Identify your gateway and your app's gateway merchant identifier.
     *
     * <p>The Google Pay API response will return an encrypted payment method capable of being charged
     * by a supported gateway after payer authorization.
     *
     * @return Payment data tokenization for the CARD payment method.
     * @throws JSONException
     */
    private fun gatewayTokenizationSpecification(
        gateway: String,
        gatewayMerchantId: String
    ): JSONObject {
        return JSONObject().apply {
            put("type", "PAYMENT_GATEWAY")
            // The keys in this map depend on the gateway; see
            // PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS for the Stripe case.
            put("parameters", JSONObject(Constants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS(gateway, gatewayMerchantId)))
        }
    }

    /**
     * Direct Integration: Provide a valid public key for the protocol version ECv1.
     *
     * <p>The Google Pay API response will return a payment method with card information in the form
     * of a PAN. This should only be used after having been briefed on the best practices of
     * safely accepting payments.
     *
     * @return Payment data tokenization for the CARD payment method.
     * @throws JSONException
     */
    private fun directTokenizationSpecification(): JSONObject {
        if (Constants.DIRECT_TOKENIZATION_PUBLIC_KEY == "REPLACE_ME" || Constants.DIRECT_TOKENIZATION_PARAMETERS.isEmpty() || Constants.DIRECT_TOKENIZATION_PUBLIC_KEY.isEmpty()) {
            throw RuntimeException("Please edit the Constants.java file to add protocol version & public key.")
        }
        return JSONObject().apply {
            put("type", "DIRECT")
            put("parameters", JSONObject(Constants.DIRECT_TOKENIZATION_PARAMETERS))
        }
    }

    /**
     * Card networks supported by your app and your gateway.
     *
     * @return Allowed card networks
     */
    private val allowedCardNetworks = JSONArray(Constants.SUPPORTED_NETWORKS)

    /**
     * Card authentication methods supported by your app and your gateway.
     *
     * @return Allowed card authentication methods.
     */
    private val allowedCardAuthMethods = JSONArray(Constants.SUPPORTED_METHODS)

    /**
     * Describe your app's support for the CARD payment method.
     *
     *
     * The provided properties are applicable to both an IsReadyToPayRequest and a
     * PaymentDataRequest.
     *
     * @return A CARD PaymentMethod object describing accepted cards.
     * @throws JSONException
     */
    private fun baseCardPaymentMethod(): JSONObject {
        // Carries no tokenizationSpecification: the readiness check sends it as is, and
        // cardPaymentMethod adds one for payment requests.
        return JSONObject().apply {
            val parameters = JSONObject()
            parameters.put("allowedAuthMethods", allowedCardAuthMethods)
            parameters.put("allowedCardNetworks", allowedCardNetworks)
            // Prepaid cards are refused in both the readiness check and the payment sheet, since
            // both build on this object.
            parameters.put("allowPrepaidCards", false)
            put("type", "CARD")
            put("parameters", parameters)
        }
    }

    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return A CARD PaymentMethod describing accepted cards and optional fields.
     * @throws JSONException
     */
    private fun cardPaymentMethod(gateway: String, gatewayMerchantId: String): JSONObject {
        val cardPaymentMethod = baseCardPaymentMethod()
        cardPaymentMethod.put(
            "tokenizationSpecification",
            gatewayTokenizationSpecification(gateway, gatewayMerchantId)
        )
        return cardPaymentMethod
    }

    /**
     * An object used to check whether Google Pay can be used on the device.
     *
     * @return The IsReadyToPayRequest JSON, or null if it can't be built.
     */
    fun isReadyToPayRequest(): JSONObject? {
        return try {
            // Copies baseRequest through its string form so the puts below don't change the shared
            // object that later requests also copy.
            val isReadyToPayRequest = JSONObject(baseRequest.toString())
            isReadyToPayRequest.put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod()))
            isReadyToPayRequest
        } catch (e: JSONException) {
            // A JSONException yields null instead of throwing, so callers must handle null.
            null
        }
    }

    /**
     * Provide Google Pay API with a payment amount, currency, and amount status.
     *
     * @return information about the requested payment.
     * @throws JSONException
     */
    private fun getTransactionInfo(price: String): JSONObject {
        return JSONObject().apply {
            // price goes in unchanged, so it must already be a decimal string such as "12.34", for
            // example from microsToString.
            put("totalPrice", price)
            // FINAL marks the amount as one that won't change after the sheet is shown.
            put("totalPriceStatus", "FINAL")
            put("countryCode", Constants.COUNTRY_CODE)
            put("currencyCode", Constants.CURRENCY_CODE)
        }
    }

    /**
     * Information about the merchant requesting payment information
     *
     * @return Information about the merchant.
     * @throws JSONException
     */
    private fun merchantInfo(merchantName: String): JSONObject {
        return JSONObject().apply {
            put("merchantName", merchantName)
        }
    }

    fun createPaymentsClient(activity: Activity): PaymentsClient {
        // Every client, including the one for the readiness check, uses the environment set in
        // Constants.
        return Wallet.getPaymentsClient(activity,
            Wallet.WalletOptions.Builder()
                .setEnvironment(Constants.PAYMENTS_ENVIRONMENT).build())
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @return Payment data expected by your app.
     */
    fun getPaymentDataRequest(price: String, merchantName:String?, gateway:String, gatewayMerchantId: String): JSONObject? {
        try {
            // Same copy as in isReadyToPayRequest; putting straight into baseRequest would leak
            // these fields into every later request.
            val paymentDataRequest = JSONObject(baseRequest.toString())
            paymentDataRequest.put(
                "allowedPaymentMethods",
                JSONArray().put(cardPaymentMethod(gateway, gatewayMerchantId))
            )
            paymentDataRequest.put("transactionInfo", getTransactionInfo(price))
            // merchantInfo is added only when a name is given.
            merchantName?.let { paymentDataRequest.put("merchantInfo", merchantInfo(it)) }
            return paymentDataRequest
        } catch (e: JSONException) {
            // Any JSON failure gives null; nothing is thrown to the caller.
            return null
        }
    }
}
