/*
 * Joins the item keys with commas, so [3, 7] becomes "3,7", and asks the API to remove those
 * restricted items.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun removeRestrictedItemsCall(
    tokenModel: TokenModel,
    itemKeys: List<Long>
): Response<ResponseBody> =
    NorbelorApiService.createService().removeRestrictedItems(tokenModel.token, itemKeys.joinToString(","))
