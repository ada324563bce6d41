/*
 * A closed range over any comparable type, usable with the in operator.
 */
package com.norbelor.modisoftrewards.extensions

import kotlin.ranges.ClosedRange

class DateRange<Date>(override val start: Date, override val endInclusive: Date) :
    ClosedRange<Date> where Date : Comparable<Date>
