/*
 * Shows a scrolling sign-up form where the user enters an email address or phone number to get a
 * verification code, or picks Apple, Facebook or Google instead. isEmailType drives the form: its
 * setter rewrites the heading, toggle text, icon, placeholder and input type, and the toggle
 * button flips it. Tapping get code validates the input, encrypts it and sends it through
 * SignUpService with a fresh session id. Only a reply without an error message reaches
 * onCodeSentClick. Both callbacks are optional, so while they are null those taps do nothing
 * beyond the view's own work.
 */
package com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper
import com.norbelor.modisoftrewards.databinding.LayoutSignUpSendCodeViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.borderThemeColor
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.getUUIDString
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources.isPhone
import com.norbelor.modisoftrewards.module.msresources.MSResources.resourceAttribute
import com.norbelor.modisoftrewards.module.msresources.MSResources.string
import com.norbelor.modisoftrewards.module.social_sign_in_helper.EnumSocialSignInType
import com.norbelor.modisoftrewards.module.webservices.SignUpService
import com.norbelor.modisoftrewards.module.msconstants.kValidPhoneNoLength

class SignUpSendCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    private var binding: LayoutSignUpSendCodeViewBinding
    private val headingTextView get() = binding.headingTextView
    private val emailOrPhoneCustomEditTextView get() = binding.emailOrPhoneCustomEditTextView
    private val getCodeButton get() = binding.getCodeButton
    private val useOtherOptionButton get() = binding.useOtherOptionButton
    private val appleView get() = binding.appleView
    private val facebookView get() = binding.facebookView
    private val googleView get() = binding.googleView

    /**
     * The initializer sets the backing field without running the setter, so the heading, field and
     * toggle keep their layout defaults until a caller assigns this property.
     */
    var isEmailType = false
        set(value) {
            field = value

            if (value) {
                headingTextView.text = String.format("%s %s", string(R.string.sign_up_with_text), string(R.string.email_text, false))
                useOtherOptionButton.text = string(R.string.or_use_your_phone_number_instead_text)
                binding.emailOrPhoneCustomEditTextView.let {
                    it.doInitialConfig(null, resourceAttribute(context, R.attr.email_gray))
                    it.updatePlaceHolder(string(R.string.enter_email_address_text))
                    it.setInputTypeEmail()
                }
            } else {
                headingTextView.text = String.format("%s %s", string(R.string.sign_up_with_text), string(R.string.phone_text, false))
                useOtherOptionButton.text = string(R.string.or_use_your_email_instead_text)
                binding.emailOrPhoneCustomEditTextView.let {
                    it.doInitialConfig(null, resourceAttribute(context, R.attr.phone_gray))
                    it.updatePlaceHolder(string(R.string.enter_mobile_number_text))
                    it.setInputTypePhone()
                }
            }
        }

    /**
     * Receives the model only after the server replies without an error message.
     */
    var onCodeSentClick: ((SignUpSendCodeModel) -> Unit)? = null
    var onSignupWithSocialLogin: ((EnumSocialSignInType) -> Unit)? = null

    init {
        // Inflate the layout
        val inflater = LayoutInflater.from(context)

        // Inflated with attachToParent false and then added explicitly, so binding.root becomes
        // the ScrollView's single child.
        binding = LayoutSignUpSendCodeViewBinding.inflate(inflater, this, false)
        addView(binding.root)

        val constraintsSet = ConstraintSet()
        constraintsSet.match(binding.root, this)

        // Turns the error view on whenever the field becomes empty and off again once it has text.
        emailOrPhoneCustomEditTextView.onTextChange = {
            emailOrPhoneCustomEditTextView.enableDisableErrorView(emailOrPhoneCustomEditTextView.getText().isEmpty())
        }

        emailOrPhoneCustomEditTextView.onEnterClick = {
            emailOrPhoneCustomEditTextView.hideKeyboard()
        }

        getCodeButton.setOnClickListener { getCodeButtonClicked() }
        getCodeButton.text = string(R.string.get_code_text, true)
        useOtherOptionButton.setOnClickListener { useOtherOptionButtonClicked() }

        // Social buttons get a corner radius of 10 on phones and 13 elsewhere.
        val cornerRadius = if (isPhone()) 10f else 13f

        appleView.setOnClickListener {
            onSignupWithSocialLogin?.let { it(EnumSocialSignInType.Apple) }
        }

        appleView.addDefaultBorder(null, cornerRadius, context.borderThemeColor(), true)

        facebookView.setOnClickListener {
            onSignupWithSocialLogin?.let { it(EnumSocialSignInType.Facebook) }
        }

        facebookView.addDefaultBorder(null, cornerRadius, context.borderThemeColor(), true)
        googleView.setOnClickListener {
            onSignupWithSocialLogin?.let { it(EnumSocialSignInType.Google) }
        }

        googleView.addDefaultBorder(null, cornerRadius, context.borderThemeColor(), true)
    }

    /**
     * Checks run in order and stop at the first failure: empty input first, then an email format
     * check or, for phones, an exact length of kValidPhoneNoLength. A phone number one digit
     * longer or shorter than that is rejected with a toast.
     */
    private fun getCodeButtonClicked() {
        binding.emailOrPhoneCustomEditTextView.hideKeyboard()
        // Clears any earlier error so that validation decides afresh.
        binding.emailOrPhoneCustomEditTextView.enableDisableErrorView(false)
        val emailOrPhone = emailOrPhoneCustomEditTextView.getText()
        // A new session id is made on each tap and goes both to the service and to the resulting
        // model.
        val sessionId = getUUIDString()
        val length = emailOrPhone.length

        if (length == 0) {
            binding.emailOrPhoneCustomEditTextView.enableDisableErrorView(true)
            return
        } else if (isEmailType) {
            if (!ValidationHelper.validateEmailAddress(emailOrPhone, null)) {
                binding.emailOrPhoneCustomEditTextView.enableDisableErrorView(true)

                context.showToast(string(R.string.invalid_email_message))
                return
            }
        } else if (emailOrPhone.length != kValidPhoneNoLength) {
            emailOrPhoneCustomEditTextView.enableDisableErrorView(true)

            context.showToast(string(R.string.phone_no_length_invalid_message))
            return
        }

        // A null encryption result becomes the empty string, so both cases end at the generic
        // undefined error below.
        val encrypted = emailOrPhone.encryptDecrypt(true) ?: ""

        if (encrypted.isEmpty()) {
            context.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
            return
        }

        val signUpService = SignUpService()
        // Captured now so the model reports the type that was actually sent, even if the user
        // toggles the form before the reply arrives.
        val sentAsEmail = isEmailType

        signUpService.sendSignupVerificationCode(
            context, sessionId, encrypted, isEmailType,

            { genericResponse ->
                val error = genericResponse.messageIfError

                // A reply can arrive through the success path yet carry an error message; that
                // message is toasted and onCodeSentClick is not called.
                if (error != null) {
                    context.showToast(error)
                } else {
                    // The model carries the plain entry alongside the encrypted form that was
                    // sent.
                    onCodeSentClick?.let { it(SignUpSendCodeModel(emailOrPhone, encrypted, sentAsEmail, sessionId)) }
                }
            },

            { error -> context.showToast(error) })
    }

    /**
     * Switches between email and phone entry, starting from an empty field with no error shown.
     */
    private fun useOtherOptionButtonClicked() {
        emailOrPhoneCustomEditTextView.enableDisableErrorView(false)
        // Clearing without the text-change callback keeps onTextChange from turning the error view
        // back on for the now empty field.
        emailOrPhoneCustomEditTextView.updateTextWithNoTextChangeCallback("")
        emailOrPhoneCustomEditTextView.hideKeyboard()
        // Flipping the property runs its setter, which reconfigures the heading, toggle text,
        // icon, placeholder and input type.
        isEmailType = !isEmailType
    }
}
