package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * Class representing a Norbelor customer vehicle color.
 *
 */
class VehicleColorInfo(
    /** ID */
    @field:SerializedName("PKID")
    val id: Long = 0,

    /** color code */
    @field:SerializedName("ColorCode")
    val colorCode: String = "",

    /** color name */
    @field:SerializedName("ColorName")
    var colorName: String = ""
)
