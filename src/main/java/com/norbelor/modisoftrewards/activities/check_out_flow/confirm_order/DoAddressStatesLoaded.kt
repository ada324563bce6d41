/*
 * Once the list of states has loaded, this callback builds a ScheduleDeliveryRequest and asks
 * CartService for a delivery estimate. The pickup fields come from the loaded store address, and
 * the drop-off fields come from the view model's checkout address. The estimate callbacks carry
 * the same context, fragment and payment method forward, so the order is confirmed only if the
 * estimate succeeds without an error message.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import android.content.Context
import com.norbelor.modisoftrewards.model.RewardCartModel
import com.norbelor.modisoftrewards.model.ScheduleDeliveryRequest
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.model.State
import com.norbelor.modisoftrewards.model.StoreAddress
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.msconstants.EnumDeliveryVendors
import com.norbelor.modisoftrewards.module.webservices.CartService

internal class DoAddressStatesLoaded(
    private val viewModel: ConfirmOrderViewModel,
    private val storeAddress: StoreAddress,
    private val rewardCartModel: RewardCartModel,
    private val deliveryDateTimeStr: String,
    private val context: Context,
    private val tokenModel: TokenModel,
    private val fragment: ConfirmOrderFragment,
    private val selectedPaymentMethod: SelectedPaymentMethodDetail
) : (List<State>) -> Unit {
    override fun invoke(states: List<com.norbelor.modisoftrewards.model.State>) {
        // The address is read when the states arrive, not when this callback was constructed, so
        // any later change in the view model is picked up.
        val vmAddress = viewModel.getAddressForCheckOutFlow()
        val request = ScheduleDeliveryRequest().apply {
            storeName = storeAddress.storeName
            pickup_city = storeAddress.city
            pickup_state = storeAddress.stateName
            pickup_street = storeAddress.street
            pickup_zip_code = storeAddress.zip
            pickup_phone_number = storeAddress.phoneNo
            dropoff_street = vmAddress.streetForDoordash()
            dropoff_unit = vmAddress.unitForDoordash()
            dropoff_city = vmAddress.msAddress.city
            // Use the full state name when known, otherwise fall back to the state code
            val matchedState =
                states.firstOrNull { it.code == vmAddress.msAddress.stateCode }
            // If no state has a matching code, or the list is empty, the raw code is sent
            // unchanged; a state with code NY and name New York turns stateCode NY into New York.
            dropoff_state = matchedState?.name ?: vmAddress.msAddress.stateCode
            dropoff_zip_code = vmAddress.msAddress.zip
            // The subtotal is taken from the cart at the moment this request is built.
            order_subtotal = rewardCartModel.subTotalAmount()
            deliveryVendorId = EnumDeliveryVendors.DoorDash.value
            delivery_time = deliveryDateTimeStr
        }

        // A new CartService is created for each call; failures go to DoAddressEstimateError, which
        // only shows a toast and does not confirm the order.
        CartService().estimateDelivery(
            context,
            tokenModel,
            request,
            DoAddressEstimateSuccess(context, fragment, selectedPaymentMethod),
            DoAddressEstimateError(context),
        )
    }
}
