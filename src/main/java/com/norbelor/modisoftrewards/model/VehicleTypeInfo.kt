package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

/**
 * Class representing a Norbelor customer vehicle type information.
 *
 */
class VehicleTypeInfo(
    /** ID */
    @field:SerializedName("PKID")
    val id: Long = 0,

    /** type name */
    @field:SerializedName("TypeName")
    val typeName: String = "",

    /** image URL */
    @field:SerializedName("ImageURL")
    var imageUrl: String = ""
) {
    /**
     * Retrieves the image URL built from this [VehicleTypeInfo]'s [imageUrl], trimmed.
     * Will return null if the resulting URL is empty.
     *
     * @return String
     */
    val imageUrlIfValid: String?
        get() {
            // Trimming after building the URL means a result of only whitespace counts as empty.
            // This is recomputed on every access.
            val url = NorbelorApiService.createImageUrl(imageUrl).trim()
            // An empty URL becomes null, so callers need only a null check before loading the
            // image.
            return url.ifEmpty { null }
        }
}
