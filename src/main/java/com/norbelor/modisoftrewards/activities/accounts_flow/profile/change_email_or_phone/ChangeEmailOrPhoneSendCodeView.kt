/*
 * Form that collects the current password and a new email address or phone number, checks them,
 * encrypts both and asks ChangeEmailOrPhoneService to send a verification code. The heading and
 * message are filled in only by the isEmailType setter. That setter also switches the icon,
 * placeholder and input type between the email and phone variants. init inflates the layout and
 * wires the field handlers, the Get Code button and the forgot-password link. Results go out only
 * through the onCodeSentClick and onForgotPasswordClick callbacks.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper
import com.norbelor.modisoftrewards.databinding.LayoutChangeEmailOrPhoneSendCodeViewBinding
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.lowercased
import com.norbelor.modisoftrewards.extensions.makeLinks
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.ChangeEmailOrPhoneService
import com.norbelor.modisoftrewards.module.msconstants.kValidPhoneNoLength

class ChangeEmailOrPhoneSendCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * Assigned first in init; every view accessor below reads through it, so none may be used
     * before inflation.
     */
    private lateinit var binding: LayoutChangeEmailOrPhoneSendCodeViewBinding

    private val headingTextView: TextView get() = binding.headingTextView

    private val messageTextView: TextView get() = binding.messageTextView

    private val oldPasswordCustomEditTextView: CustomEditTextView get() = binding.oldPasswordCustomEditTextView

    private val emailOrPhoneCustomEditTextView: CustomEditTextView get() = binding.emailOrPhoneCustomEditTextView

    private val getCodeButton: PrimaryActionButton get() = binding.getCodeButton

    private val forgotPasswordTextView: TextView get() = binding.forgotPasswordTextView

    // region Events
    var isEmailType = false
        set(isEmailType) {
            // Stored before the branches so that this.isEmailType, read further down when building
            // the message, already holds the new value.
            field = isEmailType
            if (isEmailType) {
                headingTextView.text = MSResources.string(R.string.change_email_address_text)
                emailOrPhoneCustomEditTextView.doInitialConfig(
                    null, MSResources.resourceAttribute(
                        context, R.attr.email_gray
                    )
                )
                emailOrPhoneCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_new_email_address_text))
                emailOrPhoneCustomEditTextView.setInputTypeEmail()
            } else {
                headingTextView.text = MSResources.string(R.string.change_phone_number_text)
                emailOrPhoneCustomEditTextView.doInitialConfig(
                    null, MSResources.resourceAttribute(
                        context, R.attr.phone_gray
                    )
                )
                emailOrPhoneCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_new_phone_number_text))
                emailOrPhoneCustomEditTextView.setInputTypePhone()
            }

            // The same OTP string is both inserted into the message and matched again below to
            // make that span bold.
            val otp = MSResources.string(R.string.otp_text)
            val typeMessage = (if (this.isEmailType) MSResources.string(R.string.new_email_address_text) else MSResources.string(
                R.string.new_phone_number_text
            )).lowercased()

            // The format string takes three arguments, the lowercased type label, the OTP text,
            // then the label again; for email the label is the lowercased new-email-address
            // string.
            val messageString =
                java.lang.String.format(MSResources.string(R.string.change_email_or_phone_otp_message),
                typeMessage,
                otp,
                typeMessage)
            // Only the substring equal to otp gets the app's bold font; the rest keeps the
            // TextView's style.
            messageTextView.text = messageString.getSpannableString(
                listOf(
                    SpannableStringModel(otp, null, MSFont(MSResources.appBoldFontRes()))
                )
            )
        }

    /**
     * Invoked when otp is sent to new email or new phone.
     */
    var onCodeSentClick: ((ChangeEmailOrPhoneSendCodeModel) -> Unit)? = null

    /**
     * Invoked when forgot password is clicked.
     */
    var onForgotPasswordClick: (() -> Unit)? = null
    // endregion

    // region Lifecycle
    init {
        // Inflated with attachToRoot false and then added by hand, since a ScrollView may hold
        // only one direct child.
        binding = LayoutChangeEmailOrPhoneSendCodeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        oldPasswordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_current_password_text))
        oldPasswordCustomEditTextView.setInputTypePassword()
        oldPasswordCustomEditTextView.doInitialConfig(
            null, MSResources.resourceAttribute(
                context, R.attr.lock_gray
            )
        )
        // Live feedback: the error view shows while the field is empty and clears as soon as it
        // has text.
        oldPasswordCustomEditTextView.setOnTextChange {
            oldPasswordCustomEditTextView.enableDisableErrorView(oldPasswordCustomEditTextView.text.isEmpty())
        }
        // Enter on the password field moves focus to the new value, and enter on that last field
        // only hides the keyboard.
        oldPasswordCustomEditTextView.setOnEnterClick {
            emailOrPhoneCustomEditTextView.requestFieldFocus()
        }

        emailOrPhoneCustomEditTextView.setOnTextChange {
            emailOrPhoneCustomEditTextView.enableDisableErrorView(emailOrPhoneCustomEditTextView.text.isEmpty())
        }
        emailOrPhoneCustomEditTextView.setOnEnterClick {
            emailOrPhoneCustomEditTextView.hideKeyboard()
        }

        getCodeButton.setText(MSResources.string(R.string.get_code_text, true))
        getCodeButton.setOnClickListener { getCodeButtonClicked() }

        this.configureForgotPasswordText()
    }
    // endregion

    // region Helpers
    private fun configureForgotPasswordText() {
        val context = context ?: return

        // The same string is inserted into the message and then passed to makeLinks, so the
        // clickable span lands on exactly that text.
        val forgotPasswordText = MSResources.string(R.string.forgot_password_text, false)
        val message = java.lang.String.format(MSResources.string(R.string.forgot_password_message_text),
            forgotPasswordText)
        forgotPasswordTextView.text = message

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Link color follows the theme's secondary action button text color
                ds.color = context.themeSecondaryActionButtonTextColor()
            }

            override fun onClick(widget: View) {
                // Does nothing if no handler has been set.
                onForgotPasswordClick?.invoke()
            }
        }
        forgotPasswordTextView.makeLinks(arrayOf(forgotPasswordText), arrayOf(clickableSpan), null)
    }

    /**
     * Checks run in a fixed order: empty password, then empty new value, then format. The first
     * failure marks its field and returns, so at most one field shows an error.
     */
    private fun getCodeButtonClicked() {
        hideKeyboard()
        // Clears both error views first, so only the failure found on this click is shown.
        removeErrors()

        val oldPassword = oldPasswordCustomEditTextView.text
        val emailOrPhone = emailOrPhoneCustomEditTextView.text

        // The current password must not be empty; the new email or phone is then validated here.
        if (oldPassword.isEmpty()) {
            oldPasswordCustomEditTextView.enableDisableErrorView(true)
            return
        }
        if (emailOrPhone.isEmpty()) {
            emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
            return
        } else if (isEmailType) {
            if (!ValidationHelper.validateEmailAddress(emailOrPhone, null)) {
                emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
                context.showToast(MSResources.string(R.string.invalid_email_message))
                return
            }
        } else {
            // Phones are checked by length only; any value whose length differs from
            // kValidPhoneNoLength is rejected with a toast.
            if (emailOrPhone.length != kValidPhoneNoLength) {
                emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
                context.showToast(MSResources.string(R.string.phone_no_length_invalid_message))
                return
            }
        }

        // A null result from encryptDecrypt becomes an empty string. The check below treats that
        // as failure and shows the Undefined error instead of calling the service.
        val encryptedEmailOrPhone = emailOrPhone.encryptDecrypt(true) ?: ""
        val encryptedOldPassword = oldPassword.encryptDecrypt(true) ?: ""

        if (encryptedEmailOrPhone.isNotEmpty() && encryptedOldPassword.isNotEmpty()) {
            // The first lambda handles a response. A non-null messageIfError is shown as a toast;
            // otherwise the caller receives the plain value, its encrypted form and the type. The
            // second lambda shows a failure message.
            ChangeEmailOrPhoneService().apply { this.sendChangeEmailOrPhoneVerificationCode(context,
                                                                                            encryptedEmailOrPhone,
                                                                                            encryptedOldPassword,
                                                                                            isEmailType,
                {
                    it.messageIfError?.let { message ->
                        context.showToast(message)
                    } ?: run {
                        // The model keeps the unencrypted value alongside the encrypted one, and
                        // isEmailType.
                        onCodeSentClick?.invoke(ChangeEmailOrPhoneSendCodeModel(emailOrPhone,
                                                                                encryptedEmailOrPhone,
                                                                                isEmailType))
                    }
                },
                {
                    context.showToast(it)
                } ) }
        } else {
            context.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
        }
    }

    /**
     * Calls hideKeyboard on both fields, since either one may hold focus when the button is
     * tapped.
     */
    private fun hideKeyboard() {
        oldPasswordCustomEditTextView.hideKeyboard()
        emailOrPhoneCustomEditTextView.hideKeyboard()
    }

    /**
     * Turns off both error views without checking their text.
     */
    private fun removeErrors() {
        oldPasswordCustomEditTextView.enableDisableErrorView(false)
        emailOrPhoneCustomEditTextView.enableDisableErrorView(false)
    }
    // endregion
}
