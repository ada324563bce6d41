/*
 * Holds a customer's address and flattens it into a map whose keys are the API field names, such
 * as CustomerID and StateCode.
 */
package com.norbelor.modisoftrewards.model

class UpdateAddressRequest(
    val customerId: Long,
    val address1: String,
    val address2: String,
    val city: String,
    val stateCode: String,
    val zip: String
) {
    /**
     * Create the request data to send to the Norbelor API.
     *
     * @return Map
     */
    fun createRequestData(): Map<String, Any> {
        // mutableMapOf keeps insertion order, so the keys come out in the order they are set
        // below.
        val result = mutableMapOf<String, Any>()
        result["CustomerID"] = customerId
        result["Address1"] = address1
        result["Address2"] = address2
        result["City"] = city
        result["StateCode"] = stateCode
        result["Zip"] = zip

        return result
    }
}
