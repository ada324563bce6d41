/*
 * Time-range callback that stores the chosen range as either the pickup or the delivery selection
 * on the fragment's view model, picked by a flag fixed at construction. It then reloads the
 * fragment's adapter list.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order

import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range.TimeRangeSelectedModel

internal class ShowSelectTimeRange(
    private val isPickupViewType: Boolean,
    private val fragment: ConfirmOrderFragment
) : (TimeRangeSelectedModel) -> Unit {
    override fun invoke(timeRangeSelectedModel: TimeRangeSelectedModel) {
        if (isPickupViewType) {
            // If the fragment's view model is null, the assignment is skipped but the list reload
            // still runs.
            fragment.viewModel?.pickupInfoSelectedModel = timeRangeSelectedModel
        } else {
            fragment.viewModel?.deliveryInfoSelectedModel = timeRangeSelectedModel
        }
        fragment.getAdapter()?.reloadList()
    }
}
