/*
 * Holds a category read by Gson from the service's ID, Name and ImageURL fields.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

class Category(
    @SerializedName("ID") val id: Long,
    @SerializedName("Name") val name: String,
    @SerializedName("ImageURL") var imageUrl: String
) {
    constructor() : this(0L, "", "")

    /**
     * Null when the built image URL is blank after trimming.
     */
    val categoryImageUrl: String? get() {
        return NorbelorApiService.createImageUrl(this.imageUrl).trim().takeIf { it.isNotEmpty() }?.trim()
    }
}
