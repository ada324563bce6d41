/*
 * Holds a store id and client code, building a new TokenModel from them per read.
 */
package com.norbelor.modisoftrewards.model

class SelectVehicleMakeViewModel(val storeId: Long, val clientCode: Long){
    val tokenModel: TokenModel
        get() = TokenModel(clientCode, storeId)
}
