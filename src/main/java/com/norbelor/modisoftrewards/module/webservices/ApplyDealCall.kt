/*
 * Sends a deal request using the request's own token and built request data, and returns the
 * unparsed Retrofit response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.ApplyDealRequest
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun applyDealCall(request:ApplyDealRequest): Response<ResponseBody> {
    return NorbelorApiService.createService().applyDeal(
        request.tokenModel.token, request.createRequestData()
    )
}
