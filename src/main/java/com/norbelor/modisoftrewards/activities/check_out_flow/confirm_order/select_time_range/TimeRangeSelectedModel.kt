/*
 * Pairs a chosen date with a "start~end" time slot and derives the slot's start as a Date and as a
 * formatted string. deliveryDateTime is built on startDateTime, so both are null when the time has
 * no "~".
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_time_range

import com.norbelor.modisoftrewards.extensions.stringToDate
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.util.Date

data class TimeRangeSelectedModel(
    val date: Date,
    val time: String,
    val timeDisplay: String
) {
    // time holds "start~end"; the start part is combined with the date
    val startDateTime: Date?
        get() {
            val arr = time.split("~")
            // For example, "10:00~10:30" splits into two parts and continues, while "10:00" alone
            // gives one part and returns null.
            if (arr.size < 2) return null
            val startTime = arr[0]
            return "${date.toString(EnumDateFormat.formate6, false)} $startTime".stringToDate(EnumDateFormat.formate7)
        }

    val deliveryDateTime: String?
        get() {
            val startDateTime = startDateTime ?: return null
            return startDateTime.toString(EnumDateFormat.formate43, false)
        }
}
