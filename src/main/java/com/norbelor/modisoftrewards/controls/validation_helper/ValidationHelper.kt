/*
 * Holds stateless Boolean checks. validate requires the whole string to match the pattern, so
 * "abc" against "b" fails.
 */
package com.norbelor.modisoftrewards.controls.validation_helper

import android.util.Patterns

object ValidationHelper {

    fun validate(str: String, regex: String): Boolean {
        val re = Regex(regex)
        return re.matchEntire(str) != null
    }

    fun validateEmailAddress(str: String, endsWith: List<String>?): Boolean {

        var isValid = str.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(str).matches()
        if (isValid && endsWith != null) {
            if (endsWith.isNotEmpty()) {
                isValid = false
                for (domain in endsWith) {
                    if (str.endsWith(domain)) {
                        isValid = true
                        break
                    }
                }
            }
        }

        return isValid
    }
}
