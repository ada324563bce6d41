/*
 * Formats chart values as amounts with no dollar sign, widening the Float to Double before calling
 * toAmountString.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards

import com.github.mikephil.charting.formatter.ValueFormatter
import com.norbelor.modisoftrewards.extensions.toAmountString

class RewardsHorizontalBarChartValueFormatter() : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return value.toDouble().toAmountString(includeDollarPrefix = false)
    }

}
