/*
 * Holds nearby store results read from the Count and Data fields. It defaults to zero and an empty
 * mutable list.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class NearByStoresResponse(
    @SerializedName("Count")
    val count: Long,
    @SerializedName("Data")
    val stores: MutableList<Store>
) {

    constructor() : this(0, ArrayList())

}
