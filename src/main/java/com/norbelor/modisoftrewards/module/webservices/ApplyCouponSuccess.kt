package com.norbelor.modisoftrewards.module.webservices

import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.model.GenericResponse

internal class ApplyCouponSuccess(private val success: (GenericResponse) -> Unit)
    : (String) -> Unit {

    // The raw response body is "true" when the coupon was applied
    override fun invoke(data: String){
        // A body that does not match "true" reports false through the success callback, not the
        // failure one.
        data.equalIgnoreCase("true").let { success.invoke(GenericResponse(it)) }
    }
}
