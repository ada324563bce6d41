/*
 * maps a social provider onto the matching login type and sign-up type through exhaustive whens,
 * so adding a constant fails to compile until both mappings handle it; value holds a numeric code
 * per provider
 */
package com.norbelor.modisoftrewards.module.social_sign_in_helper

import com.norbelor.modisoftrewards.model.EnumLoginType
import com.norbelor.modisoftrewards.model.EnumSignUpType

enum class EnumSocialSignInType(var value: Int) {
    Facebook(1),
    Google(2),
    Apple(3);

    fun getEnumLoginType(): EnumLoginType {
        return when (this) {
            Facebook -> EnumLoginType.Facebook
            Google -> EnumLoginType.Google
            Apple -> EnumLoginType.Apple
        }
    }

    fun getEnumSignUpType(): EnumSignUpType {
        return when (this) {
            Facebook -> EnumSignUpType.Facebook
            Google -> EnumSignUpType.Google
            Apple -> EnumSignUpType.Apple
        }
    }
}
