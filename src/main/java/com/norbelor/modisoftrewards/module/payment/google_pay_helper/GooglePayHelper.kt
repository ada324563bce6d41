/*
 * Reports through a callback whether Google Pay can be used on this device. It builds a readiness
 * request with PaymentsUtil and sends it to a Wallet payments client. After a successful check,
 * the answer is kept in isGooglePaySupported, and later calls reply from it at once.
 */
package com.norbelor.modisoftrewards.module.payment.google_pay_helper

import android.app.Activity
import android.util.Log

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest

object GooglePayHelper {
    var isGooglePaySupported:Boolean? = null

    fun isDeviceSupportedGooglePay(activity: Activity,onResult:(isSupported:Boolean)->Unit) {
        // Only a successful check sets this value, so after a failure the next call asks again.
        this.isGooglePaySupported?.let {
            onResult(it)
            return
        }

        val client = PaymentsUtil.createPaymentsClient(activity)
        val readyToPayRequest = PaymentsUtil.isReadyToPayRequest()
        if (readyToPayRequest == null) {
            onResult(false)
        }
        val request = IsReadyToPayRequest.fromJson(readyToPayRequest.toString())
        if (request == null) {
            onResult(false)
        }
        val task = client.isReadyToPay(request)
        // The listener runs when the task completes, not before this method returns.
        task.addOnCompleteListener { completedTask ->
            try {
                // getResult throws the ApiException the task failed with, which leads to the
                // catch. A null result is reported as false.
                this.isGooglePaySupported = completedTask.getResult(ApiException::class.java)
                onResult(this.isGooglePaySupported ?: false)
            } catch (exception: ApiException) {
                Log.w("isReadyToPay failed", exception.message ?: "NA")
                onResult(false)
            }
        }
    }
}
