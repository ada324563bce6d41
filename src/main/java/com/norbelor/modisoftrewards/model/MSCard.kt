/*
 * Holds a payment card's details as plain mutable fields with empty defaults. The three expiry
 * getters each format expirationDate with the shared date extension using a different
 * EnumDateFormat pattern. They return an empty string when no date is set.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.util.Date

class MSCard{

    var expirationDate: Date? = null
    var pkId: Long = 0L
    var cardNumber: String = ""
    var cardCVV: String = ""
    var accountType: String = ""
    var name: String = ""
    var postalCode: String = ""
    var last4: String = ""
    var token: String = ""
    var accountId: String = ""

    fun getExpiry(): String {
        return expirationDate?.toString(EnumDateFormat.formate30, false) ?: ""
    }

    fun getExpiryMonth(): String {
        return expirationDate?.toString(EnumDateFormat.formate22, false) ?: ""
    }

    fun getExpiryYear(): String {
        return expirationDate?.toString(EnumDateFormat.formate23, false) ?: ""
    }


}
