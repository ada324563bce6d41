/*
 * Signs a customer in, either with a username and password or with a social account's email and
 * user id, and hands back a LoginResponse or an error message through callbacks. Each path runs
 * the inputs through encryptDecrypt(true) and stops with the Undefined error message, before any
 * network call, when the result is null or empty. The call then goes through the shared callApi
 * helper, which parses the reply as POSCustomerInfo. Both paths pass that reply to
 * handleLoginResponse, which turns it into a success or a failure.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.model.EnumLoginType
import com.norbelor.modisoftrewards.model.LoginResponse
import com.norbelor.modisoftrewards.model.POSCustomerInfo
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.session.AppSession

class SignInService : BaseService() {

    fun doSignIn(
        context: Context,
        uName: String,
        uPwd: String,
        success: (LoginResponse) -> Unit,
        failure: (String) -> Unit
    ) {

        val email = uName.encryptDecrypt(true)
        val password = uPwd.encryptDecrypt(true)

        // If either value comes back null or empty, the request is never sent and only the failure
        // callback runs.
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            failure(MSError.errorWithEnum(EnumMSError.Undefined).message)
            return
        }

        callApi(
            context,
            true,
            false,
            false,
            POSCustomerInfo::class.java,
            { NorbelorApiService.createService().signIn(email, password, TokenModel().token) },
            {
                // The LoginResponse keeps the plain username and password as given, not the
                // encoded values sent to the server.
                handleLoginResponse(uName, uPwd, it, EnumLoginType.Credential, success, failure)
            },
            {
                failure(it)
            }
        )
    }

    fun doSocialSignIn(
        context: Context,
        email: String,
        userId: String,
        enumLoginType: EnumLoginType,
        success: (LoginResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        val uName = email.encryptDecrypt(true)

        if (uName.isNullOrEmpty()) {
            failure(MSError.errorWithEnum(EnumMSError.Undefined).message)
            return
        }

        callApi(
            context,
            true,
            false,
            false,
            POSCustomerInfo::class.java,
            {
                NorbelorApiService.createService().socialSignin(
                    TokenModel().token,
                    uName,
                    userId,
                    enumLoginType.signInTypeValue
                )
            },
            {
                // A social sign-in has no password, so an empty string is stored, along with the
                // plain email rather than the encoded one.
                handleLoginResponse(email, "", it, enumLoginType, success, failure)
            },
            {
                failure(it)
            }
        )

    }

    private fun handleLoginResponse(
        uName: String,
        uPwd: String,
        posCustomer: POSCustomerInfo,
        enumLoginType: EnumLoginType,
        success: (LoginResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // A non-null messageIfError means the server refused the sign-in even though the call
        // itself succeeded; that text goes to failure, and neither the session nor the success
        // callback is touched.
        posCustomer.messageIfError?.let {
            failure(it)
            return
        }
        // The shared session is updated before success runs, so the callback already sees the new
        // URL.
        AppSession.updateCardConnectUrl(posCustomer.cardConnectUrl)
        val loginResponse = LoginResponse(posCustomer, enumLoginType, uName, uPwd)
        // The first address becomes the default; with an empty address list, null is passed.
        loginResponse.updateDefaultAddress(posCustomer.addresses.firstOrNull())
        success(loginResponse)

    }
}
