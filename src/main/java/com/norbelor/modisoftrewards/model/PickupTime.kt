/*
 * Maps a JSON pickup time as a display label and a separate value string.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class PickupTime(
    @SerializedName("Display")
    val display: String = "",

    @SerializedName("Value")
    val value: String = ""
)
