/*
 * Holds a store count and a list of stores; the no-argument constructor defaults them to 0 and an
 * empty list.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class StoreSearchResponse(

        @SerializedName("Count")
        val count: Long,

        @SerializedName("Data")
        val stores: List<Store>) {
    constructor() : this(0, ArrayList())
}
