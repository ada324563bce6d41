/*
 * Wraps the sign-up web calls, each built the same way: callApi gets the context, three fixed
 * flags, GenericResponse as the response type, a lambda that creates a new NorbelorApiService and
 * returns the endpoint call, and two lambdas that pass the outcome to the caller's success or
 * failure callback. The class keeps no state between calls, and each call creates its own service.
 * The send, resend and verify methods all take a sessionId from the caller.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.EnumSignUpType
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.SignupRequest
import com.norbelor.modisoftrewards.model.TokenModel

class SignUpService : BaseService() {

    /**
     * Sends a sign-up verification code to an email address or phone number, along with a token
     * and the numeric channel type.
     */
    fun sendSignupVerificationCode(
        context: Context,
        sessionId: String,
        emailOrPhone: String,
        isEmailType: Boolean,
        success: (response: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) = callApi(
        context, true, false, false, GenericResponse::class.java,
        {
            val apiService: NorbelorApiService = NorbelorApiService.createService()
            // A new TokenModel is built on each call, and only its token field is sent.
            val token = TokenModel().token
            val verificationType = if (isEmailType) 2 else 1 // 2 = email, 1 = phone
            apiService.sendSignupVerificationCode(
                sessionId,
                emailOrPhone,
                token,
                verificationType
            )
        },
        { response ->
            success(response)
        },
        { error ->
            failure(error)
        }
    )

    /**
     * Differs from sendSignupVerificationCode only in the endpoint and in sending no token; the
     * channel type uses the same 2/1 mapping.
     */
    fun reSendSignupVerificationCode(
        context: Context,
        sessionId: String,
        emailOrPhone: String,
        isEmailType: Boolean,
        success: (response: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) = callApi(
        context, true, false, false, GenericResponse::class.java,
        {
            val apiService: NorbelorApiService = NorbelorApiService.createService()
            val verificationType = if (isEmailType) 2 else 1
            apiService.reSendSignupVerificationCode(
                sessionId,
                emailOrPhone,
                verificationType
            )
        },
        { response ->
            success(response)
        },
        { error ->
            failure(error)
        }
    )


    /**
     * Sends only the session and the code the user entered, with no channel type or token, so the
     * server must match the code by sessionId alone.
     */
    fun verifySignupVerificationCode(
        context: Context,
        sessionId: String,
        verifyCode: String,
        success: (response: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) = callApi(
        context, true, false, false, GenericResponse::class.java,
        {
            val apiService: NorbelorApiService = NorbelorApiService.createService()

            apiService.validateSignupVerificationCode(
                sessionId,
                verifyCode
            )
        },
        { response ->
            success(response)
        },
        { error ->
            failure(error)
        }
    )



    /**
     * Creates the account, choosing between two endpoints based on the request's sign-up type.
     */
    fun doSignUp(
        context: Context,
        request: SignupRequest,
        success: (response: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) = callApi(
        context, true, false, false, GenericResponse::class.java,
        {
            // A Credential sign-up sends the password and the 2/1 channel type. Any other type
            // goes to the social endpoint, which sends userId and signUpTypeValue instead of a
            // password or channel type.
            if(request.enumSignUpType == EnumSignUpType.Credential){
                val apiService: NorbelorApiService = NorbelorApiService.createService()
                apiService.onSignupCZCustomer(
                    request.emailOrPhoneEncrypted, request.password,
                    request.firstName, request.lastName, TokenModel().token,
                    if (request.isEmailType) 2 else 1
                )
            }else{
                val apiService: NorbelorApiService = NorbelorApiService.createService()
                apiService.onSocialSignupCZCustomer(
                    request.emailOrPhoneEncrypted,
                    request.firstName,
                    request.lastName,
                    TokenModel().token, request.userId, request.signUpTypeValue
                )
            }
        },
        { response ->
            success(response)
        },
        { error ->
            failure(error)
        }
    )



    /**
     * Sends the token and the given userId to the Apple-switch endpoint, and the response goes
     * unchanged to the success callback.
     */
    fun switchToAppleSignIn(
        context: Context,
        userId: String,
        success: (response: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) = callApi(
        context, true, false, false, GenericResponse::class.java,
        {
            val apiService: NorbelorApiService = NorbelorApiService.createService()
            apiService.onCartzieSwitchApple(
                TokenModel().token,
                userId
            )
        },
        { response ->
            success(response)
        },
        { error ->
            failure(error)
        }
    )
}
