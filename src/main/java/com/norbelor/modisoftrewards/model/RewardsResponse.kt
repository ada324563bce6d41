/*
 * Holds a Gson-mapped Count and the Data list of rewards history; the no-argument constructor
 * defaults them to zero and empty.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class RewardsResponse (
    @SerializedName("Count")
    val count: Long,

    @SerializedName("Data")
    val rewards: MutableList<RewardsTransactionHistory>
) {
    constructor(): this(0, mutableListOf())
}
