/*
 * A ScrollView form that completes a SignupRequest which already holds an email or phone, by
 * collecting first name, last name, password and its confirmation, then submitting it through
 * SignUpService. Assigning signupRequest resets the fields, shows the email or phone in a
 * read-only field with a matching icon and subheading, and suppresses text-change callbacks while
 * it writes text. Tapping the sign-up button runs signUpButtonClicked, which checks in order for
 * empty fields, allowed characters in the names and matching passwords. It then replaces the plain
 * password with the encryptDecrypt(true) result, fills the request and calls doSignUp. A
 * successful reply with no error message invokes onSignUp.
 */
package com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_user_detail_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper
import com.norbelor.modisoftrewards.databinding.LayoutSignUpUserDetailViewBinding
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.SignupRequest
import com.norbelor.modisoftrewards.module.msconstants.RegexValidationType
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.SignUpService

class SignUpUserDetailView : ScrollView {

    /**
     * Assigned in the constructor before anything else; every view getter below reads through it,
     * so none of them may be used before inflation.
     */
    private lateinit var binding: LayoutSignUpUserDetailViewBinding

    private val subHeadingTextView: TextView
        get() = binding.subHeadingTextView

    private val accountCreatedCustomEditTextView: CustomEditTextView
        get() = binding.accountCreatedCustomEditTextView

    private val firstNameCustomEditTextView: CustomEditTextView
        get() = binding.firstNameCustomEditTextView

    private val lastNameCustomEditTextView: CustomEditTextView
        get() = binding.lastNameCustomEditTextView

    private val passwordCustomEditTextView: CustomEditTextView
        get() = binding.passwordCustomEditTextView

    private val confirmPasswordCustomEditTextView: CustomEditTextView
        get() = binding.confirmPasswordCustomEditTextView

    private val signUpButton: PrimaryActionButton
        get() = binding.signUpButton

    /**
     * The setter clears every field, then fills the read-only account field and the subheading
     * from the new request; assigning null leaves all fields and the subheading empty.
     */
    var signupRequest: SignupRequest? = null
        set(value) {
            field = value
            accountCreatedCustomEditTextView.updateText("")
            // The account field is not covered by updateTextChangeCallBack, so clearing it before
            // this call is fine. The four editable fields must be muted before their text is
            // cleared below.
            updateTextChangeCallBack(false)
            firstNameCustomEditTextView.updateText("")
            lastNameCustomEditTextView.updateText("")
            passwordCustomEditTextView.updateText("")
            confirmPasswordCustomEditTextView.updateText("")
            subHeadingTextView.text = ""
            signupRequest?.let {
                // isEmailType picks both the icon attribute and the subheading: true gives the
                // email icon and email subheading, false gives the phone ones; the text shown is
                // emailOrPhone either way.
                when (it.isEmailType) {
                    true -> {
                        accountCreatedCustomEditTextView.doInitialConfig(
                            null,
                            MSResources.resourceAttribute(context, R.attr.email_gray)
                        )
                        accountCreatedCustomEditTextView.updateText(it.emailOrPhone)
                        subHeadingTextView.text = MSResources.string(R.string.create_your_account_using_email_address_text)
                    }
                    false -> {
                        accountCreatedCustomEditTextView.doInitialConfig(
                            null,
                            MSResources.resourceAttribute(context, R.attr.phone_gray)
                        )
                        accountCreatedCustomEditTextView.updateText(it.emailOrPhone)
                        subHeadingTextView.text = MSResources.string(R.string.create_your_account_using_phone_number_text)
                    }
                }
            }
            // Turned back on only after all programmatic writes, so from here only user edits
            // toggle the error views.
            updateTextChangeCallBack(true)
        }

    /**
     * Called only when doSignUp reports success and the response's messageIfError is null; a
     * failure only shows a toast.
     */
    var onSignUp: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflated with attachToRoot false and then added by hand, so the binding root becomes
        // this ScrollView's only child.
        binding = LayoutSignUpUserDetailViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(binding.root)
        ConstraintSet().apply {
            this.match(binding.root, this@SignUpUserDetailView)
        }

        // Display-only; its text comes solely from the signupRequest setter.
        accountCreatedCustomEditTextView.makeFieldDisable()

        firstNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_first_name_text))
        firstNameCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.user_gray))
        // Each editable field shows its error view while empty and hides it once text is present;
        // this runs only while sendTextChangeCallBack is true.
        firstNameCustomEditTextView.onTextChange = {
            firstNameCustomEditTextView.enableDisableErrorView(firstNameCustomEditTextView.getText().isEmpty())
        }
        // Enter moves focus first name, then last name, then password, then confirm password,
        // where it hides the keyboard instead.
        firstNameCustomEditTextView.onEnterClick = {
            lastNameCustomEditTextView.requestFieldFocus()
        }

        lastNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_last_name_text))
        lastNameCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.user_gray))
        lastNameCustomEditTextView.onTextChange = {
            lastNameCustomEditTextView.enableDisableErrorView(lastNameCustomEditTextView.getText().isEmpty())
        }
        lastNameCustomEditTextView.onEnterClick = {
            passwordCustomEditTextView.requestFieldFocus()
        }

        passwordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_password_text))
        passwordCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.lock_gray))
        passwordCustomEditTextView.setInputTypePassword()
        passwordCustomEditTextView.onTextChange = {
            passwordCustomEditTextView.enableDisableErrorView(passwordCustomEditTextView.getText().isEmpty())
        }
        passwordCustomEditTextView.onEnterClick = {
            confirmPasswordCustomEditTextView.requestFieldFocus()
        }

        confirmPasswordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.confirm_password_text))
        confirmPasswordCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.lock_gray))
        confirmPasswordCustomEditTextView.setInputTypePassword()
        confirmPasswordCustomEditTextView.onTextChange = {
            confirmPasswordCustomEditTextView.enableDisableErrorView(confirmPasswordCustomEditTextView.getText().isEmpty())
        }
        confirmPasswordCustomEditTextView.onEnterClick = {
            confirmPasswordCustomEditTextView.hideKeyboard()
        }

        signUpButton.setText(MSResources.string(R.string.sign_up_text, true))
        signUpButton.setOnClickListener {
            signUpButtonClicked()
        }
    }

    /**
     * Enables or disables text change callbacks on the editable fields,
     * so that programmatic text updates don't trigger error views.
     */
    private fun updateTextChangeCallBack(send: Boolean) {
        firstNameCustomEditTextView.sendTextChangeCallBack = send
        lastNameCustomEditTextView.sendTextChangeCallBack = send
        passwordCustomEditTextView.sendTextChangeCallBack = send
        confirmPasswordCustomEditTextView.sendTextChangeCallBack = send
    }

    private fun signUpButtonClicked() {
        // With no request set, the tap does nothing and shows no message.
        val safeSignUpRequest = signupRequest ?: return
        hideKeyboard()
        // Error views are cleared first, so after this tap only the fields that fail now show an
        // error.
        removeErrors()
        val firstName = firstNameCustomEditTextView.getText()
        val lastName = lastNameCustomEditTextView.getText()
        val password = passwordCustomEditTextView.getText()
        val confirmPassword = confirmPasswordCustomEditTextView.getText()

        // All four empty checks run before returning, so every missing field is flagged at once;
        // with first name and password empty, both error views turn on and the method stops at the
        // return below.
        var error = false

        if (firstName.isEmpty()) {
            firstNameCustomEditTextView.enableDisableErrorView(
                true
            )
            error = true
        }
        if (lastName.isEmpty()) {
            lastNameCustomEditTextView.enableDisableErrorView(
                true
            )
            error = true
        }
        if (password.isEmpty()) {
            passwordCustomEditTextView.enableDisableErrorView(
                true
            )
            error = true
        }
        if (confirmPassword.isEmpty()) {
            confirmPasswordCustomEditTextView.enableDisableErrorView(
                true
            )
            error = true
        }

        if (error) return

        // Past the empty checks, only the first failing rule is reported, as a toast: first-name
        // characters, then last-name characters, then password match.
        if (!ValidationHelper.validate(
                firstName,
                RegexValidationType.Alpha_Numeric_Space.value
            )
        ) {
            context.showToast(
                MSResources.string(R.string.invalid_characters_in_first_name_field)
            )
            return
        }

        if (!ValidationHelper.validate(
                lastName,
                RegexValidationType.Alpha_Numeric_Space.value
            )
        ) {
            context.showToast(
                MSResources.string(R.string.invalid_characters_in_last_name_field)
            )
            return
        }

        // Exact, case-sensitive comparison: "abc" and "ABC" count as different and stop the
        // submission.
        if (password != confirmPassword) {
            context.showToast(
                MSResources.string(R.string.password_and_confirm_password_not_matched_message),
            )
            return
        }

        // A null result becomes "", so the single emptiness test below catches both null and empty
        // output. Only the password's result goes into the request; the confirmation's result is
        // used for this test alone.
        val encryptedPassword = password.encryptDecrypt(true) ?: ""
        val encryptedConfirmPassword = confirmPassword.encryptDecrypt(true) ?: ""

        if (encryptedPassword.isEmpty() || encryptedConfirmPassword.isEmpty()) {
            context.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
            return
        }

        // Writes into the same object held by signupRequest, without going through its setter, so
        // the form fields are not cleared.
        safeSignUpRequest.firstName = firstName
        safeSignUpRequest.lastName = lastName
        safeSignUpRequest.password = encryptedPassword

        val service = SignUpService()
        service.doSignUp(
            context,
            safeSignUpRequest,
            { response ->
                val errorMessage = response.messageIfError
                // A reply can reach the success callback and still carry an error message; that
                // case shows the message and does not call onSignUp.
                if (errorMessage != null) {
                    context.showToast(errorMessage)
                } else {
                    onSignUp?.invoke()
                }
            },
            { errorMessage ->
                context.showToast(errorMessage)
            }
        )
    }

    /**
     * The keyboard is dismissed through every field because any one of them may hold focus.
     */
    private fun hideKeyboard() {
        accountCreatedCustomEditTextView.hideKeyboard()
        firstNameCustomEditTextView.hideKeyboard()
        lastNameCustomEditTextView.hideKeyboard()
        passwordCustomEditTextView.hideKeyboard()
        confirmPasswordCustomEditTextView.hideKeyboard()
    }

    /**
     * Sets the error views off directly, so it works whatever the value of sendTextChangeCallBack.
     */
    private fun removeErrors() {
        firstNameCustomEditTextView.enableDisableErrorView(
            false
        )
        lastNameCustomEditTextView.enableDisableErrorView(
            false
        )
        passwordCustomEditTextView.enableDisableErrorView(
            false
        )
        confirmPasswordCustomEditTextView.enableDisableErrorView(
            false
        )
    }
}
