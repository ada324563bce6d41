/*
 * Formats amounts as text with two decimals or as whole numbers, and rounds values, including
 * converting cent counts to currency units.
 */
package com.norbelor.modisoftrewards.extensions

import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToLong

fun Double.toAmountString(includeDollarPrefix: Boolean): String {
    if (includeDollarPrefix) {
        // String.format uses the default locale, so the decimal separator may be a comma.
        val amount = String.format("%.2f", this)
        return amount.addCurrencySign()
    }
    return String.format("%.2f", this)

}

fun Double.toAmountStringBasedOnType(withCurrency: Boolean): String {
    // 5.0 prints as 5, and 5.5 as 5.50.
    val amount = if (this.isInt()) {
        this.toInt().toString()
    } else {
        String.format("%.2f", this)
    }
    return if (withCurrency) {
        amount.addCurrencySign()
    } else amount
}

fun Double.toStringBasedOnType(): String {
    return this.toAmountStringBasedOnType(false)
}

fun Double.roundTo(places: Int): Double {
    val multiplier = 10.0.pow(places.toDouble())
    return ((this * multiplier).roundToLong() / multiplier)
}

fun Double.isInt(): Boolean {
    return floor(this) == this
}

fun Double.toAmount(): Double {
    // For example, 1999.0 becomes 19.99.
    return (this / 100).roundTo(2)
}
