package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the states list: the state's code and its full name.
 */
class State(
        @SerializedName("StateCode") val code: String,
        @SerializedName("StateName") val name: String
) {
    constructor() : this("", "")
}
