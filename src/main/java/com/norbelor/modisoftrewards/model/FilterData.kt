package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * One selectable option of a FilterType. As there, the JSON "Key" field maps to id.
 */
class FilterData(@SerializedName("Key")
                 val id: Long,
                 @SerializedName("Name")
                 val name: String) {
    constructor() : this(0L, "")
}
