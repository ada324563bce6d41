/*
 * Holds one nutrition row whose name, measurement and daily intake are all kept as server strings,
 * defaulting to empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class Nutrient(
    @SerializedName("Nutrient")
    val nutrient: String,
    @SerializedName("Measurement")
    val measurement: String,
    @SerializedName("DailyInTake")
    val dailyInTake: String
) {
    constructor() : this("", "", "")
}
