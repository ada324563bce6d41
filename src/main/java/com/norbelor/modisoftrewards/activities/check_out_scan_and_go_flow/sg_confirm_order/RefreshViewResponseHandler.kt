/*
 * Routes a refreshed reward cart. Scan-and-go carts, and carts with order type id 0, go back to
 * the fragment. Any other cart sends the regular-checkout notification and closes the host
 * activity.
 */
package com.norbelor.modisoftrewards.activities.check_out_scan_and_go_flow.sg_confirm_order

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.model.RewardCartModel

internal class RefreshViewResponseHandler(
    private val context: Context,
    private val fragment : SGConfirmOrderFragment
) : Function1<RewardCartModel,Unit> {
    override fun invoke(response : RewardCartModel) {
        // For example, id 0 always stays on this screen, even when isScanAndGoCheckoutType returns
        // false, but id 5 stays only when that check is true.
        if(response.orderTypeId == 0L || response.isScanAndGoCheckoutType())
        {
            fragment.didGotRewardsCartDetail(response)
        }else{
            LocalBroadcastManager.getInstance(context).sendRegularCheckOutFlowNotification()
            // activity is null when the fragment is detached, so in that case no activity is
            // finished.
            fragment.activity?.finish()
        }
    }
}
