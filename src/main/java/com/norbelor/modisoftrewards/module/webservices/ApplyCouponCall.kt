/*
 * Requests a coupon discount by coupon id using the given token, and returns the raw Retrofit
 * response without parsing its body.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun applyCouponCall(tokenModel: TokenModel, couponId: Long): Response<ResponseBody> {
    return NorbelorApiService.createService().applyCouponDiscount(
        tokenModel.token, couponId
    )
}
