/*
 * String callback that shows each error message it receives through the context's showToast
 * extension.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.content.Context

import com.norbelor.modisoftrewards.extensions.showToast

internal class RefreshViewErrorHandler(private val context : Context) :
    Function1<String,Unit> {
    override fun invoke(it : String) {
        context.showToast(it)
    }
}
