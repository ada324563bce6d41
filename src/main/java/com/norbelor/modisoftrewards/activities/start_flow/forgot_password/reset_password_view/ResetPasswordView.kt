/*
 * Shows a scrolling form where the user enters a new password twice and submits it to
 * ResetPasswordService. The init block inflates the layout, sets up both password fields and
 * connects the button to resetPasswordButtonClicked. That method checks that neither field is
 * empty and that the two values match. It then encrypts the password and sends it with the
 * customer id from forgotPasswordSendCodeModel. That model must be set before the click, and on
 * success the host's onResetPassword callback is passed to the alert popup.
 */
package com.norbelor.modisoftrewards.activities.start_flow.forgot_password.reset_password_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view.ForgotPasswordSendCodeModel
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.LayoutResetPasswordViewBinding
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.ResetPasswordService

class ResetPasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutResetPasswordViewBinding

    /**
     * Supplies the customerId sent to the service and the emailOrPhone stored in the session;
     * while null, pressing the button does nothing.
     */
    var forgotPasswordSendCodeModel: ForgotPasswordSendCodeModel? = null
    init {
        binding =
            LayoutResetPasswordViewBinding.inflate(
                LayoutInflater.from(context),
                this, false
            )

        // The binding is inflated with attachToParent false and then added by hand, so the
        // inflated root becomes this ScrollView's single child.
        addView(binding.getRoot())

        val set = ConstraintSet()
        set.match(binding.root, this)

        // The field getters read binding, so these blocks only work after binding is assigned
        // above.
        newPasswordCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.enter_new_password_text))
            setInputTypePassword()
            doInitialConfig(
                null,
                MSResources.resourceAttribute(context, R.attr.lock_gray)
            )
            // Enter on the first field moves focus to the confirm field, and Enter there hides the
            // keyboard, giving a two-step entry flow.
            onEnterClick = {
                newConfirmPasswordCustomEditTextView.requestFieldFocus()
            }
        }

        newConfirmPasswordCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.confirm_new_password_text))
            setInputTypePassword()
            doInitialConfig(
                null,
                MSResources.resourceAttribute(context, R.attr.lock_gray)
            )
            onEnterClick = {
                newConfirmPasswordCustomEditTextView.hideKeyboard()
            }
        }

        resetPasswordButton.apply {
            text = MSResources.string(R.string.reset_password_text, true)
            setOnClickListener {
                resetPasswordButtonClicked()
            }
        }
    }

    private fun resetPasswordButtonClicked() {

        val forgotPasswordSendCodeModel = forgotPasswordSendCodeModel ?: return

        // Errors from a previous attempt are cleared first, so only fields that are empty now get
        // flagged.
        removeErrors()
        hideKeyboard()

        // Both fields are checked before returning, so when both are empty both show their error
        // views at once.
        var hasErrorHappen = false

        val newPassword = newPasswordCustomEditTextView.getText()

        if (newPassword.isEmpty()) {
            hasErrorHappen = true
            newPasswordCustomEditTextView.enableDisableErrorView(true)
        }

        val confirmPassword = newConfirmPasswordCustomEditTextView.getText()
        if (confirmPassword.isEmpty()) {
            hasErrorHappen = true
            newConfirmPasswordCustomEditTextView.enableDisableErrorView(true)
        }

        if (hasErrorHappen) {
            return
        }

        // This is exact, case-sensitive string equality, so "Abc1" and "abc1" take the mismatch
        // branch and show a toast.
        if (newPassword == confirmPassword) {

            // The service receives the encrypted password; the session keeps the plain one
            var encryptedNewPassword: String? = newPassword.encryptDecrypt(true)
            // A null result becomes an empty string, so the single isEmpty check below covers both
            // failed and empty encryption.
            if (encryptedNewPassword == null) {
                encryptedNewPassword = ""
            }

            // The confirm value is encrypted only so a failure can be caught; only
            // encryptedNewPassword is sent to the service.
            var encryptedConfirmPassword = confirmPassword.encryptDecrypt(true)
            if (encryptedConfirmPassword == null) {
                encryptedConfirmPassword = ""
            }

            if (encryptedNewPassword.isEmpty() || encryptedConfirmPassword.isEmpty()) {
                context.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
                return
            }

            // A success callback can still carry a server error in messageIfError, and that error
            // is shown as a toast instead of being treated as success.
            ResetPasswordService().resetPassword(
                context,
                encryptedNewPassword,
                forgotPasswordSendCodeModel.customerId,
                success = { defaultServerModel ->
                    val messageIfError = defaultServerModel.messageIfError
                    if (messageIfError == null) {
                        // The plain password is saved to the session only after a success with no
                        // error message, keyed by the email or phone from the send-code step.
                        AppSession.onPasswordChange(newPassword, forgotPasswordSendCodeModel.emailOrPhone)
                        AlertPopupView.showAlertPopupTypeForOneButton(
                            context,
                            MSResources.string(R.string.password_reset_success_message),
                            null) {
                            onResetPassword?.invoke()
                        }
                    } else {
                        context.showToast(messageIfError)
                    }
                },
                failure = {
                    context.showToast(it)
                }
            )
        } else {
            context.showToast(MSResources.string(R.string.password_and_confirm_password_not_matched_message))
        }
    }

    private val newPasswordCustomEditTextView: CustomEditTextView get() = binding.newPasswordCustomEditTextView

    private val newConfirmPasswordCustomEditTextView: CustomEditTextView get() = binding.newConfirmPasswordCustomEditTextView

    private val resetPasswordButton: PrimaryActionButton get() = binding.resetPasswordButton

    private fun removeErrors() {
        newPasswordCustomEditTextView.enableDisableErrorView(false)
        newConfirmPasswordCustomEditTextView.enableDisableErrorView(false)
    }

    private fun hideKeyboard() {
        this.newPasswordCustomEditTextView.hideKeyboard()
        this.newConfirmPasswordCustomEditTextView.hideKeyboard()
    }

    /**
     * Set by the host to continue the flow after a reset succeeds; while null, the popup's
     * callback has nothing to run.
     */
    var onResetPassword: (() -> Unit)? = null
}
