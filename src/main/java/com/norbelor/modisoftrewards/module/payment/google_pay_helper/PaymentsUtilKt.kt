/*
 * Formats micro-units as money text; for example, 1234567 becomes 1.234567, which rounds to
 * "1.23".
 */
@file:JvmName("PaymentsUtilKt")

package com.norbelor.modisoftrewards.module.payment.google_pay_helper

import java.math.BigDecimal
import java.math.RoundingMode

fun Long.microsToString(): String {
    return BigDecimal(this)
        .divide(PaymentsUtil.MICROS)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()
}
