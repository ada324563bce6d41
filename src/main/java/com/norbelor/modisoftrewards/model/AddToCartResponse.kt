/*
 * Gson-parsed add-to-cart result. Missing numeric fields default to 0 and missing cart or
 * existing-cart objects default to null, alongside the fields inherited from GenericResponse.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class AddToCartResponse(
    @SerializedName("AlertType") var alertType: Long = 0,
    @SerializedName("CartId") var cartId: Long = 0,
    @SerializedName("Cart") var rewardCartModel: RewardCartModel? = null,
    @SerializedName("ExistingCartInfo") var existingCartInfo: ExistingCartInfo? = null
): GenericResponse()
