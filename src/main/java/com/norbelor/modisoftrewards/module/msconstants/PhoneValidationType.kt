/*
 * Gives two full-match phone patterns: ten digits in a row, or the same digits grouped 3-3-4 with
 * dashes.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class PhoneValidationType(var value: String) {
    /**
     * The escaped dollar sign places a literal end-of-input anchor in the Kotlin string, so
     * "5551234567" matches One while "555-123-4567" matches only Two.
     */
    One("^\\d{3}\\d{3}\\d{4}\$"), Two("^\\d{3}-\\d{3}-\\d{4}\$")
}
