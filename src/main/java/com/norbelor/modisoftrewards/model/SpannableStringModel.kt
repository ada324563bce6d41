/*
 * Holds one text span with an optional color id, font and background color id.
 */
package com.norbelor.modisoftrewards.model

class SpannableStringModel(
        val string: String,
        val colorId: Int?,
        val font: MSFont?,
        val bgColorId: Int? = null
)
