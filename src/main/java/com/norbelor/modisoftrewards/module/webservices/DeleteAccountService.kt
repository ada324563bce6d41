/*
 * Runs the two server calls behind account deletion: the first asks the backend to send a
 * verification code for the given session, and the second submits that code for the same session
 * to delete the account. Both go through callApi with the loader shown, no login required and one
 * GenericResponse object expected, not an array. Each one passes the parsed response or the
 * failure message straight to the caller's callbacks.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.TokenModel

class DeleteAccountService : BaseService() {

    fun sendDeleteAccountVerificationCode(
        context: Context,
        sessionId: String,
        success: (GenericResponse) -> Unit,
        failure: (message: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.sendDeleteAccountVerificationCode(TokenModel().token, sessionId)
            },
            success = {
                success(it)
            },
            failure = {
                failure(it)
            }
        )
    }

    fun verifyCodeAndDeleteAccount(
        context: Context,
        sessionId: String,
        code: String,
        success: (GenericResponse) -> Unit,
        failure: (message: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            GenericResponse::class.java,
            body = {
                val service = NorbelorApiService.createService()
                service.deleteAccountForCustomer(TokenModel().token, sessionId, code)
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
