/*
 * Reads date parts by formatting a Date with a pattern and parsing the digits, builds new dates
 * through createDate, compares calendar days while ignoring the time, and converts between Date
 * and String by trying patterns in order. Rebuilt dates keep only the fields passed to createDate,
 * and the lenient Calendar rolls out-of-range days into valid dates.
 */
package com.norbelor.modisoftrewards.extensions

import android.text.format.DateFormat
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns the first pattern's output; a malformed pattern throws and is skipped, and null comes
 * back only when every pattern fails or the list is empty. Formatting uses the default locale and,
 * unless utc is set, the default time zone.
 */
fun Date.toString(formats: List<String>, utc: Boolean = false): String? {
    for (format in formats) {
        try {
            val formatter = SimpleDateFormat(format)
            if (utc) formatter.timeZone = TimeZone.getTimeZone("UTC")
            val dateStr = formatter.format(this)
            if (dateStr != null) return dateStr
        } catch (_: Exception) {
        }
    }
    return null
}

fun Date.toString(format: EnumDateFormat, utc: Boolean = false): String? {
    val formats = ArrayList<String>()
    formats.add(format.value)
    return this.toString(formats, utc)
}

fun Date.day(): Int {
    // The pattern must yield digits only, or parseInt throws.
    val dateStr = DateFormat.format(EnumDateFormat.formate21.value, this).toString()
    return Integer.parseInt(dateStr)
}

fun Date.hours(): Int {
    val dateStr = DateFormat.format(EnumDateFormat.formate8.value, this).toString()
    return Integer.parseInt(dateStr)
}

fun Date.minutes(): Int {
    val dateStr = DateFormat.format(EnumDateFormat.formate9.value, this).toString()
    return Integer.parseInt(dateStr)
}

fun Date.seconds(): Int {
    val dateStr = DateFormat.format(EnumDateFormat.formate10.value, this).toString()
    return Integer.parseInt(dateStr)
}

// Zero-based, as used by Calendar
fun Date.month(): Int {
    val dateStr = DateFormat.format(EnumDateFormat.formate22.value, this).toString()
    // Subtracting one turns the printed month into Calendar's zero-based index.
    return Integer.parseInt(dateStr) - 1
}

fun Date.year(): Int {
    val dateStr = DateFormat.format(EnumDateFormat.formate23.value, this).toString()
    return Integer.parseInt(dateStr)
}

fun Date.dateByAddingDaysDifference(daysAgo: Int): Date {
    val day = this.day()
    val month = this.month()
    val year = this.year()
    // The time of day is dropped: 31 January plus 1 gives day 32 of month 0, which Calendar rolls
    // to 1 February; negative offsets roll back the same way.
    return createDate(day + daysAgo, month, year)
}

fun Date.dateByAddingYearDifference(year: Int): Date {
    val day = this.day()
    val month = this.month()
    val currentYear = this.year()
    // A 29 February moved to a non-leap year becomes 1 March, at midnight.
    return createDate(day, month, currentYear + year)
}

fun Date.dateBySettingHMS(hour: Int, min: Int, sec: Int): Date {
    val day = this.day()
    val month = this.month()
    val year = this.year()
    return createDate(year, month, day, hour, min, sec)
}

fun Date.getDiffYears(second: Date): Int {
    val calendarOne = Calendar.getInstance()
    calendarOne.setTime(this)
    val calendarTwo = Calendar.getInstance()
    calendarTwo.setTime(second)
    // Counts whole years from this to second, ignoring the time: 15 June 2000 to 14 June 2020
    // gives 20, then 19 because that day has not yet been reached.
    var diff = calendarTwo[Calendar.YEAR] - calendarOne[Calendar.YEAR]
    if (calendarOne[Calendar.MONTH] > calendarTwo[Calendar.MONTH] ||
        (calendarOne[Calendar.MONTH] == calendarTwo[Calendar.MONTH]
                && calendarOne[Calendar.DATE] > calendarTwo[Calendar.DATE])
    ) {
        diff--
    }
    return diff
}

fun Date.nextDay(): Date {
    return this.dateByAddingDaysDifference(1)
}

fun Date.previousDay(): Date {
    return this.dateByAddingDaysDifference(-1)
}

fun Date.isBeforeOrSameCompareDateOnly(date: Date): Boolean {
    val diff = this.compareDateOnly(date)
    return diff == -1 || diff == 0
}

fun Date.isBeforeCompareDateOnly(date: Date): Boolean {
    val diff = this.compareDateOnly(date)
    return diff == -1
}

fun Date.isSameCompareDateOnly(date: Date): Boolean {
    val diff = this.compareDateOnly(date)
    return diff == 0
}

fun Date.compareDateOnly(date: Date): Int {
    val calendarOne = Calendar.getInstance()
    calendarOne.setTime(this)
    calendarOne[Calendar.HOUR_OF_DAY] = 0
    calendarOne[Calendar.MINUTE] = 0
    calendarOne[Calendar.SECOND] = 0
    calendarOne[Calendar.MILLISECOND] = 0
    // Captured here, before the same Calendar is reused for the second date.
    val dateOne = calendarOne.time
    calendarOne.setTime(date)
    calendarOne[Calendar.HOUR_OF_DAY] = 0
    calendarOne[Calendar.MINUTE] = 0
    calendarOne[Calendar.SECOND] = 0
    calendarOne[Calendar.MILLISECOND] = 0
    val dateTwo = calendarOne.time
    // Date.compareTo gives -1, 0 or 1, which the helpers above test for exactly.
    return dateOne.compareTo(dateTwo)
}

fun String.stringToDate(format: EnumDateFormat): Date? {
    val formats = ArrayList<String>()
    formats.add(format.value)
    return stringToDate(formats)
}

fun String.stringToDate(formats: List<String>): Date? {
    for (format in formats) {
        try {
            // Parsing is fixed to US locale, so text names are read in English on any device;
            // parse errors are swallowed and the next pattern is tried.
            val date = SimpleDateFormat(format, Locale.US).parse(this)
            if (date != null) return date
        } catch (_: Exception) {
        }
    }
    return null
}


fun CurrentDate(): Date {
    return Date()
}

fun createDate(day: Int, month: Int, year: Int): Date {
    return createDate(year, month, day, 0, 0, 0)
}

fun createDate(year: Int, month: Int, day: Int, hour: Int, min: Int, sec: Int): Date {
    val calendar = Calendar.getInstance()
    calendar[Calendar.YEAR] = year
    calendar[Calendar.MONTH] = month
    calendar[Calendar.DAY_OF_MONTH] = day
    calendar[Calendar.HOUR_OF_DAY] = hour
    calendar[Calendar.MINUTE] = min
    calendar[Calendar.SECOND] = sec
    calendar[Calendar.MILLISECOND] = 0
    return calendar.time
}

fun currentTimestamp(milliseconds: Boolean): Long {
    val millis = System.currentTimeMillis()
    // Seconds are truncated by integer division.
    return if (milliseconds) millis else millis / 1000
}
