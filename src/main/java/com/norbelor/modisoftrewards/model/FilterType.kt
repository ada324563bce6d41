/*
 * Gson-mapped filter whose id is read from the JSON key "Key". It has a name, a flag for whether
 * several values may be chosen at once, and its list of filter data. Empty defaults come from the
 * no-argument constructor.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

class FilterType(@SerializedName("Key")
                 val id: Long,
                 @SerializedName("Name")
                 val name: String,
                 @SerializedName("IsMultiSelect")
                 val isMultiSelect: Boolean,
                 @SerializedName("Data")
                 val filterDataList: List<FilterData>) {
    constructor() : this(0L, "", false, emptyList<FilterData>())
}
