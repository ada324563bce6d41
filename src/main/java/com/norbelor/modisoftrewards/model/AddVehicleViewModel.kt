/*
 * Holds vehicle make, type and color selections for a store and order type.
 */
package com.norbelor.modisoftrewards.model

class AddVehicleViewModel(val storeId: Long, val clientCode: Long, val orderTypeId: Long, var vehicleMakeId: Long, var vehicleTypeId: Long, var vehicleColorId: Long) {
    /**
     * Builds a new TokenModel on each read from the client code and store id.
     */
    val tokenModel get() = TokenModel(clientCode, storeId)
}
