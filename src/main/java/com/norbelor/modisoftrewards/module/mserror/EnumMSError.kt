/*
 * Error kinds, each with an Int code from 0, Undefined, to 4.
 */
package com.norbelor.modisoftrewards.module.mserror

enum class EnumMSError(var value: Int) {
    Undefined(0), BadResponse(1), NoInternet(2), ServerError(3), IncorrectServerResponse(4)
}
