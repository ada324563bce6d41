/*
 * Wraps a GenericResponse handler so that each invoke passes the response straight to it.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.GenericResponse

internal class SaveVehicleInfoSuccessCallback(
    private val success: (response: GenericResponse) -> Unit
) : ((GenericResponse) -> Unit) {

    override fun invoke(it: GenericResponse) {
        success(it)
    }
}
