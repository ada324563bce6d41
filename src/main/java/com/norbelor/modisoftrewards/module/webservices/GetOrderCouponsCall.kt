/*
 * Requests the coupon code list for a token through a new API service and returns the raw
 * response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun getOrderCouponsCall(
    tokenModel: TokenModel
): Response<ResponseBody> = NorbelorApiService.createService().getCouponCodeList(tokenModel.token)
