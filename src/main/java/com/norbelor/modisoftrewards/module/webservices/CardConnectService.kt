/*
 * Handles card operations for payments. It adds, lists and deletes saved card profiles through
 * NorbelorApiService calls run by the inherited callApi. It tokenizes a raw card with the
 * CardConnect consumer SDK. It turns a Google Pay result into a token, either through the
 * CardConnect backend or by creating a Stripe payment method. Every operation reports back through
 * a success lambda and a failure lambda. The expiry helpers rebuild month and year text into a
 * "MMYYYY01 00:00:00" string and parse it with the formate33 pattern.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.app.Activity
import android.content.Context

import com.bolt.consumersdk.CCConsumer
import com.bolt.consumersdk.CCConsumerTokenCallback
import com.bolt.consumersdk.domain.CCConsumerAccount
import com.bolt.consumersdk.domain.CCConsumerCardInfo
import com.bolt.consumersdk.domain.CCConsumerError
import com.bolt.consumersdk.enums.CCConsumerExpirationDateSeparator
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.progressalertdialog.ProgressAlertDialog
import com.norbelor.modisoftrewards.extensions.stringToDate
import com.norbelor.modisoftrewards.model.CCTokenizationRequest
import com.norbelor.modisoftrewards.model.CCTokenizationResponse
import com.norbelor.modisoftrewards.model.CardConnectCustomerProfile
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.GooglePayTokenDetail
import com.norbelor.modisoftrewards.model.MSCard
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentProcessor
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.payment.pay_helpers.StripeFactory
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class CardConnectService: BaseService() {
    
    /**
     * The month is zero-padded to two digits and the year to four; two-digit years are not
     * expanded. For example, month 7 and year 31 give "07003101 00:00:00", which is then parsed by
     * stringToDate.
     */
    fun getExpiryDate(month: Int, year: Int): Date? {
        val monthStr = String.format("%02d", month)
        val yearStr = String.format("%04d", year)
        val expMonthYearString = String.format("%s%s", monthStr, yearStr)
        val expiryDateString = String.format("%s01 00:00:00", expMonthYearString)
        return expiryDateString.stringToDate(EnumDateFormat.formate33)
    }

    /**
     * Expects an MMYY string and inserts "20" before the year. For example, "1130" splits into
     * "11" and "30" and becomes "11203001 00:00:00". An empty input returns null before any
     * parsing.
     */
    private fun getExpiryDate(expiry: String): Date? {
        if (expiry.isEmpty()) { return null }
        val monthDay = getExpiryMonthAndYear(expiry)

        val expMonthYearString  = monthDay.first + "20" + monthDay.second
        val expiryDateString = String.format("%s01 00:00:00", expMonthYearString)
        return expiryDateString.stringToDate(EnumDateFormat.formate33)
    }

    /**
     * Takes characters 0–1 as the month and 2–3 as the year and ignores anything after the fourth.
     * A part is an empty string when the input is too short; for example, "12" gives ("12", "").
     */
    fun getExpiryMonthAndYear(expiry: String): Pair<String, String> {
        val month = if (expiry.length >= 2) { expiry.substring(0, 2) } else { "" }
        val year =  if (expiry.length >= 4) { expiry.substring(2, 4)  } else { "" }

        return Pair(month, year)
    }

    /**
     * Sends the card's fields to the backend as positional arguments, including five empty strings
     * and "N". Expiry is passed both whole and split into month and year through MSCard's getters.
     */
    fun createCustomerProfile(context: Context, token: String, msCard: MSCard, success: (resp: GenericResponse) -> Unit, failure: (message: String) -> Unit) {
        val cardConnectService = suspend { NorbelorApiService.createService().createCustomerProfile(token, msCard.accountType, msCard.getExpiry(), msCard.postalCode, msCard.name, "", "", "", "", "", "N", msCard.cardNumber, msCard.cardCVV, msCard.getExpiryMonth(), msCard.getExpiryYear(), msCard.pkId) }

        callApi(context, true, true, false, GenericResponse::class.java,  cardConnectService , { resp ->      success(resp) } ,{ message ->  failure(message)  })
    }

    fun getCustomerProfile(context: Context, token: String,  success: (resp: List<MSCard>) -> Unit, failure: (message: String) -> Unit) {
        val cardConnectService = suspend { NorbelorApiService.createService().getCustomerProfile(token) }

        // The response is deserialized as an array of CardConnectCustomerProfile. Each entry is
        // copied into a new MSCard, so callers only ever see MSCard objects.
        callApi(context, true, true, true, Array<CardConnectCustomerProfile>::class.java,  cardConnectService , { cards ->
            val cardListInfo = mutableListOf<MSCard>()
            cards.forEach { card ->
                               val msCard = MSCard()
                               msCard.pkId = card.pkId
                               // The profile's string expiry goes through the private MMYY parser,
                               // so an empty expiry leaves expirationDate null.
                               msCard.expirationDate =   getExpiryDate(card.expiry)
                               msCard.accountType = card.accountType
                               msCard.postalCode = card.postalCode
                               msCard.name = card.name
                               msCard.last4 = card.cardLastDigits
                               msCard.token = card.token
                               // accountId is stored on MSCard as text, so it is converted here.
                               msCard.accountId = card.accountId.toString()

                               cardListInfo.add(msCard)
                            }
            success(cardListInfo)
        } , { message ->  failure(message)  })
    }

    fun deleteCustomerProfile(context: Context,token: String, pkId: Long, success: (resp: GenericResponse) -> Unit, failure: (message: String) -> Unit) {
        // The profile to remove is identified only by its pkId, together with the auth token.
        val cardConnectService = suspend { NorbelorApiService.createService().deleteCustomerProfile(token, pkId ) }
        callApi(context, true, true, false, GenericResponse::class.java,  cardConnectService , { resp ->      success(resp) } ,{ message ->  failure(message)  })
    }

    /**
     * Tokenizes the card directly with the CardConnect SDK singleton, without callApi. The
     * separator tells the SDK how the month and year in expiry are delimited.
     */
    fun generateCardToken(cardNo: String, expiry: String, dateSeparator: CCConsumerExpirationDateSeparator,  success: (resp: CCConsumerAccount) -> Unit, failure: (message: String) -> Unit) {
        val cardInfo = CCConsumerCardInfo()
        cardInfo.setCardNumber(cardNo)
        cardInfo.expirationDate = expiry
        cardInfo.setCCConsumerExpirationDateSeparator(dateSeparator)

        CCConsumer.getInstance().api.generateAccountForCard(cardInfo, object: CCConsumerTokenCallback {
            override fun onCCConsumerTokenResponse(resp: CCConsumerAccount) { success(resp) }

            // An empty SDK error message is replaced by the generic error string, so failure never
            // receives blank text.
            override fun onCCConsumerTokenResponseError(error: CCConsumerError) { failure(if (error.responseMessage.isEmpty())  {getGenericErrorString()} else {error.responseMessage }) }
        })
    }

    fun generateGooglePayToken(context: Context, paymentInfo: String, paymentProcessor: EnumPaymentProcessor, stripePublishKey: String, stripeAccountId: String, success: (detail: GooglePayTokenDetail) -> Unit,  failure: (message: String) -> Unit) {
        // Reads paymentMethodData.tokenizationData.token from the Google Pay JSON. getJSONObject
        // and getString throw JSONException when a key is absent, and that exception propagates to
        // the caller.
        val paymentObject = JSONObject(paymentInfo)
        val paymentMethodData = paymentObject.getJSONObject("paymentMethodData")
        val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
        val token = tokenizationData.getString("token")

        if (token.isNotEmpty()) {
            val paymentData = paymentMethodData.getJSONObject("info")
            val cardType = paymentData.getString("cardNetwork")
            // The value of the cardDetails field is what later fills the last-four slot of
            // GooglePayTokenDetail.
            val lastFour = paymentData.getString("cardDetails")
            when(paymentProcessor) {
               EnumPaymentProcessor.CardConnect -> {
                  // For CardConnect, the Google Pay token is posted to the tokenization endpoint
                  // with the "EC_GOOGLE_PAY" label.
                  doCardConnectTokenization(context,CCTokenizationRequest(null, "EC_GOOGLE_PAY", token), {
                      success(GooglePayTokenDetail(lastFour, cardType, token))} , { message ->  failure(message)})
              }

              EnumPaymentProcessor.Stripe -> {
                  // Stripe needs both the publishable key and the account id. If either is empty,
                  // failure fires and no network call is made.
                  if (!stripePublishKey.isNullOrEmpty() &&  !stripeAccountId.isNullOrEmpty()) {
                      doStripeTokenization(context, stripePublishKey, stripeAccountId, paymentObject, {stripeId ->
                          success(GooglePayTokenDetail(lastFour, cardType, stripeId))
                       }, { message ->  failure(message)})
                  } else {
                     failure(MSResources.string(R.string.payment_processor_detail_not_found_text))
                  }
              }
              else -> { failure(MSResources.string(R.string.payment_processor_not_found_text)) }
          }
        } else {
            failure(MSResources.string(R.string.google_payment_processing_error_message))
        }
    }

    /**
     * Success requires a non-empty token in the response. Otherwise the response message is used,
     * falling back to the generic error string when that is empty too.
     */
    private fun doCardConnectTokenization(context: Context, req: CCTokenizationRequest, success: (token:String) -> Unit,  failure: (message: String) -> Unit) {
        val cardConnectService = suspend { NorbelorApiService.createCardConnectService().doCardConnectTokenization( req) }

        callApi(context, true,true, false, CCTokenizationResponse::class.java, cardConnectService, {response ->
            if (response.token.isNullOrEmpty()) {
                failure(if (response.message.isNullOrEmpty()) getGenericErrorString() else response.message)
            } else {
                success(response.token)
            }

         }, { message ->
            failure(message)
        })
    }


    /**
     * Shows a progress dialog, then builds and submits the Stripe request on an IO coroutine.
     * Results and errors are moved back to the UI thread with runOnUiThread. That only happens
     * when context is an Activity; for any other Context the cast yields null, so neither callback
     * runs and the dialog is not hidden.
     */
    private fun doStripeTokenization(context: Context, stripePublishKey: String, stripeAccountId: String, paymentDataJson: JSONObject, success: (token:String) -> Unit, failure: (message: String) -> Unit) {
        val progressDialog: ProgressAlertDialog =  ProgressAlertDialog.Factory.create(context, null)
        progressDialog.show()
        val coroutineScope = CoroutineScope(Dispatchers.IO)

        coroutineScope.launch {
             // Ensure that the rest of the code is executed on a background thread
          try {
              // The whole Google Pay JSON is passed here, not just the token. Any exception from
              // building the params or the client is caught by the catch below.
              val paymentMethodCreateParams = PaymentMethodCreateParams.createFromGooglePay(paymentDataJson)
              val stripeFactory = StripeFactory(context,stripePublishKey, stripeAccountId)

              // StripeFactory is built from the publishable key and account id, and create()
              // supplies the object whose createPaymentMethod is called with the callback.
              stripeFactory.create()
               .createPaymentMethod(paymentMethodCreateParams, callback = object : ApiResultCallback<PaymentMethod> {
                  override fun onSuccess(result: PaymentMethod) {
                      (context as? Activity)?.runOnUiThread {
                       progressDialog.hide()
                      // A null payment method id is mapped to an empty string so that it takes the
                      // failure branch.
                      val paymentMethodId = result.id ?: ""
                      if (paymentMethodId.isEmpty()) {
                          failure("Invalid payment method ID")
                      } else {
                          success(paymentMethodId)
                      }
                  }
                  }

                  override fun onError(e: java.lang.Exception) {
                      (context as? Activity)?.runOnUiThread {
                          progressDialog.hide()
                          // Falls back to a fixed message when the exception carries none.
                          failure(e.message ?: "Exception while creating payment method")
                      }
                  }
              })

              } catch (e: Exception) {
                  // Handle the exception and call failure callback
                  // Make sure this is executed on the main thread as well
                  (context as? Activity)?.runOnUiThread {
                      progressDialog.hide()
                      // Reports exceptions thrown before the Stripe callback is registered, again
                      // only when context is an Activity.
                      failure(e.message ?: "Exception")
                  }
              }
        }
    }

}
