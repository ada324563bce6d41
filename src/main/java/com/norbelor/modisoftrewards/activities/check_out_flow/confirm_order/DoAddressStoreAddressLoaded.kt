/*
 * After the store address loads, this callback fetches the list of states through UtilityService.
 * It then passes the store address, together with every value captured at construction, on to
 * DoAddressStatesLoaded. A failure in the states lookup only shows a toast through
 * DoAddressStatesError, and the chain stops there.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.StoreAddress
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.webservices.UtilityService

internal class DoAddressStoreAddressLoaded(
    private val context: Context,
    private val viewModel: ConfirmOrderViewModel,
    private val rewardCartModel: RewardCartModel,
    private val deliveryDateTimeStr: String,
    private val tokenModel: TokenModel,
    private val fragment: ConfirmOrderFragment,
    private val selectedPaymentMethod: SelectedPaymentMethodDetail
) : (StoreAddress) -> Unit {
    override fun invoke(storeAddress: StoreAddress) {
        // The store address exists only as this method's argument, so it is handed on as a
        // constructor argument instead of being kept in a field.
        UtilityService().getStates(
            context,
            DoAddressStatesLoaded(
                viewModel = viewModel,
                storeAddress = storeAddress,
                rewardCartModel = rewardCartModel,
                deliveryDateTimeStr = deliveryDateTimeStr,
                context = context,
                tokenModel = tokenModel,
                fragment = fragment,
                selectedPaymentMethod = selectedPaymentMethod
            ),
            DoAddressStatesError(context),
        )
    }
}
