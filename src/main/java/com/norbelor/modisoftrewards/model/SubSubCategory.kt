package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * A category one level below a SubCategory, named with the same JSON fields.
 */
class SubSubCategory (
    @SerializedName("RowID")
    var id: Long,
    @SerializedName("CategoryName")
    var name: String
) {
    constructor() : this(0, "")
}
