/*
 * Adds nullable existing cart info to GenericResponse; the no-argument constructor leaves it null.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class RepeatOrderResponse (
    @SerializedName("ExistingCartInfo")
    var existingCartInfo: ExistingCartInfo?
) : GenericResponse() {
    constructor(): this(existingCartInfo = null)
}
