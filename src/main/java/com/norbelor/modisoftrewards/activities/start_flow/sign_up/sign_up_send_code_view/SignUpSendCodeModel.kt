/*
 * Carries a sent sign-up code request's contact, its encrypted form, its type and its session id.
 */
package com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view

data class SignUpSendCodeModel(
    val emailOrPhone: String,
    val emailOrPhoneEncrypted: String,
    val isEmailType: Boolean,
    val sessionId: String
)
