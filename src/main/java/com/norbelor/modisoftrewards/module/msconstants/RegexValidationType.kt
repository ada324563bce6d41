/*
 * Holds regex patterns for checking input text against allowed character sets or digit counts.
 */
package com.norbelor.modisoftrewards.module.msconstants

enum class RegexValidationType(var value: String) {
    /**
     * These three use *, so an empty string matches them.
     */
    Alpha_Numeric("^[a-zA-Z0-9]*$"),
    Alpha_Numeric_Space("^[a-zA-Z0-9 ]*$"),
    /**
     * Special_Characters matches any text with at least one character that is not a letter or
     * digit, so a single space counts.
     */
    Alpha_Numeric_Underscore_Dash("^[a-zA-Z0-9_-]*$"), Special_Characters(".*[^A-Za-z0-9].*"),
    /**
     * The digit patterns need at least one digit: "7" and "42" pass Max_Two_Digit_Number, while ""
     * and "100" fail.
     */
    Max_Two_Digit_Number("^[0-9]{1,2}$"),Max_Four_Digit_Number("^[0-9]{1,4}$")
}
