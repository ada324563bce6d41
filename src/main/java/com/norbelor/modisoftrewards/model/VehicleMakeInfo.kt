package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName

/**
 * Class representing a Norbelor customer vehicle make.
 *
 */
class VehicleMakeInfo(
    /** ID */
    @field:SerializedName("PKID")
    val id: Long = 0,

    /** company name */
    @field:SerializedName("CompanyName")
    var companyName: String = ""
)
