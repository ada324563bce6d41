/*
 * Exposes four password-reset requests, each sent through the inherited callApi with the same
 * three flag values and GenericResponse as the expected type. Every method passes callApi a lambda
 * that builds a fresh NorbelorApiService client and makes one request, plus callbacks that hand
 * the result or error message straight to the caller's success or failure. The class holds no
 * state and enforces no order between the calls.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.TokenModel

class ResetPasswordService : BaseService() {

    /** NOTE:
     *
     * isEmail type true for Email otherwise phone
     *
     * **/
    fun initiateResetPasswordCode(context: Context,emailOrPhone:String,isEmailType:Boolean,
                                  success: (GenericResponse) -> Unit,
                                  failure: (String) -> Unit){

        // The boolean becomes the numeric contactDetailsType: true (email) sends 2, false (phone)
        // sends 1; a newly constructed TokenModel supplies the token.
        callApi(context,true,false,false,
            GenericResponse::class.java,
            { return@callApi NorbelorApiService.createService().initiateCZResetPassword(emailOrPhone,TokenModel().token,contactDetailsType = if(isEmailType)2 else 1) },
            { response-> success(response) },
            { errorMsg -> failure(errorMsg) })

    }

    /**
     * Uses the same 2/1 contactDetailsType mapping as initiation but identifies the user by
     * customerId and sends no token.
     */
    fun reSendResetPasswordCode(context: Context,customerId:String,isEmailType:Boolean,
                                success: (GenericResponse) -> Unit,
                                failure: (String) -> Unit){

        callApi(context,true,false,false,
            GenericResponse::class.java,
            { return@callApi NorbelorApiService.createService().resendCZResetPasswordCode(customerId,contactDetailsType = if(isEmailType)2 else 1) },
            { response-> success(response) },
            { errorMsg -> failure(errorMsg) })


    }

    /** NOTE:
     *
     * 1- Customer Id?
     * 2- Code
     *
     * **/
    fun verifyResetPasswordCode(context: Context,code:String,customerId:String,
                                success: (GenericResponse) -> Unit,
                                failure: (String) -> Unit){

        // The method takes code before customerId, but the service call takes customerId first, so
        // the code goes in by the named verificationCode argument.
        callApi(context,true,false,false,
            GenericResponse::class.java,
            { return@callApi NorbelorApiService.createService().verifyCZResetPasswordCode(customerId, verificationCode = code) },
            { response-> success(response) },
            { errorMsg -> failure(errorMsg) })


    }

    /** NOTE:
     *
     * 1- new Password
     * 2- Customer Id?
     *
     * **/
    fun resetPassword(context: Context,password:String,customerId:String,
                      success: (GenericResponse) -> Unit,
                      failure: (String) -> Unit){

        // The new password is the first positional argument and customerId is passed by name.
        callApi(context,true,false,false,
            GenericResponse::class.java,
            { return@callApi NorbelorApiService.createService().updateCZUserPassword(password, customerId = customerId)},
            { response-> success(response) },
            { errorMsg -> failure(errorMsg) })

    }

}
