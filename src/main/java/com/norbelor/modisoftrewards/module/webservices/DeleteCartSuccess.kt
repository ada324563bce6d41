/*
 * Passes a cart-deletion response straight to the wrapped callback and does no processing of its
 * own.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.model.GenericResponse

internal class DeleteCartSuccess(private val success: (GenericResponse) -> Unit)
    : (GenericResponse) -> Unit {

    override fun invoke(response: GenericResponse){
        success.invoke(response)
    }
}
