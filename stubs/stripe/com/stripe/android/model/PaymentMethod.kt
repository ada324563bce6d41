// Stand-in for Stripe's PaymentMethod and PaymentMethodCreateParams (com.stripe:stripe-android, which
// needs Stripe's servers): the params read the card token out of Google Pay's payment data.
package com.stripe.android.model

import org.json.JSONObject

data class PaymentMethod(val id: String?, val type: Type?, val billingDetails: JSONObject?) {
    enum class Type(val code: String) { Card("card") }
}

class PaymentMethodCreateParams private constructor(val token: String?, val billingDetails: JSONObject?) {
    companion object {
        /** Google Pay's tokenizationData.token is Stripe's token JSON, whose id is the card token. */
        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject): PaymentMethodCreateParams {
            val paymentMethodData = googlePayPaymentData.getJSONObject("paymentMethodData")
            val tokenJson = JSONObject(paymentMethodData.getJSONObject("tokenizationData").getString("token"))
            val billing = paymentMethodData.optJSONObject("info")?.optJSONObject("billingAddress")
            return PaymentMethodCreateParams(tokenJson.optString("id").ifEmpty { null }, billing)
        }
    }
}
