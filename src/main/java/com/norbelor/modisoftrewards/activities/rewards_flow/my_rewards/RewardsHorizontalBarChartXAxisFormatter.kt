/*
 * Labels axis values by exact Float key lookup in the given map, returning an empty string when
 * nothing matches.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards

import com.github.mikephil.charting.formatter.ValueFormatter

class RewardsHorizontalBarChartXAxisFormatter(val values: Map<Float, String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        return values[value] ?: ""
    }

}
