/*
 * Sends the order type id and the token's string to the API service, and returns the Retrofit
 * response with its body left unparsed.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel

import okhttp3.ResponseBody

import retrofit2.Response

internal suspend fun requestSaveOrderType(
    token: TokenModel,
    orderTypeId: Long
): Response<ResponseBody> {
    return NorbelorApiService.createService().saveOrderType(
        token.token,
        orderTypeId
    )
}
