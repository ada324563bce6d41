/*
 * A Gson-mapped category with id, name and image path; groupCategoryImageUrl builds a URL via
 * NorbelorApiService.createImageUrl, trims it, and returns null when nothing remains.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class GroupCategory(
    @SerializedName("ID")
    val id: Long,

    @SerializedName("Name")
    val name: String,

    @SerializedName("ImageURL")
    var imageUrl: String,
) {
    constructor() : this(0, "", "")

    val groupCategoryImageUrl: String? get() =
            NorbelorApiService.createImageUrl(imageUrl).trim().let{if (it.isEmpty()) null else it}
}
