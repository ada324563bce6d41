package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * Class representing a Norbelor customer vehicle information.
 *
 */
class VehicleInfo(
    /** list of vehicle makes */
    @field:SerializedName("Makes")
    var makes: List<VehicleMakeInfo> = listOf(),

    /** list of vehicle colors */
    @field:SerializedName("Colors")
    var colors: List<VehicleColorInfo> = listOf(),

    /** list of vehicle types */
    @field:SerializedName("Types")
    var types: List<VehicleTypeInfo> = listOf()
)
