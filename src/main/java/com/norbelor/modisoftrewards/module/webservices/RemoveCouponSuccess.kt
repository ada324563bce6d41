/*
 * Wraps the response text in a GenericResponse that is flagged true when the text matches "true"
 * ignoring case; "1" gives false.
 */
package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.model.GenericResponse

internal class RemoveCouponSuccess(private val success: (GenericResponse) -> Unit) :
    (String) -> Unit {

    override fun invoke(response: String) {
        success.invoke(GenericResponse(response.equalIgnoreCase("true")))
    }
}
