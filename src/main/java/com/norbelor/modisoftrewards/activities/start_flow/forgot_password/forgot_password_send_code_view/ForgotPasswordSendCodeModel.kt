/*
 * Carries the entered contact, its kind and the customer id forward.
 */
package com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view

class ForgotPasswordSendCodeModel(
    val emailOrPhone: String,
    val isEmailType: Boolean,
    val customerId: String
)
