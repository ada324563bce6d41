/*
 * Passes the GenericResponse from removing restricted items unchanged to the wrapped callback,
 * with no extra handling.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.GenericResponse

internal class RemoveRestrictedItemsSuccess(private val success: (GenericResponse) -> Unit) : (GenericResponse) -> Unit {

    override fun invoke(genericResponse: GenericResponse) {
        success(genericResponse)
    }

}
