/*
 * Maps a JSON order type with vehicle make, type and color IDs, and decides whether to prompt for
 * vehicle info.
 */
package com.norbelor.modisoftrewards.model

import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId

class OrderTypeResponse(
    @SerializedName("OrderTypeID")
    val orderTypeId: Long = 0,
    @SerializedName("VehicleMakeID")
    val vehicleMakeId: Long = 0,
    @SerializedName("VehicleTypeID")
    val vehicleTypeId: Long = 0,
    @SerializedName("VehicleColorID")
    val vehicleColorId: Long = 0,
) {
    private val isVehicleInfoAdded get() = vehicleMakeId > 0L && vehicleTypeId > 0L && vehicleColorId > 0L
    /**
     * Shows the screen only if the order type requires vehicle info and at least one of the three
     * IDs is zero or negative.
     */
    val isShowAddVehicleInfoScreen get() = EnumOrderTypeId.isVehicleInfoRequiredForOrderTypeId(orderTypeId) && !isVehicleInfoAdded
}
