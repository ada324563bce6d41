/*
 * Gson-mapped response holding a list of stores, which the no-argument constructor leaves empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class DealsResponse(@SerializedName("Stores")
                    val stores: List<Store>) {
    constructor() : this(emptyList<Store>())
}
