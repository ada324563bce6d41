/*
 * holds the profile returned by a social provider and checks that email and user id are present
 * before it is used
 */
package com.norbelor.modisoftrewards.module.social_sign_in_helper

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SocialSignInUser(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val email: String
) {

    /**
     * returns null when valid, otherwise a localized error; Apple gets its own message, other
     * providers get flow inserted into a format string
     */
    fun validate(flow: String, type: EnumSocialSignInType): String? {
        if (type == EnumSocialSignInType.Apple) {
            if (email.isEmpty() || userId.isEmpty()) {
                return MSResources.string(R.string.apple_id_detail_error_message)
            }
        } else {
            if (email.isEmpty() || userId.isEmpty()) {
                return String.format(
                    MSResources.string(R.string.social_sign_in_email_required_message),
                    flow
                )
            }
        }
        return null
    }
}
