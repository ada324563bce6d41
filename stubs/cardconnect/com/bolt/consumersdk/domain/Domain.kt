// Stand-in for the Bolt consumer SDK's domain classes (CardConnect, not served here): the card to
// tokenise, the account (token) it gives, and the error.
package com.bolt.consumersdk.domain

import com.bolt.consumersdk.enums.CCConsumerExpirationDateSeparator

class CCConsumerCardInfo {
    private var number = ""
    val cardNumber: String get() = number
    var expirationDate: String? = null

    fun setCardNumber(cardNumber: String) {
        number = cardNumber
    }

    fun setCCConsumerExpirationDateSeparator(separator: CCConsumerExpirationDateSeparator) {}
}

class CCConsumerAccount(val token: String)

class CCConsumerError(val responseMessage: String)
