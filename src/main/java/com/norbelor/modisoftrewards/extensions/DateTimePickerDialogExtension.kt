/*
 * Wraps the platform date and time picker dialogs, translating between Date values and the
 * pickers' year, zero-based month, day, hour and minute fields. showDateTimeDialog chains them:
 * choosing a day opens the time picker, and the two choices are merged into one Date. Any
 * exception while building or showing a dialog is routed to onCancel.
 */
package com.norbelor.modisoftrewards.extensions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import java.util.Date

fun showDateDialog(
    context: Context,
    defaultDate: Date?,
    onCancel: () -> Unit,
    onDateSelect: (Date) -> Unit,
) {
    try {
        val date = defaultDate ?: CurrentDate()
        val day = date.day()
        val month = date.month()
        val year = date.year()
        val datePickerDialog = DatePickerDialog(
            context,
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedDate = createDate(selectedYear, selectedMonth, selectedDay, 0, 0, 0)
                onDateSelect(selectedDate)
            }, year, month, day
        )
        datePickerDialog.setOnCancelListener { onCancel() }
        datePickerDialog.show()
    } catch (e: Exception) {
        onCancel()
    }
}

fun showTimeDialog(
    context: Context,
    hour: Int?,
    min: Int?,
    is24HourView: Boolean,
    onCancel: () -> Unit,
    onTimeSelect: (Int, Int) -> Unit,
) {
    try {
        val timePickerDialog = TimePickerDialog(
            context, { _, selectedHour, selectedMin ->
                onTimeSelect(selectedHour, selectedMin)
            },
            hour ?: 10,
            min ?: 10, is24HourView,
        )
        timePickerDialog.setOnCancelListener { onCancel() }
        timePickerDialog.show()
    } catch (e: Exception) {
        onCancel()
    }
}

fun showDateTimeDialog(
    context: Context,
    defaultDate: Date?,
    is24HourView: Boolean,
    onCancel: () -> Unit,
    onDateSelect: (Date) -> Unit,
) {
    try {
        val date = defaultDate ?: CurrentDate()
        val hour = date.hours()
        val min = date.minutes()
        showDateDialog(context, defaultDate, {
            onCancel()
        }, {
            // Cancelling the time picker still delivers the chosen day, using the hour and minute
            // of the default date (or of the current time), with seconds at zero.
            showTimeDialog(context, hour, min, is24HourView, {
                val newDate = it.dateBySettingHMS(hour, min, 0)
                onDateSelect(newDate)
            },
                { selHour: Int, selMin: Int ->
                    val newDate = it.dateBySettingHMS(selHour, selMin, 0)
                    onDateSelect(newDate)
                }
            )
        })
    } catch (e: Exception) {
        onCancel()
    }
}
