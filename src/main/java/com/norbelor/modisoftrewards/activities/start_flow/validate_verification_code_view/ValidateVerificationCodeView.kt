/*
 * Provides a six-box verification code entry screen that serves four flows: sign-up, password
 * reset, email or phone change, and account deletion. The host sets `model`, whose setter clears
 * the boxes and fills the heading and destination text. Later, the verify and resend handlers
 * check the model's runtime type with `is` and call the matching web service. Each service reports
 * back through success and failure callbacks. A server error message or a failure is shown as a
 * toast, an accepted code fires `onCodeVerify`, and a successful resend shows a confirmation toast
 * and reopens the keyboard. `model` must be set before the buttons are used; with a null or
 * unrecognised model, verify and resend only clear the boxes and hide the keyboard.
 */
package com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.delete_account.DeleteAccountSendCodeModel
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone.ChangeEmailOrPhoneSendCodeModel
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view.ForgotPasswordSendCodeModel
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view.SignUpSendCodeModel
import com.norbelor.modisoftrewards.databinding.LayoutValidateVerificationCodeViewBinding
import com.norbelor.modisoftrewards.extensions.makeNonEmpty
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.ChangeEmailOrPhoneService
import com.norbelor.modisoftrewards.module.webservices.DeleteAccountService
import com.norbelor.modisoftrewards.module.webservices.ResetPasswordService
import com.norbelor.modisoftrewards.module.webservices.SignUpService

class ValidateVerificationCodeView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0,) : ScrollView(context, set, defStyleAttr) {

    /**
     * Typed `Any` so that one view can hold any of four unrelated model classes. The setter and
     * both click handlers test the types in the same order. A null or other value leaves the
     * heading and destination text empty.
     */
    var model: Any? = null
        set (value) {
            field = value
            // Clears the boxes before the keyboard opens on the first one, so digits typed for a
            // previous model do not carry over.
            resetFields()
            code1CustomEditTextView.showKeyboard()
            if(value is ForgotPasswordSendCodeModel) {
                headingTextView.text = if(value.isEmailType) MSResources.string(R.string.enter_the_code_sent_to_your_email_address_text) else MSResources.string(R.string.enter_the_code_sent_to_your_mobile_number_text)
                codeSendToTextView.text = value.emailOrPhone
            } else if(value is SignUpSendCodeModel) {
                headingTextView.text = if(value.isEmailType) MSResources.string(R.string.enter_the_code_sent_to_your_email_address_text) else MSResources.string(R.string.enter_the_code_sent_to_your_mobile_number_text)
                codeSendToTextView.text = value.emailOrPhone
            } else if(value is ChangeEmailOrPhoneSendCodeModel) {
                headingTextView.text = if(value.isEmailType) MSResources.string(R.string.enter_the_code_sent_to_your_email_address_text) else MSResources.string(R.string.enter_the_code_sent_to_your_mobile_number_text)
                codeSendToTextView.text = value.emailOrPhone
            } else if(value is DeleteAccountSendCodeModel) {
                // For account deletion the code goes to both email and phone, so no single
                // destination is shown, the edit button is hidden and the verify button gets the
                // delete-specific label.
                headingTextView.text = MSResources.string(R.string.enter_the_code_sent_to_your_email_and_mobile_number_text)
                codeSendToTextView.text = "".makeNonEmpty()
                editButton.setInvisibleState(true)
                verifyCodeButton.text = MSResources.string(R.string.verify_and_delete_account_text, true)
            } else {
                headingTextView.text = ""
                codeSendToTextView.text = ""
            }
            return
        }

    /**
     * `onCodeVerify` runs only after a service success callback with a null `messageIfError`.
     * `onEditClick` runs after the keyboard has been hidden.
     */
    var onCodeVerify: (()->Unit)? = null
    var onEditClick : (()->Unit)? = null

    private fun editClicked() {
        hideKeyboard()
        onEditClick?.invoke()
    }

    /**
     * Clears the boxes before asking for a new code, so the user types the freshly sent code into
     * empty boxes.
     */
    private fun resendClicked() {
        resetFields()
        hideKeyboard()
        model?.let { model ->
            if(model is ForgotPasswordSendCodeModel) {
                reSendResetPasswordCode(model)
            } else if(model is SignUpSendCodeModel) {
                reSendSignUpCode(model)
            } else if(model is ChangeEmailOrPhoneSendCodeModel) {
                reSendChangeEmailOrPhoneCode(model)
            } else if(model is DeleteAccountSendCodeModel) {
                reSendDeleteAccountCode(model)
            }
        }
    }

    /**
     * Each box is expected to hold one character. If any box is empty, a toast is shown and the
     * typed digits stay in place. Otherwise the six values are joined in order; for example, boxes
     * 1 to 6 holding "4","0","9","1","7","2" give "409172". The boxes are cleared before the
     * request is sent, so a rejected code must be typed again.
     */
    private fun verifyCodeClicked() {
        hideKeyboard()
        val code1 = code1CustomEditTextView.getText()
        val code2 = code2CustomEditTextView.getText()
        val code3 = code3CustomEditTextView.getText()
        val code4 = code4CustomEditTextView.getText()
        val code5 = code5CustomEditTextView.getText()
        val code6 = code6CustomEditTextView.getText()
        if(code1.isEmpty() || code2.isEmpty() || code3.isEmpty() || code4.isEmpty() || code5.isEmpty() || code6.isEmpty()) {
            context.showToast(MSResources.string(R.string.verification_code_fill_error_message))
        } else {
            val code = "${code1}${code2}${code3}${code4}${code5}${code6}"
            resetFields()
            model?.let { model ->
                if(model is ForgotPasswordSendCodeModel) {
                    verifyResetPasswordCode(model, code)
                } else if(model is SignUpSendCodeModel) {
                    verifySignUpCode(model, code)
                } else if(model is ChangeEmailOrPhoneSendCodeModel) {
                    verifyChangeEmailOrPhoneCode(model, code)
                } else if(model is DeleteAccountSendCodeModel) {
                    verifyDeleteAccountCode(model, code)
                }
            }
        }
    }

    /**
     * Passes an empty string to `onResendVerificationCode` because no single destination applies
     * here, so the generic sent message is used.
     */
    private fun reSendDeleteAccountCode(model: DeleteAccountSendCodeModel) {
        val service = DeleteAccountService()
        // Every service call in this class follows the same pattern. A success callback can still
        // carry `messageIfError`; when it is non-null the server rejected the request, and only
        // that message is shown. The failure callback gets a message that is toasted as is.
        service.sendDeleteAccountVerificationCode(context,
            model.sessionId,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onResendVerificationCode("")
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    private fun verifyDeleteAccountCode(model: DeleteAccountSendCodeModel, code : String) {
        val service = DeleteAccountService()
        service.verifyCodeAndDeleteAccount(context,
            model.sessionId,
            code,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onCodeVerify?.invoke()
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    /**
     * Sends the encrypted destination and the email-or-phone flag. The confirmation toast shows
     * the plain `emailOrPhone` instead.
     */
    private fun reSendChangeEmailOrPhoneCode(model: ChangeEmailOrPhoneSendCodeModel) {
        val service = ChangeEmailOrPhoneService()
        service.reSendChangeEmailOrPhoneVerificationCode(context,
            model.emailOrPhoneEncrypted,
            model.isEmailType,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onResendVerificationCode(model.emailOrPhone)
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    /**
     * Sends the code together with the encrypted new destination; the change is applied by this
     * same call.
     */
    private fun verifyChangeEmailOrPhoneCode(model: ChangeEmailOrPhoneSendCodeModel, code : String) {
        val service = ChangeEmailOrPhoneService()
        service.changeCustomerEmailOrPhone(context,
            code,
            model.emailOrPhoneEncrypted,
            model.isEmailType,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    // The session is updated before `onCodeVerify` runs, so the host already sees
                    // the new email or phone when it reacts.
                    AppSession.onEmailOrPhoneChange(model.emailOrPhone, model.isEmailType)
                    onCodeVerify?.invoke()
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    /**
     * Sign-up resend identifies the pending registration by `sessionId` and also sends the
     * encrypted destination and its type.
     */
    private fun reSendSignUpCode(model: SignUpSendCodeModel) {
        val service = SignUpService()
        service.reSendSignupVerificationCode(context,
            model.sessionId,
            model.emailOrPhoneEncrypted,
            model.isEmailType,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onResendVerificationCode(model.emailOrPhone)
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    /**
     * Sign-up verification needs only the `sessionId` and the joined code.
     */
    private fun verifySignUpCode(model: SignUpSendCodeModel, code : String) {
        val service = SignUpService()
        service.verifySignupVerificationCode(context,
            model.sessionId,
            code,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onCodeVerify?.invoke()
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    /**
     * Password-reset codes are keyed by `customerId`, not by a session.
     */
    private fun reSendResetPasswordCode(model: ForgotPasswordSendCodeModel) {
        val service = ResetPasswordService()
        service.reSendResetPasswordCode(context,
            model.customerId,
            model.isEmailType,
            success = { response ->
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onResendVerificationCode(model.emailOrPhone)
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    private fun verifyResetPasswordCode(model: ForgotPasswordSendCodeModel, code : String) {
        val service = ResetPasswordService()
        // The success callback clears the boxes again whether the code was accepted or rejected.
        service.verifyResetPasswordCode(context,
            code,
            model.customerId,
            success = { response ->
                resetFields()
                if(response.messageIfError != null) {
                    context.showToast(response.messageIfError!!)
                } else {
                    onCodeVerify?.invoke()
                }
            },
            failure = {
                context.showToast(it)
            }
        )
    }

    private fun onResendVerificationCode(txt: String) {
        if(txt.length > 0) {
            context.showToast(
                String.format(MSResources.string(R.string.verification_code_sent_to_success_message),txt)
            )
        } else {
            context.showToast(
                MSResources.string(R.string.verification_code_sent_success_message)
            )
        }
        code1CustomEditTextView.showKeyboard()
    }

    /**
     * Empties all six boxes. It is called when a model is set, before a resend and before a verify
     * request.
     */
    private fun resetFields() {
        code1CustomEditTextView.updateText("")
        code2CustomEditTextView.updateText("")
        code3CustomEditTextView.updateText("")
        code4CustomEditTextView.updateText("")
        code5CustomEditTextView.updateText("")
        code6CustomEditTextView.updateText("")
    }

    /**
     * Hides the keyboard from each of the six boxes, because any one of them may hold focus.
     */
    private fun hideKeyboard() {
        code1CustomEditTextView.hideKeyboard()
        code2CustomEditTextView.hideKeyboard()
        code3CustomEditTextView.hideKeyboard()
        code4CustomEditTextView.hideKeyboard()
        code5CustomEditTextView.hideKeyboard()
        code6CustomEditTextView.hideKeyboard()
    }


    /**
     * Inflated without attaching and added in `init`. Property initialisers and `init` run in
     * source order, so `binding` exists before the accessors below are used. Accessors with
     * `get()` read `binding` on each use, while `codeSendToTextView` and `reSendCodeButton` are
     * captured once at construction.
     */
    private var binding = LayoutValidateVerificationCodeViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val headingTextView get() = binding.headingTextView
    private val codeSendToTextView = binding.codeSendToTextView
    private val editButton get() = binding.editButton
    private val code1CustomEditTextView get() = binding.code1CustomEditTextView
    private val code2CustomEditTextView get() = binding.code2CustomEditTextView
    private val code3CustomEditTextView get() = binding.code3CustomEditTextView
    private val code4CustomEditTextView get() = binding.code4CustomEditTextView
    private val code5CustomEditTextView get() = binding.code5CustomEditTextView
    private val code6CustomEditTextView get() = binding.code6CustomEditTextView
    private val reSendCodeButton = binding.reSendCodeButton
    private val verifyCodeButton get() = binding.verifyCodeButton

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        code1CustomEditTextView.configureForTextCode()
        // Auto-advance: when a box holds exactly one character, focus moves to the next box. A box
        // that becomes empty does not move focus back.
        code1CustomEditTextView.onTextChange = {
            if (code1CustomEditTextView.getText().length == 1 ) {
                code2CustomEditTextView.requestFieldFocus()
            }
        }

        code2CustomEditTextView.configureForTextCode()
        code2CustomEditTextView.onTextChange = {
            if (code2CustomEditTextView.getText().length == 1 ) {
                code3CustomEditTextView.requestFieldFocus()
            }
        }

        code3CustomEditTextView.configureForTextCode()
        code3CustomEditTextView.onTextChange = {
            if (code3CustomEditTextView.getText().length == 1 ) {
                code4CustomEditTextView.requestFieldFocus()
            }
        }

        code4CustomEditTextView.configureForTextCode()
        code4CustomEditTextView.onTextChange = {
            if (code4CustomEditTextView.getText().length == 1 ) {
                code5CustomEditTextView.requestFieldFocus()
            }
        }

        code5CustomEditTextView.configureForTextCode()
        code5CustomEditTextView.onTextChange = {
            if (code5CustomEditTextView.getText().length == 1 ) {
                code6CustomEditTextView.requestFieldFocus()
            }
        }

        code6CustomEditTextView.configureForTextCode()
        // The last box has no next box, so a filled sixth digit closes the keyboard instead,
        // leaving the verify button in view.
        code6CustomEditTextView.onTextChange = {
            if (code6CustomEditTextView.getText().length == 1 ) {
                code6CustomEditTextView.hideKeyboard()
            }
        }

        // All three buttons only forward to the private handlers above; the handlers hold the
        // logic.
        editButton.setOnClickListener {
            editClicked()
        }

        reSendCodeButton.setOnClickListener {
            resendClicked()
        }

        verifyCodeButton.setOnClickListener {
            verifyCodeClicked()
        }

        // Sets the default verify label at construction. Setting a `DeleteAccountSendCodeModel`
        // later replaces it with the delete-specific label.
        verifyCodeButton.text = MSResources.string(R.string.verify_code_text, true)
    }
}
