/*
 * Runs a two-step change of the account email or phone number: a send-code view, then a
 * verification-code view, with only one visible at a time. onCreateView reads a
 * ChangeEmailOrPhoneViewModel as JSON from the host activity's "KeyViewModel" intent extra. It
 * then wires the callbacks and starts on the send-code view. A sent code passes its
 * ChangeEmailOrPhoneSendCodeModel to the verification view, and editing returns to the send step.
 * A verified code shows a success alert whose button goes back with the isEmail flag.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.ForgotPasswordActivity
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView
import com.norbelor.modisoftrewards.databinding.FragmentChangeEmailOrPhoneBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ChangeEmailOrPhoneFragment : BaseFragment() {
    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView
    private val changeEmailOrPhoneSendCodeView: ChangeEmailOrPhoneSendCodeView
        get() = binding.changeEmailOrPhoneSendCodeView
    private val validateVerificationCodeView: ValidateVerificationCodeView
        get() = binding.validateVerificationCodeView

    private var binding by autoCleared<FragmentChangeEmailOrPhoneBinding>()
    /**
     * Null when the extra is missing or is not a String; the email path is then used throughout.
     */
    private var viewModel : ChangeEmailOrPhoneViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeEmailOrPhoneBinding.inflate(inflater, container, false)
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(ChangeEmailOrPhoneViewModel::class.java)
        customNavBarView.updateTitle("")
        customNavBarView.clearBackground()
        customNavBarView.setThemeBasedBackButtonImage()
        customNavBarView.onBackClick = {
            goBack()
        }
        changeEmailOrPhoneSendCodeView.onForgotPasswordClick = {
            activity?.gotoActivity(ForgotPasswordActivity::class, false, null)
        }
        changeEmailOrPhoneSendCodeView.onCodeSentClick = {
            showValidateVerificationCodeView(it)
        }
        validateVerificationCodeView.onEditClick = {
            showSendCodeView()
        }
        validateVerificationCodeView.onCodeVerify = {
            onEmailOrPhoneChanged()
        }
        showSendCodeView()

        checkForReLogin()
        return binding.root
    }

    private fun showSendCodeView() {
        // Each show method calls hideAll first, so switching steps never leaves both views
        // visible.
        hideAll()
        val emailType = viewModel?.isEmail ?: true
        // Set on every show, including returns through the edit callback.
        changeEmailOrPhoneSendCodeView.isEmailType = emailType
        changeEmailOrPhoneSendCodeView.setInvisibleState(false)
    }

    private fun showValidateVerificationCodeView(model: ChangeEmailOrPhoneSendCodeModel) {
        hideAll()
        // The model is assigned before the view is made visible, so the view already has the sent
        // value when it appears.
        validateVerificationCodeView.model = model
        validateVerificationCodeView.setInvisibleState(false)
    }

    private fun hideAll() {
        changeEmailOrPhoneSendCodeView.setInvisibleState(true)
        validateVerificationCodeView.setInvisibleState(true)
    }

    private fun onEmailOrPhoneChanged(){
        // If the fragment is no longer attached, getContext is null and no alert is shown.
        val context = getContext() ?: return
        // Email or Phone changed Alert
        val isEmail = viewModel?.isEmail ?: true
        // A null view model defaults to the email message, matching the default in
        // showSendCodeView.
        val titleResId = if ( isEmail ) R.string.email_address_change_success_message else R.string.phone_number_change_success_message
        val title = MSResources.string(titleResId)
        AlertPopupView.showAlertPopupTypeForOneButton(context,
            title, null ) {
            // The alert's single-button callback passes the same isEmail flag on to
            // goBackWithObject.
            goBackWithObject(isEmail)
        }
    }
}
