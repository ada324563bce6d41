/*
 * Holds the token plus the mutable ids of the selected vehicle make, type and colour, handed to
 * both child panels.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info

import com.norbelor.modisoftrewards.model.TokenModel

class SelectVehicleInfoViewModel  (
    val tokenModel: TokenModel,
    var vehicleMakeId: Long,
    var vehicleTypeId: Long,
    var vehicleColorId: Long
    )
