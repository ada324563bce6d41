/*
 * Asks the API to remove the coupon discount with the given id for a token, and returns the raw
 * response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun removeCouponCall(
    tokenModel: TokenModel,
    couponId: Long
): Response<ResponseBody> =
    NorbelorApiService.createService().removeCouponDiscount(tokenModel.token, couponId)
