/*
 * Runs the sign-up flow as three steps shown one at a time: send a code, verify that code, then
 * enter user details. One SignupRequest is shared across the steps and gathers data as the user
 * moves through them. Social sign-up skips those steps: the social helper's user is validated and
 * then sent directly through SignUpService. Both paths end in onSuccessfulSignup, which shows a
 * popup and then leaves via goBack. Back navigation asks for confirmation only while the
 * user-detail step is visible.
 */
package com.norbelor.modisoftrewards.activities.start_flow.sign_up

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.web_view.WebViewActivity
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.sign_up_send_code_view.SignUpSendCodeModel
import com.norbelor.modisoftrewards.databinding.FragmentSignUpBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.makeLinks
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.model.SignupRequest
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.social_sign_in_helper.EnumSocialSignInType
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInFragment
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInUser
import com.norbelor.modisoftrewards.module.webservices.SignUpService

class SignUpFragment : SocialSignInFragment() {

    /**
     * The view getters below read this binding on each access, so they can only be used while the
     * fragment's view exists.
     */
    private var binding by autoCleared<FragmentSignUpBinding>()

    //region Views
    private val signUpSendCodeView get() = binding.signUpSendCodeView
    private val validateVerificationCodeView get() = binding.validateVerificationCodeView
    private val signUpUserDetailView get() = binding.signUpUserDetailView
    private val policyTextView get() = binding.policyTextView
    private val backButton get() = binding.backButton
    //endregion

    private var signupRequest = SignupRequest()

    //region Life Cycle
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)

        configureOneTapLogin()
        hideAll()
        backButton.setOnClickListener { checkAndGoBack() }
        // These callbacks chain the steps: send-code leads to verification, verification leads to
        // details, and details lead to success. Edit returns to step one, which resets the
        // request.
        signUpSendCodeView.onCodeSentClick = { model ->
            hideKeyboard()
            showValidateVerificationCodeView(model)
        }
        signUpSendCodeView.onSignupWithSocialLogin = { socialSignInType ->
            hideKeyboard()
            doSocialSignUp(socialSignInType)
        }
        validateVerificationCodeView.onEditClick = { showSignupSendCodeView() }
        validateVerificationCodeView.onCodeVerify = { showSignupUserDetailView() }
        signUpUserDetailView.onSignUp = { onSuccessfulSignup() }
        configureTermsAndCondition()
        showSignupSendCodeView()
        return binding.root
    }
    //endregion

    //region Actions
    fun checkAndGoBack() {
        val context = this.context
        // Confirmation is asked only on the detail step, where entered data would be lost; the
        // other steps, or a missing context, go straight back.
        if (context != null && signUpUserDetailView.visibility == View.VISIBLE) {
            AlertPopupView.showAlertPopupTypeNoYes(context, MSResources.string(R.string.going_back_confirmation_message)) {
                if (it) {
                    goBack()
                }
            }
        } else {
            goBack()
        }
    }
    //endregion

    //region Setup
    private fun showSignupSendCodeView() {
        hideAll()
        // Only the email/phone choice survives the reset. For example, if the user picked email
        // and then taps Edit on the verification step, the fresh request is still email type, so
        // the send-code view reopens in email mode.
        val emailType = signupRequest.isEmailType
        signupRequest = SignupRequest()
        signupRequest.isEmailType = emailType
        signUpSendCodeView.isEmailType = signupRequest.isEmailType
        signUpSendCodeView.setInvisibleState(false)
    }

    private fun showValidateVerificationCodeView(model: SignUpSendCodeModel) {
        hideAll()
        // Copies the sent-code data into the shared request before verification, so the detail
        // step later receives it.
        signupRequest.configureForSignupSendCodeModel(model)
        validateVerificationCodeView.model = model
        validateVerificationCodeView.setInvisibleState(false)
    }

    private fun showSignupUserDetailView() {
        hideAll()
        // Passes the same request instance, so the detail view sees everything the earlier steps
        // stored in it.
        signUpUserDetailView.signupRequest = signupRequest
        signUpUserDetailView.setInvisibleState(false)
    }

    private fun hideAll() {
        signUpSendCodeView.setInvisibleState(true)
        validateVerificationCodeView.setInvisibleState(true)
        signUpUserDetailView.setInvisibleState(true)
    }
    private fun configureTermsAndCondition() {
        val context = this.context ?: return
        // The two substituted strings must match the keys built below exactly, or makeLinks cannot
        // locate the link text.
        policyTextView.text = String.format(MSResources.string(R.string.sign_up_agree_text), MSResources.string(R.string.privacy_policy_text), MSResources.string(R.string.terms_and_conditions_text))
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val map = mapOf(
                    "url" to AppTypeConfigurationManager.privacyUrl,
                    "title" to MSResources.string(R.string.privacy_policy_text)
                )
                activity?.gotoActivity(WebViewActivity::class, false, map)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Uses the context captured when the spans were built, so link colour follows the
                // theme's secondary action colour.
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }

        val termsClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val map = mapOf(
                    "url" to AppTypeConfigurationManager.termsUrl,
                    "title" to MSResources.string(R.string.terms_and_conditions_text)
                )
                activity?.gotoActivity(WebViewActivity::class, false, map)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }
        // Span order matches key order: the first span (privacy) goes with the privacy text and
        // the second (terms) with the terms text.
        val spans = arrayOf(privacyClick, termsClick)
        val keys = arrayOf(MSResources.string(R.string.privacy_policy_text), MSResources.string(R.string.terms_and_conditions_text))
        policyTextView.makeLinks(keys, spans, null)
    }
    //endregion

    //region Social Sign Up
    private fun doSocialSignUp(socialSignInType: EnumSocialSignInType) {
        val context = this.context ?: return
        // Both handlers are reassigned on every call, so only the most recently chosen sign-in
        // type's callbacks are active.
        socialSignInHelper.onSignInError = { context.showToast(it) }
        socialSignInHelper.onSignInSuccess = { socialSignInUser ->
            val errorMessage = socialSignInUser.validate(MSResources.string(R.string.sign_up_text), socialSignInType)
            if (errorMessage != null) {
                context.showToast(errorMessage)
            } else {
                doAppSocialSignUp(socialSignInUser, socialSignInType)
            }
        }
        socialSignInHelper.doSocialSignIn(this, socialSignInType)
    }


    /**
     * Builds a separate request from the social user rather than using the shared signupRequest.
     * The server reply counts as success only when messageIfError is null; transport failures go
     * to the second callback.
     */
    fun doAppSocialSignUp(socialSignInUser: SocialSignInUser, enumSocialSignInType: EnumSocialSignInType) {
        val context = this.context ?: return
        val request = SignupRequest.createSocialSignupRequest(socialSignInUser, enumSocialSignInType)
        SignUpService().doSignUp(context, request, {
            val errorMessage = it.messageIfError
            if (errorMessage != null) {
                context.showToast(errorMessage)
            } else {
                onSuccessfulSignup()
            }
        },{
            context.showToast(it)
        })
    }
    //endregion

    //region Actions
    fun onSuccessfulSignup() {
        val context = this.context ?: return
        // The popup has a single button, and goBack runs only after that button is pressed.
        AlertPopupView.showAlertPopupTypeForOneButton(context,  MSResources.string(R.string.sign_up_success_message), null) {
            goBack()
        }
    }
    //endregion
}
