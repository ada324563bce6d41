/*
 * Splits a second count into hours, minutes and seconds; 3725 gives (1, 2, 5).
 */
package com.norbelor.modisoftrewards.extensions

fun Long.secondsToHoursMinutesSeconds() : Triple<Long, Long, Long> =
    Triple((this / 3600), ((this % 3600) / 60), (this % 60))
