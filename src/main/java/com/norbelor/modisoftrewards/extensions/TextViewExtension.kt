/*
 * Adds TextView helpers that turn substrings into clickable links and switch bold on or off while
 * keeping the current typeface.
 */
package com.norbelor.modisoftrewards.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * links and clickableSpans are paired by index, so clickableSpans needs at least as many entries
 * as links. Each link marks only its first case-sensitive match, and unmatched links are skipped.
 */
fun TextView.makeLinks(links: Array<String>, clickableSpans: Array<ClickableSpan>, color: Int?) {
    color?.let{ this.setLinkTextColor(it) }

    val spannableString = SpannableString(this.text)

    for (i in links.indices) {
        val clickableSpan = clickableSpans[i]
        val link = links[i]

        val startIndexOfLink = this.text.indexOf(link)
        if (startIndexOfLink >= 0) {
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    // Without LinkMovementMethod the ClickableSpans would not receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun TextView.updateTypeface(isBold: Boolean) {
    if(isBold) {
        this.setTypeface(this.typeface, Typeface.BOLD)
    } else {
        this.setTypeface(this.typeface, Typeface.NORMAL)
    }
}
