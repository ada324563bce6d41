/*
 * Forwards a failure message string unchanged to the wrapped callback.
 */
package com.norbelor.modisoftrewards.module.webservices

internal class RemoveCouponFailure(private val failure: (String) -> Unit) : (String) -> Unit {

    override fun invoke(it: String) {
        failure(it)
    }

}
