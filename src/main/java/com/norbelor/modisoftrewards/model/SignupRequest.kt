/*
 * Collects the fields of a sign-up. For credential sign-up it is filled step by step, with contact
 * details copied from a SignUpSendCodeModel. For social sign-up the companion factory builds it in
 * one go from a SocialSignInUser. signUpTypeValue exposes the value of the chosen EnumSignUpType.
 */
package com.norbelor.modisoftrewards.model

import com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view.SignUpSendCodeModel
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.module.social_sign_in_helper.EnumSocialSignInType
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInUser

class SignupRequest {

    var emailOrPhone: String = ""

    var emailOrPhoneEncrypted: String = ""

    var isEmailType = false

    var firstName: String = ""

    var lastName: String = ""

    var password: String = ""

    var userId: String = ""

    var enumSignUpType: EnumSignUpType = EnumSignUpType.Credential

    /**
     * Copies only the contact fields; names, password, user id and sign-up type keep whatever they
     * already held.
     */
    fun configureForSignupSendCodeModel(model: SignUpSendCodeModel) {
        this.isEmailType = model.isEmailType
        this.emailOrPhone = model.emailOrPhone
        this.emailOrPhoneEncrypted = model.emailOrPhoneEncrypted
    }

    val signUpTypeValue get() = enumSignUpType.signUpTypeValue

    companion object {
        fun createSocialSignupRequest(
                socialSignInUser: SocialSignInUser,
                enumSocialSignInType: EnumSocialSignInType
        ): SignupRequest {
            val instance = SignupRequest()
            instance.emailOrPhone = socialSignInUser.email
            // Stores an empty string when encryptDecrypt returns null.
            instance.emailOrPhoneEncrypted = socialSignInUser.email.encryptDecrypt(true) ?: ""
            // The social email is always treated as an email, never a phone.
            instance.isEmailType = true
            instance.firstName = socialSignInUser.firstName
            instance.lastName = socialSignInUser.lastName
            // Password stays empty for social sign-up.
            instance.password = ""
            instance.userId = socialSignInUser.userId
            instance.enumSignUpType = enumSocialSignInType.getEnumSignUpType()
            return instance
        }
    }
}
