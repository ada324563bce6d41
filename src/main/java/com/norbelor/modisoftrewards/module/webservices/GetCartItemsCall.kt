/*
 * Fetches cart items for a token through a freshly created API service and returns the raw
 * response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun getCartItemsCall(
    tokenModel: TokenModel,
    allData: Boolean
): Response<ResponseBody> = NorbelorApiService.createService().getCartItems(tokenModel.token, allData)
