/*
 * Error callback that shows whatever message string it receives as a toast on the context it was
 * built with.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import com.norbelor.modisoftrewards.extensions.showToast

internal class DoAddressStatesError(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(it: String) {
        context.showToast(it)
    }
}
