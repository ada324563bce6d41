/*
 * Passes cart-deletion error messages unchanged to the wrapped callback.
 */
package com.norbelor.modisoftrewards.module.webservices

internal class DeleteCartFailure(private val failure: (String) -> Unit)
    : (String) -> Unit {

    override fun invoke(error: String) {
        failure.invoke(error)
    }
}
