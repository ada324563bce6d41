/*
 * Builds the form for changing the signed-in customer's password, with three password fields, a
 * submit button and a tappable forgot-password link. onCreateView wires each field so typing
 * toggles its error view while it is empty, and Enter moves focus down the chain. On submit,
 * changePasswordButtonClicked clears old errors, flags every empty field, rejects mismatched new
 * passwords, runs each value through encryptDecrypt(true) and sends the results with
 * AppSession.customerEmail to CustomerService. A response without an error message updates
 * AppSession and shows a one-button alert that returns to the previous screen. Any error message
 * from either callback is shown as a toast.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_password

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.ForgotPasswordActivity
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.databinding.FragmentChangePasswordBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.extensions.makeLinks
import com.norbelor.modisoftrewards.model.ChangePasswordRequest
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CustomerService

class ChangePasswordFragment : BaseFragment() {

    private var binding: FragmentChangePasswordBinding by autoCleared()
    /**
     * These accessors read through binding on every call, so none of them may be used before
     * onCreateView assigns binding.
     */
    private val customNavBarView get() = binding.customNavBarView
    private val oldPasswordCustomEditTextView get() = binding.oldPasswordCustomEditTextView
    private val newPasswordCustomEditTextView get() = binding.newPasswordCustomEditTextView
    private val newConfirmPasswordCustomEditTextView get() = binding.newConfirmPasswordCustomEditTextView
    private val changePasswordButton get() = binding.changePasswordButton
    private val forgotPasswordTextView get() = binding.forgotPasswordTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Binding must be assigned first because every configuration call below goes through the
        // accessors; attachToParent is false because the returned root is handed back to the
        // fragment framework.
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        customNavBarView.updateTitle(MSResources.string(R.string.change_password_text))
        customNavBarView.onBackClick = { goBack() }
        // setup old password view
        oldPasswordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_current_password_text))
        oldPasswordCustomEditTextView.setInputTypePassword()
        oldPasswordCustomEditTextView.doInitialConfig(
            null,
            MSResources.resourceAttribute(requireContext(), R.attr.lock_gray)
        )
        // Re-evaluated on each text change, so the error shows whenever the field becomes empty,
        // for example after deleting every character, and hides once it has text.
        oldPasswordCustomEditTextView.setOnTextChange { oldPasswordCustomEditTextView.enableDisableErrorView(oldPasswordCustomEditTextView.text.isEmpty()) }
        oldPasswordCustomEditTextView.setOnEnterClick { newPasswordCustomEditTextView.requestFieldFocus() }
        // setup new password view
        newPasswordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_new_password_text))
        newPasswordCustomEditTextView.setInputTypePassword()
        newPasswordCustomEditTextView.doInitialConfig(
            null,
            MSResources.resourceAttribute(requireContext(), R.attr.lock_gray)
        )
        newPasswordCustomEditTextView.setOnTextChange { newPasswordCustomEditTextView.enableDisableErrorView(newPasswordCustomEditTextView.text.isEmpty()) }
        newPasswordCustomEditTextView.setOnEnterClick { newConfirmPasswordCustomEditTextView.requestFieldFocus() }
        // setup Confirm New password view
        newConfirmPasswordCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.confirm_new_password_text))
        newConfirmPasswordCustomEditTextView.setInputTypePassword()
        newConfirmPasswordCustomEditTextView.doInitialConfig(
            null,
            MSResources.resourceAttribute(requireContext(), R.attr.lock_gray)
        )
        newConfirmPasswordCustomEditTextView.setOnTextChange { newConfirmPasswordCustomEditTextView.enableDisableErrorView(newConfirmPasswordCustomEditTextView.text.isEmpty()) }
        // The last field ends the Enter chain by hiding the keyboard rather than submitting the
        // form.
        newConfirmPasswordCustomEditTextView.setOnEnterClick { hideKeyboard() }

        changePasswordButton.setOnClickListener { changePasswordButtonClicked() }
        configureForgotPasswordText()
        checkForReLogin()

        return binding.root
    }

    private fun configureForgotPasswordText() {
        context?.let { context ->
            val forgotPasswordTextLabel = MSResources.string(R.string.forgot_password_text, false)
            // The label is substituted into the message template, and the same label string is
            // passed to makeLinks below, so the link covers exactly that substring.
            val forgotPasswordMessageText = String.format(MSResources.string(R.string.forgot_password_message_text), forgotPasswordTextLabel)
            forgotPasswordTextView.text = forgotPasswordMessageText

            val forgotPasswordTextViewSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    activity?.gotoActivity(ForgotPasswordActivity::class, false, null)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the color is set and super is not called, so the span's default link
                    // color and underline are not applied.
                    ds.color = context.themeSecondaryActionButtonTextColor()
                }
            }
            // spanText and spanStyle are parallel arrays: the label at index 0 pairs with the span
            // at index 0.
            val spanText = arrayOf(forgotPasswordTextLabel)
            val spanStyle = arrayOf<ClickableSpan>(forgotPasswordTextViewSpan)
            forgotPasswordTextView.makeLinks(spanText, spanStyle, null)
        }
    }

    private fun changePasswordButtonClicked() {
        // Nothing happens if the fragment is not attached to a context.
        context?.let { context ->
            hideKeyboard()
            // Clears errors left from an earlier attempt, so only fields that are empty now get
            // flagged again.
            this.removeErrors()
            val oldPassword = oldPasswordCustomEditTextView.text
            val newPassword = newPasswordCustomEditTextView.text
            val newConfirmPassword = newConfirmPasswordCustomEditTextView.text


            // Every check runs before returning, so all empty fields are flagged at once; with old
            // and confirm empty and new filled, two error views show and nothing is sent.
            var hasError = false
            if (oldPassword.isEmpty()) {
                oldPasswordCustomEditTextView.enableDisableErrorView(true)
                hasError = true
            }
            if (newPassword.isEmpty()) {
                newPasswordCustomEditTextView.enableDisableErrorView(true)
                hasError = true
            }
            if (newConfirmPassword.isEmpty()) {
                newConfirmPasswordCustomEditTextView.enableDisableErrorView(true)
                hasError = true
            }
            if (hasError) {
                return
            }

            // Reached only when all three fields have text; this is an exact, case-sensitive
            // comparison of the entered text.
            if (newPassword != newConfirmPassword) {
                activity?.showToast(MSResources.string(R.string.new_password_and_confirm_new_password_not_matched_message))
                return
            }
            // A null result becomes "", so the single emptiness check below catches a null from
            // any of the three calls and shows the generic Undefined error.
            val encryptedNewPassword = newPassword.encryptDecrypt(true) ?: ""
            val encryptedNewConfirmPassword = newConfirmPassword.encryptDecrypt(true) ?: ""
            val encryptedOldPassword = oldPassword.encryptDecrypt(true) ?: ""
            if (encryptedNewPassword.isEmpty() || encryptedNewConfirmPassword.isEmpty() || encryptedOldPassword.isEmpty()) {
                activity?.showToast(MSError.errorWithEnum(EnumMSError.Undefined).message)
                return
            }
            // The encrypted confirm value is used only in the check above and is not part of the
            // request.
            val request = ChangePasswordRequest(AppSession.customerEmail, encryptedOldPassword, encryptedNewPassword)
            // The first lambda handles a response, the second receives a failure message.
            CustomerService().changePassword(context, request, { response ->
                response.messageIfError?.let { errorMessage ->
                    context.showToast(errorMessage)
                    // Leaves the callback early, so neither the session update nor the success
                    // alert runs when the response carries an error message.
                    return@changePassword
                }
                // Receives the entered new password as typed, not the encrypted value, together
                // with the email placed in the request as username.
                AppSession.onPasswordChange(newPassword, request.username)
                AlertPopupView.showAlertPopupTypeForOneButton(
                    context,
                    MSResources.string(R.string.password_change_success_message),
                    null
                ) { goBack() }
            }, { errorMessage -> context.showToast(errorMessage) })
        }
    }

    /**
     * Hides the error view on all three fields; called at the start of each submit before
     * validation re-flags empty ones.
     */
    private fun removeErrors() {
        oldPasswordCustomEditTextView.enableDisableErrorView(false)
        newPasswordCustomEditTextView.enableDisableErrorView(false)
        newConfirmPasswordCustomEditTextView.enableDisableErrorView(false)
    }
}
