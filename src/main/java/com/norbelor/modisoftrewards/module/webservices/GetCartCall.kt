/*
 * Fetches the cart using the token of a newly constructed TokenModel and returns the unparsed
 * response.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun getCartCall(): Response<ResponseBody> {
    return NorbelorApiService.createService().getCartzieCart(
        TokenModel().token
    )
}
