/*
 * Builds app error values that pair a numeric code with a user-facing message, taking the message
 * from MSResources for each EnumMSError case and the code from the enum's value.
 */
package com.norbelor.modisoftrewards.module.mserror

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MSError(val code:Int, val message:String) {
    companion object {
        fun errorWithEnum(code: EnumMSError):MSError {
            // The when is exhaustive, so a new EnumMSError case won't compile until it has a
            // message here.
            val message = when (code) {
                EnumMSError.BadResponse -> MSResources.string(R.string.bad_response_message)
                EnumMSError.Undefined -> MSResources.string(R.string.generic_error_response_message)
                EnumMSError.NoInternet -> MSResources.string(R.string.no_internet_message)
                EnumMSError.ServerError -> MSResources.string(R.string.server_error_message)
                EnumMSError.IncorrectServerResponse -> MSResources.string(R.string.incorrect_server_response_message)
            }

            return MSError(code.value, message)
        }
    }
}
