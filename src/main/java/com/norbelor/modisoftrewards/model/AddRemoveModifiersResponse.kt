/*
 * Gson-parsed response whose JSON "Cart" field becomes the cart model; it stays null when the
 * field is absent.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class AddRemoveModifiersResponse(@SerializedName("Cart") val rewardCartModel: RewardCartModel? = null): GenericResponse()
