/*
 * Pairs a payment method with an optional card and derives the icon resource and label for that
 * choice; a card, when set, decides both.
 */
package com.norbelor.modisoftrewards.model

import android.content.Context
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.formatCardDetail
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SelectedPaymentMethodDetail(
        var paymentMethod: PaymentMethod,
        var msCard: MSCard?
) {
    /**
     * Order matters: any card yields the credit card attribute before the method is checked, and
     * unmatched methods give null.
     */
    fun icon(context: Context): Int? {
        return if (msCard != null) MSResources.resourceAttribute(context, R.attr.credit_card_theme)
        else if (paymentMethod.isGooglePayMethod()) MSResources.resourceAttribute(context, R.attr.google_theme)
        else if (paymentMethod.isPayAtStoreMethod()) MSResources.resourceAttribute(context, R.attr.dollar_theme)
        else null
    }

    /**
     * Without a card, returns paymentMethod.desc unchanged.
     */
    fun payMethodDesc(): String {
        return msCard?.run {
            String.format("%s (%s)", MSResources.string(R.string.card_text), formatCardDetail(accountType, last4))
        } ?: paymentMethod.desc
    }
}
