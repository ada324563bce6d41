// Stand-in for Stripe's Android SDK (com.stripe:stripe-android, which needs Stripe's servers): the
// publishable-key configuration and createPaymentMethod, which makes the PaymentMethod locally from
// the Google Pay token it is given (its id derived from the token) and answers on the main thread.
package com.stripe.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import java.security.MessageDigest

interface ApiResultCallback<in ResultType : Any> {
    fun onSuccess(result: ResultType)
    fun onError(e: Exception)
}

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
    }
}

class Stripe @JvmOverloads constructor(
    context: Context,
    private val publishableKey: String,
    private val stripeAccountId: String? = null,
    enableLogging: Boolean = false
) {
    @JvmOverloads
    fun createPaymentMethod(
        paymentMethodCreateParams: PaymentMethodCreateParams,
        idempotencyKey: String? = null,
        stripeAccountId: String? = this.stripeAccountId,
        callback: ApiResultCallback<PaymentMethod>
    ) {
        val main = Handler(Looper.getMainLooper())
        if (publishableKey.isBlank()) {
            main.post { callback.onError(IllegalArgumentException("Invalid Publishable Key")) }
            return
        }
        val token = paymentMethodCreateParams.token
        if (token.isNullOrEmpty()) {
            main.post { callback.onError(IllegalArgumentException("The payment data holds no card token")) }
            return
        }
        // Unlike Stripe's SDK, which sends these params to Stripe's API and returns the id Stripe
        // assigns, this stub makes no request: the id is derived locally from the account id and
        // token, and idempotencyKey is ignored.
        val digest = MessageDigest.getInstance("SHA-256").digest((stripeAccountId.orEmpty() + token).toByteArray())
        val id = "pm_" + digest.take(12).joinToString("") { "%02x".format(it) }
        main.post { callback.onSuccess(PaymentMethod(id)) }
    }
}
