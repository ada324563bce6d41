/*
 * Runs three logged-in API requests that send, resend and confirm a verification code for changing
 * a customer's email or phone. Each method hands callApi a body that builds the API client, reads
 * the token from a new TokenModel and turns isEmailType into an id type, 2 for email and 1 for
 * phone. callApi is told to show a loader, require login and parse one GenericResponse object
 * rather than an array. Its result or error string goes unchanged to the caller's success or
 * failure callback.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.TokenModel

class ChangeEmailOrPhoneService : BaseService() {

    /**
     * Of the three requests, only this one sends the old password alongside the new email or
     * phone.
     */
    fun sendChangeEmailOrPhoneVerificationCode(
        context: Context,
        emailOrPhone : String,
        oldPassword : String,
        isEmailType : Boolean,
        success: (GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = GenericResponse::class.java,
            body = {
                val api = NorbelorApiService.createService()
                val token = TokenModel().token
                val idType = if (isEmailType) 2L else 1L
                api.sendChangeEmailOrPhoneVerificationCode(token , emailOrPhone , oldPassword , idType)
            },
            success = {
                success(it)
            },
            failure = {
                failure(it)
            }
        )
    }

    /**
     * Same request shape as the first method, minus the old password.
     */
    fun reSendChangeEmailOrPhoneVerificationCode(
        context: Context,
        emailOrPhone : String,
        isEmailType : Boolean,
        success: (GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = GenericResponse::class.java,
            body = {
                val api = NorbelorApiService.createService()
                val token = TokenModel().token
                val idType = if (isEmailType) 2L else 1L
                api.reSendChangeEmailOrPhoneVerificationCode(token , emailOrPhone , idType)
            },
            success = {
                success(it)
            },
            failure = {
                failure(it)
            }
        )
    }

    /**
     * Sends the verification code together with the new email or phone and its id type.
     */
    fun changeCustomerEmailOrPhone(
        context: Context,
        code: String,
        emailOrPhone : String,
        isEmailType : Boolean,
        success: (GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = GenericResponse::class.java,
            body = {
                val api = NorbelorApiService.createService()
                val token = TokenModel().token
                val idType = if (isEmailType) 2L else 1L
                api.onChangeEmailOrPhoneForCustomer(token , code , emailOrPhone , idType)
            },
            success = {
                success(it)
            },
            failure = {
                failure(it)
            }
        )
    }

}
