/*
 * Wraps a string handler so that each invoke passes the message to it unchanged.
 */
package com.norbelor.modisoftrewards.module.webservices

internal class SaveVehicleInfoFailureCallback(
    private val failure: (String) -> Unit
) : ((String) -> Unit) {

    override fun invoke(it: String) {
        failure(it)
    }
}
