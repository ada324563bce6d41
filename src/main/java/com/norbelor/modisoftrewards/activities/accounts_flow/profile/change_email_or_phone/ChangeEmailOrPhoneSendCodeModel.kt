/*
 * Holds an email or phone value, its encrypted string and whether it is an email.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone

class ChangeEmailOrPhoneSendCodeModel(
    val emailOrPhone: String,
    val emailOrPhoneEncrypted: String,
    val isEmailType: Boolean)
