// Stand-in for the Bolt consumer SDK's CCConsumerCardUtils (CardConnect, not served here): card
// number checks (Luhn, length for the issuer), issuer from the number and the expiry check.
package com.bolt.consumersdk.utils

import java.util.Calendar

object CCConsumerCardUtils {
    enum class CCConsumerCardIssuer(private val displayName: String, val lengths: IntRange) {
        AMEX("American Express", 15..15),
        VISA("Visa", 13..19),
        MASTERCARD("MasterCard", 16..16),
        DISCOVER("Discover", 16..19),
        DINERS("Diners Club", 14..19),
        JCB("JCB", 16..19);

        override fun toString() = displayName
    }

    @JvmStatic
    fun getIssuerFromCardNumber(cardNumber: String): CCConsumerCardIssuer? {
        val n = cardNumber.filter { it.isDigit() }
        fun prefix(len: Int) = n.take(len).toIntOrNull() ?: -1
        return when {
            n.startsWith("34") || n.startsWith("37") -> CCConsumerCardIssuer.AMEX
            n.startsWith("4") -> CCConsumerCardIssuer.VISA
            prefix(2) in 51..55 || prefix(4) in 2221..2720 -> CCConsumerCardIssuer.MASTERCARD
            n.startsWith("6011") || n.startsWith("65") || prefix(3) in 644..649 -> CCConsumerCardIssuer.DISCOVER
            prefix(3) in 300..305 || n.startsWith("36") || n.startsWith("38") -> CCConsumerCardIssuer.DINERS
            prefix(4) in 3528..3589 -> CCConsumerCardIssuer.JCB
            else -> null
        }
    }

    /** The Luhn check. */
    @JvmStatic
    fun validateCard(cardNumber: String): Boolean {
        val n = cardNumber.filter { it.isDigit() }
        if (n.isEmpty() || n.length != cardNumber.count { !it.isWhitespace() && it != '-' }) return false
        val sum = n.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    /** The length the issuer uses, or 13 to 19 digits for an unknown issuer. */
    @JvmStatic
    fun validateCardLength(cardNumber: String): Boolean {
        val n = cardNumber.filter { it.isDigit() }
        return n.length in (getIssuerFromCardNumber(n)?.lengths ?: 13..19)
    }

    /** Month and two- or four-digit year split by the separator; valid until the month ends. */
    @JvmStatic
    fun validateExpirationDate(date: String, separator: String): Boolean {
        val parts = if (separator.isEmpty()) listOf(date.take(2), date.drop(2)) else date.split(separator)
        if (parts.size != 2) return false
        val month = parts[0].trim().toIntOrNull() ?: return false
        var year = parts[1].trim().toIntOrNull() ?: return false
        if (month !in 1..12) return false
        if (parts[1].trim().length == 2) year += 2000 else if (parts[1].trim().length != 4) return false
        val now = Calendar.getInstance()
        val thisYear = now.get(Calendar.YEAR)
        val thisMonth = now.get(Calendar.MONTH) + 1
        return year > thisYear || (year == thisYear && month >= thisMonth)
    }
}
