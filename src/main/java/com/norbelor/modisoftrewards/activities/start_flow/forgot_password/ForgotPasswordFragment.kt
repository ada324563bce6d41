/*
 * Runs a three-step password reset inside one layout: send code, verify code, then set a new
 * password. Each step reports completion through a callback wired in onCreateView. Every show
 * method first hides all three steps, so exactly one is visible at a time. The model from the
 * send-code step is kept here and handed to the later steps, and going back to the first step
 * discards it. Back navigation asks for confirmation only while the reset step is visible.
 */
package com.norbelor.modisoftrewards.activities.start_flow.forgot_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view.ForgotPasswordSendCodeModel
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.forgot_password_send_code_view.ForgotPasswordSendCodeView
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.reset_password_view.ResetPasswordView
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView
import com.norbelor.modisoftrewards.databinding.FragmentForgotPasswordBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ForgotPasswordFragment : BaseFragment() {
    private var binding: FragmentForgotPasswordBinding by autoCleared()
    /**
     * Set when a code has been sent and cleared when the first step is shown again. The reset step
     * cannot open while it is null.
     */
    private var forgotPasswordSendCodeModel: ForgotPasswordSendCodeModel? = null
    private val backButton: Button get() = binding.backButton
    private val forgotPasswordSendCodeView: ForgotPasswordSendCodeView get() = binding.forgotPasswordSendCodeView
    private val validateVerificationCodeView: ValidateVerificationCodeView get() = binding.validateVerificationCodeView
    private val resetPasswordView: ResetPasswordView get() = binding.resetPasswordView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        backButton.setOnClickListener { _ -> checkAndGoBack() }
        forgotPasswordSendCodeView.onCodeSentClick = { showValidateVerificationCodeView(it) }
        validateVerificationCodeView.onEditClick = { showForgotPasswordSendCodeView() }
        validateVerificationCodeView.onCodeVerify = { showResetPasswordView() }
        resetPasswordView.onResetPassword = { goBack() }
        // Always start at the send-code step, which also clears any held model.
        showForgotPasswordSendCodeView()
        return binding.root
    }

    fun checkAndGoBack(){
        val context = context
        // The reset step is the only one that asks before leaving. Without a context the popup
        // cannot be built, so the code goes straight to goBack.
        if(context != null && resetPasswordView.visibility == View.VISIBLE) {
            AlertPopupView.showAlertPopupTypeNoYes(context, MSResources.string(R.string.going_back_confirmation_message)) {
                // it is true only when the user answered yes.
                if(it) { goBack() }
            }
        }else {
            goBack()
        }
    }

    private fun showForgotPasswordSendCodeView() {
        hideAll()
        forgotPasswordSendCodeModel = null
        forgotPasswordSendCodeView.viewWillShow()
        forgotPasswordSendCodeView.setInvisibleState(false)
    }

    private fun showValidateVerificationCodeView(model: ForgotPasswordSendCodeModel) {
        hideAll()
        forgotPasswordSendCodeModel = model
        validateVerificationCodeView.model = model
        validateVerificationCodeView.setInvisibleState(false)
    }

    private fun showResetPasswordView() {
        // If the verify callback fires after the model was cleared, for example after the edit
        // action, the method returns and the current step stays on screen.
        val forgotPasswordSendCodeModel = forgotPasswordSendCodeModel ?: return
        hideAll()
        resetPasswordView.forgotPasswordSendCodeModel = forgotPasswordSendCodeModel
        resetPasswordView.setInvisibleState(false)
    }

    /**
     * Hides all three steps so the caller can reveal exactly one afterwards.
     */
    private fun hideAll() {
        forgotPasswordSendCodeView.setInvisibleState(true)
        resetPasswordView.setInvisibleState(true)
        validateVerificationCodeView.setInvisibleState(true)
    }
}
