/*
 * Sends an add-to-cart request through a newly created API service, using the request's own token
 * and built request data, and returns the unparsed Retrofit response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.AddToCartRequest
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun addToCartCall(request:AddToCartRequest): Response<ResponseBody> {
    return NorbelorApiService.createService().addToCart(
        request.tokenModel.token, request.createRequestData()
    )
}
