package com.norbelor.modisoftrewards.module.input_filters

import android.text.InputFilter
import android.text.Spanned
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper

class InputFilterRegex(val regex: String) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The whole source is tested first. If that fails, each character from start until end is
        // tested on its own, so the regex must match single characters for any to survive.
        if (ValidationHelper.validate(source.toString(), regex)) {
            // `source` matches `regex`, so allow the replacement.
            return null
        } else {
            // Remove all characters from `source` that do not match `regex`.
            val res = StringBuilder()
            for (i in start until end) {
                val c = source[i]
                if (ValidationHelper.validate(c.toString(), regex)) {
                    res.append(c)
                }
            }

            // An empty result rejects the whole inserted text.
            return res.toString()
        }
    }
}
