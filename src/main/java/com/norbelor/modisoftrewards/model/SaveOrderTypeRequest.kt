/*
 * Carries an order type id together with vehicle make, type and color ids.
 */
package com.norbelor.modisoftrewards.model

class SaveOrderTypeRequest(
    var orderTypeId: Long,
    var vehicleMakeId: Long,
    var vehicleTypeId: Long,
    var vehicleColorId: Long
)
