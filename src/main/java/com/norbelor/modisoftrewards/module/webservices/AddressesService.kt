/*
 * Wraps the customer-address endpoints of NorbelorApiService in BaseService.callApi, calling
 * createService inside each request body. Add, mark-default and delete decode into GenericResponse
 * and hand it to the caller's callbacks unchanged. The list call decodes an array of MSAddress,
 * turns it into a List, and refreshes the session's default address before reporting. Failures
 * reach the caller as a String through the same forwarding lambdas.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.extensions.objectToPrettyJsonString
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.session.AppSession

/**
 * Each token is read inside its call lambda, so a request uses whatever token exists when callApi
 * runs it.
 */
class AddressesService : BaseService() {

    /**
     * The address is turned into request data and serialized to a pretty JSON string inside the
     * body lambda, so serialization happens only when callApi runs the request.
     */
    fun addCustomerAddress(
        context: Context, msAddress: MSAddress, success: (GenericResponse) -> Unit, failure: (String) -> Unit
    ) {
        callApi<GenericResponse>(
            context,
            true, false, false, GenericResponse::class.java,
            body = {
                NorbelorApiService.createService().addCustomerAddress(
                    TokenModel().token, msAddress.createRequestData().objectToPrettyJsonString()
                )
            }, success = { success(it) }, failure = { failure(it) })
    }

    /**
     * The address is identified only by pkId, and the server's GenericResponse goes to success as
     * is.
     */
    fun markCustomerDefaultAddress(
        context: Context, pkId: Long, success: (GenericResponse) -> Unit, failure: (String) -> Unit
    ) {

        callApi<GenericResponse>(
            context,
            true, false, false, GenericResponse::class.java,
            body = {
                NorbelorApiService.createService().markCustomerDefaultAddress(TokenModel().token, pkId)
            }, success = { success(it) }, failure = { failure(it) })
    }

    /**
     * Same flag pattern as marking a default; only the endpoint called with the token and pkId
     * differs.
     */
    fun deleteCustomerAddress(
        context: Context, pkId: Long, success: (GenericResponse) -> Unit, failure: (String) -> Unit
    ) {

        callApi<GenericResponse>(
            context,
            true, false, false, GenericResponse::class.java,
            body = {
                NorbelorApiService.createService().deleteCustomerAddress(TokenModel().token, pkId)
            }, success = { success(it) }, failure = { failure(it) })
    }

    /**
     * Unlike the other three calls, this passes true as the third boolean flag and decodes into
     * Array<MSAddress>, converting it to a List separately for the default lookup and for the
     * callback.
     */
    fun getCustomerAddresses(
        context: Context, success: (List<MSAddress>) -> Unit, failure: (String) -> Unit
    ) {
        // The session's default address is updated from the returned list before the caller's
        // success runs, so the callback already sees the new default.
        callApi<Array<MSAddress>>(
            context,
            true, false, true, Array<MSAddress>::class.java,
            body = {
                NorbelorApiService.createService().getCustomerAddress(TokenModel().token)
            },
            success = {
                //Let's update default address at this point
                AppSession.getLoginResponse()?.updateDefaultAddress(MSAddress.getDefaultAddress(it.toList()))
                success(it.toList())
            },
            failure = { failure(it) })
    }
}
