// Stand-in for Google Pay (com.google.android.gms.wallet, play-services-wallet, not served here and
// needing Google Play services): a PaymentsClient that answers isReadyToPay with false, so the app
// offers cards and pay-at-store; loadPaymentData fails with an API-unavailable status.
package com.google.android.gms.wallet

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ERROR_CODE_SERVICE_UNAVAILABLE = 409
}

object Wallet {
    class WalletOptions private constructor() {
        class Builder {
            /**
             * The environment is ignored, so test and production clients behave alike, where the
             * library's test environment returns test payment data.
             */
            fun setEnvironment(environment: Int) = this
            fun build() = WalletOptions()
        }
    }

    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient()
}

class PaymentsClient internal constructor() {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(false)

    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> =
        Tasks.forException(ApiException(Status(WalletConstants.ERROR_CODE_SERVICE_UNAVAILABLE, "Google Pay is not available")))
}

class IsReadyToPayRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest()
    }
}

class PaymentDataRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest = PaymentDataRequest()
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        internal const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun getFromIntent(data: Intent): PaymentData? = data.getStringExtra(EXTRA)?.let { PaymentData(it) }
    }
}

/** Hands a task's outcome back to the activity as an activity result with the request code. */
object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener(activity) { done ->
            val data = Intent()
            val resultCode = if (done.isSuccessful) {
                (done.result as? PaymentData)?.let { data.putExtra(PaymentData.EXTRA, it.toJson()) }
                Activity.RESULT_OK
            } else {
                data.putExtra(EXTRA_STATUS, (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR))
                RESULT_ERROR
            }
            activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT)?.send(resultCode)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
