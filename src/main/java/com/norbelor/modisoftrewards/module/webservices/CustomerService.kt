/*
 * Wraps customer account calls to the Norbelor API, sending each through the shared callApi helper
 * with a loading indicator, a login requirement and single-object parsing. Profile and password
 * updates pass the request fields with a token from a fresh TokenModel. When the server reports
 * success, they copy the returned customer info into the session's login response. Store
 * add/remove picks one of two endpoints from a flag and passes the result straight to the caller.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.AddRemoveCustomerStoreRequest
import com.norbelor.modisoftrewards.model.ChangePasswordRequest
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.POSCustomerInfo
import com.norbelor.modisoftrewards.model.ProfileUpdateRequest
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.session.AppSession

class CustomerService : BaseService() {
    fun updateProfile(
        context: Context,
        request: ProfileUpdateRequest,
        success: (POSCustomerInfo) -> Unit,
        failure: (String) -> Unit,
    ) {
        // The caller's success runs whenever callApi delivers a result, even when isSuccess is
        // false. The session is only refreshed on true, and nothing happens to it if loginResponse
        // is null.
        callApi(
            context = context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = POSCustomerInfo::class.java,
            body = {
                NorbelorApiService.createService().updateCustomerInfo(
                    TokenModel().token,
                    request.firstName,
                    request.lastName,
                )
            },
            success = {
                if (it.isSuccess) AppSession.loginResponse?.updatePOSCustomerInfo(it)
                success(it)
            },
            failure = failure,
        )
    }

    fun changePassword(
        context: Context,
        request: ChangePasswordRequest,
        success: (POSCustomerInfo) -> Unit,
        failure: (String) -> Unit,
    ) {
        // The same session refresh as updateProfile applies, so a successful password change also
        // replaces the cached customer info.
        callApi(
            context = context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = POSCustomerInfo::class.java,
            body = {
                NorbelorApiService.createService().updatePassword(
                    request.username,
                    request.oldPassword,
                    request.newPassword,
                    TokenModel().token,
                )
            },
            success = {
                if (it.isSuccess) AppSession.loginResponse?.updatePOSCustomerInfo(it)
                success(it)
            },
            failure = failure,
        )
    }

    fun addRemoveCustomerStore(
        context: Context,
        request: AddRemoveCustomerStoreRequest,
        success: (GenericResponse) -> Unit,
        failure: (String) -> Unit,
    ) {
        // Uses the token carried inside the request rather than creating a new TokenModel. Only
        // that token is sent, with no separate store field.
        callApi(
            context = context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = GenericResponse::class.java,
            body = {
                val response = if (request.isAdd) {
                    // For example, isAdd = true calls addCustomerStore, and false falls through to
                    // removeCustomerStore.
                    NorbelorApiService.createService().addCustomerStore(request.token.token)
                } else {
                    NorbelorApiService.createService().removeCustomerStore(request.token.token)
                }
                response
            },
            success = success,
            failure = failure,
        )
    }
}
