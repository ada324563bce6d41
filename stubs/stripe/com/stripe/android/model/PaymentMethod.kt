// Stand-in for Stripe's PaymentMethod and PaymentMethodCreateParams (com.stripe:stripe-android, which
// needs Stripe's servers): the params read the card token out of Google Pay's payment data.
package com.stripe.android.model

import org.json.JSONObject

data class PaymentMethod(val id: String?)

class PaymentMethodCreateParams private constructor(val token: String?) {
    companion object {
        /** Google Pay's tokenizationData.token is Stripe's token JSON, whose id is the card token. */
        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject): PaymentMethodCreateParams {
            val paymentMethodData = googlePayPaymentData.getJSONObject("paymentMethodData")
            val tokenJson = JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"))
            return PaymentMethodCreateParams(tokenJson.optString("id").ifEmpty { null })
        }
    }
}
