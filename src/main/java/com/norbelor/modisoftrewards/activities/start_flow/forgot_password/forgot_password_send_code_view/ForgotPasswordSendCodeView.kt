/*
 * First step of the reset: it collects an email or phone number, checks it, encrypts it and asks
 * ResetPasswordService to send a code. A successful response becomes a ForgotPasswordSendCodeModel
 * passed to onCodeSentClick, which the owner must set beforehand or the result is dropped. At
 * construction the field is prefilled with the stored username, or with the logged-in customer's
 * email or phone. Each rejected input or failed call shows a toast or the field's error state and
 * stops without advancing.
 */
package com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper
import com.norbelor.modisoftrewards.databinding.LayoutForgotPasswordSendCodeViewBinding
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.isValidNumber
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.ResetPasswordService
import com.norbelor.modisoftrewards.module.msconstants.kValidPhoneNoLength

class ForgotPasswordSendCodeView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScrollView(context, attrs, defStyle) {
    /**
     * Assigned first thing in init, so the getters below work from then on.
     */
    private lateinit var binding: LayoutForgotPasswordSendCodeViewBinding
    private val emailOrPhoneCustomEditTextView : CustomEditTextView get() = binding.emailOrPhoneCustomEditTextView
    private val getCodeButton : PrimaryActionButton get() = binding.getCodeButton
    var onCodeSentClick: ((model: ForgotPasswordSendCodeModel) -> Unit)? = null

    init {
        binding = LayoutForgotPasswordSendCodeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        getCodeButton.setOnClickListener { getCodeButtonClicked() }
        getCodeButton.setText(MSResources.string(R.string.get_code_text, true))
        emailOrPhoneCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_email_or_phone_text))
        emailOrPhoneCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.user_gray))
        // The error view follows emptiness on every edit, so clearing the field flags it
        // immediately.
        emailOrPhoneCustomEditTextView.onTextChange = { emailOrPhoneCustomEditTextView.enableDisableErrorView(emailOrPhoneCustomEditTextView.getText().isEmpty()) }
        emailOrPhoneCustomEditTextView.onEnterClick = { emailOrPhoneCustomEditTextView.hideKeyboard() }
        // The stored username is the fallback and is replaced when a session is logged in.
        var emailOrPhone = App.appPreferences().getUsername()
        if (AppSession.isUserLogin()) {
            // Email wins; the phone is used only when the session email is empty.
            emailOrPhone = if (AppSession.getCustomerEmail().isEmpty()) {
                AppSession.getCustomerPhone()
            }else {
                AppSession.getCustomerEmail()
            }
        }
        emailOrPhoneCustomEditTextView.updateTextWithNoTextChangeCallback(emailOrPhone)
    }

    fun viewWillShow() {
    }

    private fun getCodeButtonClicked() {
        emailOrPhoneCustomEditTextView.hideKeyboard()
        emailOrPhoneCustomEditTextView.enableDisableErrorView(false)
        val enteredText = emailOrPhoneCustomEditTextView.getText()
        // Any text that isValidNumber rejects is treated as an email. For example, "abc" goes to
        // the email check and a digit string goes to the length check.
        val isEmailType = !enteredText.isValidNumber()
        // Emptiness is checked before the type checks, so empty input only shows the error view
        // and sends nothing.
        if (enteredText.isEmpty()) {
            emailOrPhoneCustomEditTextView.enableDisableErrorView(enteredText.isEmpty())
            return
        }
        if (isEmailType) {
            if (!ValidationHelper.validateEmailAddress(enteredText, null)) {
                emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
                context.showToast(MSResources.string(R.string.invalid_email_message))
                return
            }
        }else{
            // A phone number must be exactly kValidPhoneNoLength characters; any other length is
            // refused before the network call.
            if(enteredText.length != kValidPhoneNoLength){
                emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
                context.showToast(MSResources.string(R.string.phone_no_length_invalid_message))
                return
            }
        }
        // A null result from encryptDecrypt becomes empty and is reported as an Undefined error
        // instead of being sent.
        var encryptedString = enteredText.encryptDecrypt(true).orEmpty()
        if(encryptedString.isEmpty()) {
            context.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
            return
        }
        // The service gets the encrypted text and the email or phone flag, while the model later
        // keeps the plain entered text.
        ResetPasswordService().initiateResetPasswordCode(context, encryptedString, isEmailType, success =  {
            it.messageIfError?.let { messageIfError ->
                context.showToast(messageIfError)
            } ?: run {
                // The response message carries the customer id
                if (it.message.isEmpty()) {
                    // A response with no error text and an empty message has no customer id, so
                    // the flow shows the error and stays on this step.
                    context.showToast(it.getErrorMessage())
                } else {
                    // This is the only path that advances: the plain input and its kind are paired
                    // with the id returned by the service.
                    onCodeSentClick?.invoke(
                        ForgotPasswordSendCodeModel(
                            enteredText,
                            isEmailType,
                            it.message
                        )
                    )
                }
            }
        }, failure = {
            context.showToast(it)
        })
    }
}
