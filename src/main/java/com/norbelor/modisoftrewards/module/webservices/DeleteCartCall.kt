/*
 * Deletes the cart using the token of a newly constructed TokenModel, so callers do not pass a
 * token.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun deleteCartCall(): Response<ResponseBody> {
    return NorbelorApiService.createService().deleteCZCart(
        TokenModel().token
    )
}
