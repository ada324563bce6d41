/*
 * Maps a payment method to the label and themed icon used when offering to add it. Only Card has
 * either one, so every other value gives an empty label and a null icon.
 */
package com.norbelor.modisoftrewards.model

import android.content.Context

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msconstants.EnumPaymentMethod
import com.norbelor.modisoftrewards.module.msresources.MSResources

class AddPaymentMethod(var enumPaymentMethod: EnumPaymentMethod) {
    fun displayText(): String = when(enumPaymentMethod) {
        EnumPaymentMethod.Card -> MSResources.string(R.string.credit_card_text)
        else -> ""
    }

    /**
     * The icon is resolved through a theme attribute, so the context's theme decides the drawable.
     * Callers must handle null.
     */
    fun icon(context: Context): Int? = when(enumPaymentMethod) {
        EnumPaymentMethod.Card -> MSResources.resourceAttribute(context, R.attr.credit_card_theme)
        else -> null
    }
}
