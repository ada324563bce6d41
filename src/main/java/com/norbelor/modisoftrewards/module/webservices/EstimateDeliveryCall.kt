/*
 * Asks the API for a delivery estimate, sending the given token with the data built by the
 * request's estimate builder, and returns the unparsed Retrofit response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.ScheduleDeliveryRequest
import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun estimateDeliveryCall(
    tokenModel: TokenModel,
    request: ScheduleDeliveryRequest
): Response<ResponseBody> {
    return NorbelorApiService.createService().estimateADelivery(
        tokenModel.token, request.createRequestDataToEstimateDelivery()
    )
}
