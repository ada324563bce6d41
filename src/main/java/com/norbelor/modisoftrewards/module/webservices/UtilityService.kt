/*
 * Wraps two web calls: fetching the list of states and submitting a contact-us message. Both go
 * through the shared callApi helper with the expected result class and forward either the parsed
 * result or an error string to the caller's callbacks. sendMessage first chooses which token to
 * send, based on whether a customer is signed in.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.SendMessageRequest
import com.norbelor.modisoftrewards.model.State
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.session.AppSession

class UtilityService : BaseService() {

    fun getStates(context: Context, success: (List<State>) -> Unit, failure: (String) -> Unit) {
        callApi(
            context,
            true,
            false,
            true,
            Array<State>::class.java,
            { NorbelorApiService.createService().getStates() },
            {
                // The reply is parsed as an array, so it is converted to a List before the
                // callback receives it.
                success(it.toList())
            },
            {
                failure(it)
            }
        )
    }

    fun sendMessage(
        context: Context,
        request: SendMessageRequest,
        success: (GenericResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // The default token is used unless a customer is signed in and both values of the last
        // visited store pair are positive. For example, a pair of (5, 0) keeps the default token.
        var token = TokenModel().token
        if (AppSession.customerId > 0) {
            val lastInfoPair = App.appPreferences().getLastVisitedStoreInfo()
            if (lastInfoPair.first > 0 && lastInfoPair.second > 0) {
                // The pair's values are passed in reverse order: second first, then first.
                token = TokenModel(lastInfoPair.second, lastInfoPair.first).token
            }
        }
        callApi(
            context,
            true,
            false,
            false,
            GenericResponse::class.java,
            {
                NorbelorApiService.createService().submitContactUs(
                    token, request.email,
                    request.phoneNo, request.firstName, request.lastName, request.message,
                    "3", "2", AppTypeConfigurationManager.appType
                )
            },
            {
                success(it)
            },
            {
                failure(it)
            }
        )
    }
}
