/*
 * Turns a Boolean into lowercase literal text for API request values.
 */
package com.norbelor.modisoftrewards.extensions

/*
    Returns: true | false
 */
fun Boolean.toApiRequestString(): String {
    return if (this) "true" else "false"
}
