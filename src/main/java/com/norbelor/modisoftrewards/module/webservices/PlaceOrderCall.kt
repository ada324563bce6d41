/*
 * Sends the order data string with a token to the placeOrder endpoint and returns the raw
 * response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun placeOrderCall(
    tokenModel: TokenModel,
    dataStr: String
): Response<ResponseBody> = NorbelorApiService.createService().placeOrder(tokenModel.token, dataStr)
