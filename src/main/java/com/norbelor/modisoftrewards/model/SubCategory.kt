/*
 * Gson-mapped subcategory holding its items and nested sub-subcategories, with checks for the
 * recent-view id and for nesting.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.msconstants.kRecentViewSubCategoryId

class SubCategory (
    @SerializedName("RowID")
    var id: Long,
    @SerializedName("CategoryName")
    var name: String,
    @SerializedName("ParentCategoryID")
    var categoryId: Long,
    @SerializedName("Items")
    var items: List<Item>,
    @SerializedName("SubCategories")
    var subSubCategories: List<SubSubCategory>
) {
    /**
     * With a no-arg constructor present, Gson starts from these empty defaults, so absent JSON
     * fields stay empty rather than null.
     */
    constructor() : this(0, "", 0, emptyList(), emptyList())
    fun isRecentViewSubCategory() = id == kRecentViewSubCategoryId

    fun hasSubSubCategory() = subSubCategories.isNotEmpty()
}
