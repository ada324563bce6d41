/*
 * Keeps the logged-in customer's session data. Replacing the customer info through
 * updatePOSCustomerInfo also resets defaultAddress to the first listed address, or to null when
 * the list is empty.
 */
package com.norbelor.modisoftrewards.model

class LoginResponse(
    var posCustomerInfo: POSCustomerInfo,
    val enumLoginType: EnumLoginType,
    val userName: String,
    var password: String
) {

    var defaultAddress: MSAddress? = null

    fun updateDefaultAddress(msAddress: MSAddress?) {
        defaultAddress = msAddress
    }

    fun updatePOSCustomerInfo(posCustomerInfo: POSCustomerInfo) {
        this.posCustomerInfo = posCustomerInfo
        updateDefaultAddress(posCustomerInfo.addresses.firstOrNull())
    }

}
