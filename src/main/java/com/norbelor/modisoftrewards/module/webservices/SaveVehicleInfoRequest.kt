/*
 * Sends the token's string and the vehicle's make, type and color ids to the API service in that
 * order, and returns the Retrofit response with its body left unparsed.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.model.Vehicle

import okhttp3.ResponseBody

import retrofit2.Response

internal suspend fun requestSaveVehicleInfo(
    token: TokenModel,
    vehicle: Vehicle
): Response<ResponseBody> {
    return NorbelorApiService.createService().saveVehicleInfo(
        token.token,
        vehicle.makeId,
        vehicle.typeId,
        vehicle.colorId
    )
}
