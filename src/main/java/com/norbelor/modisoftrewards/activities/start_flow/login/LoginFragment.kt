/*
 * Runs the login screen, reading an optional LoginViewModel from the host activity's intent extras
 * and then choosing between onboarding, sign-up or a biometric prompt on first display. Credential
 * login goes signInClicked → doAppLogin → SignInService, and social login goes doSocialSignIn →
 * socialSignInHelper → doAppSocialLogin. Both paths end in onLoginSuccess, which stores the
 * response in AppSession before closeScreen routes onward. Whether viewModel is null decides the
 * exit: null leads to the dashboard, otherwise back to the caller, possibly through a
 * profile-completion alert. The remember-me view's selected state is read by updatePreferences
 * after a successful password login to decide what gets persisted.
 */
package com.norbelor.modisoftrewards.activities.start_flow.login

import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.contact_us.ContactUsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.contact_us.ContactUsViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.complete_profile_alert_view.CompleteProfileAlertView
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile.EditProfileActivity
import com.norbelor.modisoftrewards.activities.base.web_view.WebViewActivity
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardActivity
import com.norbelor.modisoftrewards.activities.menu_flow.item_ingredients.ItemIngredientsFragment
import com.norbelor.modisoftrewards.activities.start_flow.forgot_password.ForgotPasswordActivity
import com.norbelor.modisoftrewards.activities.start_flow.on_boarding.OnBoardingActivity
import com.norbelor.modisoftrewards.activities.start_flow.sign_up.SignUpActivity
import com.norbelor.modisoftrewards.databinding.FragmentLoginBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.borderThemeColor
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.makeLinks
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.openSettingWithMessage
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryActionButtonTextColor
import com.norbelor.modisoftrewards.model.LoginResponse
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.biometric_manager.MSBiometricManager
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.permission_helper.PermissionHelper
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.social_sign_in_helper.EnumSocialSignInType
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInFragment
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInUser
import com.norbelor.modisoftrewards.module.webservices.SignInService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginFragment: SocialSignInFragment() {

    /**
     * Stays null when the activity was started without a "KeyViewModel" extra, and that nullness
     * is how requestForAllPermissions and closeScreen tell an app-start login from one requested
     * by another screen.
     */
    private var viewModel: LoginViewModel? = null
    /**
     * Every view getter below reads through this binding, so they can only be used after
     * onCreateView has assigned it.
     */
    private var binding by autoCleared<FragmentLoginBinding>()

    private val commonTopView get() = binding.commonTopView
    private val userNameCustomEditTextView get() = binding.userNameCustomEditTextView
    private val passwordCustomEditTextView get() = binding.passwordCustomEditTextView
    private val rememberMeTextView get() = binding.rememberMeTextView
    private val forgotPasswordButton get() = binding.forgotPasswordButton
    private val loginButton get() = binding.loginButton
    private val appleView get() = binding.appleView
    private val facebookView get() = binding.facebookView
    private val googleView get() = binding.googleView
    private val signUpView get() = binding.signUpView
    private val signUpTextView get() = binding.signUpTextView
    private val policyTextView get() = binding.policyTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // The extra is a JSON string decoded into LoginViewModel, and a missing activity, intent
        // or extra leaves viewModel null.
        viewModel = activity?.intent?.extras?.getString("KeyViewModel")?.jsonStringToObject(LoginViewModel::class.java)

        configureOneTapLogin()
        commonTopView.showVersionInfo()
        commonTopView.showSkipButton()
        // Skipping leaves the same way a successful login does, so with no view model it opens the
        // dashboard even without a signed-in session.
        commonTopView.onSkipClick = {
            closeScreen()
        }

        userNameCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.enter_email_or_phone_text))
            // The error view is shown while the field is empty and hidden again as soon as text is
            // typed.
            onTextChange = {
                enableDisableErrorView(getText().isEmpty())
            }
            // Enter on the username moves focus to the password, while Enter on the password only
            // hides the keyboard and never submits.
            onEnterClick = {
                passwordCustomEditTextView.requestFieldFocus()
            }
        }

        passwordCustomEditTextView.apply {
            updatePlaceHolder(MSResources.string(R.string.enter_password_text))
            setInputTypePassword()
            onTextChange = {
                enableDisableErrorView(getText().isEmpty())
            }
            onEnterClick = {
                hideKeyboard()
            }
        }

        rememberMeTextView.setOnClickListener {
            rememberMeClicked()
        }

        forgotPasswordButton.setOnClickListener {
            forgotPasswordClicked()
        }

        loginButton.setText(MSResources.string(R.string.login_text, true))
        loginButton.setOnClickListener {
            signInClicked()
        }

        // The same radius (10 on phones, 13 otherwise) is applied to the borders of all three
        // social sign-in views below.
        val cornerRadiusValue = if (MSResources.isPhone()){
            10f
        }
        else{
            13f
        }

        /*--Apple Sign In--*/
        appleView.setOnClickListener {
            signInWithAppleClicked()
        }
        appleView.addDefaultBorder(null, cornerRadiusValue, requireContext().borderThemeColor(), true)

        /*--Facebook Sign In--*/
        facebookView.setOnClickListener {
            signInWithFacebookClicked()
        }
        facebookView.addDefaultBorder(null, cornerRadiusValue, requireContext().borderThemeColor(), true)


        /*--Google Sign In--*/
        googleView.setOnClickListener {
            signInWithGoogleClicked()
        }
        googleView.addDefaultBorder(null, cornerRadiusValue, requireContext().borderThemeColor(), true)

        signUpView.setOnClickListener {
            signupClicked()
        }
        signUpTextView.text = MSResources.string(R.string.sign_up_text, true)

        // Prefilled values are set through updateTextWithNoTextChangeCallback, so the onTextChange
        // handlers above do not toggle error views for them.
        refreshDataOnView()
        configureTermsAndCondition()

        // Posted so it runs after layout, when signUpView.height is measured and half of it gives
        // rounded ends, for example a height of 96 px gives a radius of 48. Before layout the
        // height would read 0.
        binding.root.post {
            val context = requireContext()
            userNameCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.user_gray))
            passwordCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(context, R.attr.lock_gray))
            signUpView.addDefaultBorder(null, signUpView.height / 2f, requireContext().themePrimaryColor())
        }

        // With no view model, the first launch marks onboarding as seen and opens it, and later
        // launches try biometric login. With a view model, a sign-up flow opens SignUpActivity,
        // and any other flow tries biometric login.
        if (viewModel == null){
            if (!App.appPreferences().getBoardingScreenStatus()){
                App.appPreferences().setBoardingScreenStatus(true)
                activity?.gotoActivity(OnBoardingActivity::class, false, null)
            }
            else{
                checkForAutoLoginOrBioMetricLogin()
            }
        }
        else{
            if (viewModel?.isSignUpFlow == true){
                signupClicked()
            }
            else{
                checkForAutoLoginOrBioMetricLogin()
            }
        }
        // The permission request is posted after the view setup above, and its settings prompt
        // only appears when viewModel is null.
        binding.root.post {
            requestForAllPermissions()
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onStop() {
        super.onStop()
        hideKeyboard()
    }

    /* Permission Request For All*/
    private fun requestForAllPermissions(){
        context?.let {
            PermissionHelper.requestForAllPermission(it,
                fun (allGrant: Boolean, deniedPermissionList: List<String>) {
                    val deniedPermissionsExists = deniedPermissionList.isNotEmpty()
                    // The settings prompt appears only on an app-start login (no view model) and
                    // only when at least one permission was denied.
                    if (!allGrant && viewModel == null && deniedPermissionsExists){
                        activity?.openSettingWithMessage(MSResources.string(R.string.permission_alert_message)) {

                        }
                    }
                }
            )
        }
    }

    //Check for Auto Login or Biometric Login
    private fun checkForAutoLoginOrBioMetricLogin(){
        val autoLoginStatus = !App.appPreferences().getLogoutCloseAppStatus()
        // Auto login is disabled; this branch never runs
        if (autoLoginStatus && false){
            //Do Auto Login
            GlobalScope.launch {
                delay(200)
                // Go Main Thread and Call Your Function
                withContext(Dispatchers.Main) {
                    signInClicked()
                }
            }
        }
        else{
            // Do Biometric Login if Biometric detail is stored
            val biometricLoginDetail = MSBiometricManager().getBiometricLoginDetail()
            if (biometricLoginDetail != null){
                GlobalScope.launch {
                    delay(200)
                    // Go Main Thread and Call Your Function
                    withContext(Dispatchers.Main) {
                        authenticateUsingBiometric()
                    }
                }
            }
        }
    }

    private fun refreshDataOnView(){
        rememberMeTextView.isSelected = App.appPreferences().getLoginRememberMe() == true
        // These stored values are null whenever the last password login had remember-me off (see
        // updatePreferences), so the fields then come up empty.
        userNameCustomEditTextView.updateTextWithNoTextChangeCallback(App.appPreferences().getUsername())
        passwordCustomEditTextView.updateTextWithNoTextChangeCallback(App.appPreferences().getPassword())
    }

    private fun configureTermsAndCondition(){
        val context = context ?: return
        // The link words come from the same resource strings later passed to makeLinks, so they
        // must appear verbatim inside the formatted text for the spans to attach.
        val loginAgreementText = String.format(MSResources.string(R.string.log_in_agree_text), MSResources.string(R.string.privacy_policy_text), MSResources.string(R.string.terms_and_conditions_text))
        val pleaseFeelText = String.format(MSResources.string(R.string.please_feel_free_to_text), MSResources.string(R.string.contact_us_text))
        policyTextView.text = "$loginAgreementText\n\n$pleaseFeelText"

        // updateDrawState only sets the colour and does not call super, so the ClickableSpan
        // default link styling, including its underline, is not applied. The same holds for the
        // other two spans.
        val privacyPolicySpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val params = mapOf("url" to AppTypeConfigurationManager.privacyUrl, "title" to MSResources.string(R.string.privacy_policy_text))
                activity?.gotoActivity(WebViewActivity::class, false, params)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }
        val termsSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                val params = mapOf("url" to AppTypeConfigurationManager.termsUrl, "title" to MSResources.string(R.string.terms_and_conditions_text))
                activity?.gotoActivity(WebViewActivity::class, false, params)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }
        val contactUsSpan = object : ClickableSpan(){
            override fun onClick(widget: View) {
                // The contact screen receives its view model under the same "KeyViewModel"
                // JSON-extra key that this fragment reads in onCreateView.
                val params = mapOf("KeyViewModel" to ContactUsViewModel(true).objectToJsonString())
                activity?.gotoActivity(ContactUsActivity::class, false, params)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = context.themeSecondaryActionButtonTextColor()
            }
        }
        // The two arrays are parallel: the link text at index i gets the span at index i.
        policyTextView.makeLinks(arrayOf(MSResources.string(R.string.privacy_policy_text), MSResources.string(R.string.terms_and_conditions_text), MSResources.string(R.string.contact_us_text)), arrayOf<ClickableSpan>(privacyPolicySpan, termsSpan, contactUsSpan), null)
    }

    /*-------------------- View Click Handle --------------------*/
    private fun rememberMeClicked(){
        // The toggle lives only in the view's selected state and is persisted just once, after a
        // successful password login in updatePreferences.
        rememberMeTextView.isSelected = !rememberMeTextView.isSelected
    }

    private fun signupClicked(){
        activity?.gotoActivity(SignUpActivity::class, false, null)
    }

    private fun forgotPasswordClicked(){
        activity?.gotoActivity(ForgotPasswordActivity::class, false, null)
    }

    /*-------------------- Sign In Function --------------------*/
    internal fun signInClicked(){
        // Errors are cleared first and then shown only for empty fields. For example, username "a"
        // with an empty password shows only the password error and sends no request.
        hideKeyboard()
        userNameCustomEditTextView.enableDisableErrorView(false)
        passwordCustomEditTextView.enableDisableErrorView(false)
        val userName = userNameCustomEditTextView.getText()
        val password = passwordCustomEditTextView.getText()
        if(userName.isNotEmpty() && password.isNotEmpty()){
            // Passing false means a successful response also persists the credentials according to
            // remember-me.
            doAppLogin(userName, password,false)
        }
        else{
            userNameCustomEditTextView.enableDisableErrorView(userName.isEmpty())
            passwordCustomEditTextView.enableDisableErrorView(password.isEmpty())
        }
    }

    /*-------------------- Social Sign In Function --------------------*/
    private fun signInWithAppleClicked(){
        doSocialSignIn(EnumSocialSignInType.Apple)
    }

    private fun signInWithFacebookClicked(){
        doSocialSignIn(EnumSocialSignInType.Facebook)
    }

    private fun signInWithGoogleClicked(){
        doSocialSignIn(EnumSocialSignInType.Google)
    }

    private fun doSocialSignIn(enumSocialSignInType: EnumSocialSignInType){
        socialSignInHelper.apply {

            // A non-null message from validate is shown and ends the attempt. If the fragment has
            // no context the branch falls through to doAppSocialLogin, which itself returns early
            // without a context.
            onSignInSuccess = { socialSignInUser ->
                val message = socialSignInUser.validate(MSResources.string(R.string.sign_in_text), enumSocialSignInType)
                val context = this@LoginFragment.context
                if (message != null && context != null){
                    context.showToast(message)
                }
                else{
                    doAppSocialLogin(socialSignInUser, enumSocialSignInType)
                }
            }

            onSignInError = { errorMessage ->
                this@LoginFragment.context?.showToast(errorMessage)
            }

            // Both callbacks are assigned before the helper starts, so the result of this attempt
            // is delivered to the handlers set for this sign-in type.
            doSocialSignIn(this@LoginFragment, enumSocialSignInType)
        }
    }

    internal fun doAppSocialLogin(socialSignInUser: SocialSignInUser, enumSocialSignInType: EnumSocialSignInType){
        val context = context ?: return
        // The social provider type is mapped to the login type that SignInService sends with the
        // email and user id.
        val loginType = enumSocialSignInType.getEnumLoginType()
        SignInService().apply {
            doSocialSignIn(context, email = socialSignInUser.email, userId = socialSignInUser.userId, enumLoginType = loginType, success = { success ->
                onLoginSuccess(success)
            }, failure = {
                context.showToast(it)
            })
        }
    }


    //Do App Login
    private fun doAppLogin(uName:String, uPwd:String, viaBiometric: Boolean){
        val context = context ?: return
        SignInService().doSignIn(context, uName = uName, uPwd = uPwd, success = { success ->
            if (!viaBiometric){
                updatePreferences(uName, uPwd)
            }
            onLoginSuccess(success)
        }, failure = {
            context.showToast(it)
        })
    }

    //Do Login Success Handle
    internal fun onLoginSuccess(response: LoginResponse){
        // The session must be stored first, because closeScreen and goToPreviousScreen both check
        // AppSession.isUserLogin.
        AppSession.doSignIn(response)
        closeScreen()
    }

    private fun closeScreen(){
        val viewModel = viewModel
        // Without a view model the fragment is the app's entry login and goes to the dashboard.
        // Otherwise it returns to the caller, first offering profile completion only if the caller
        // asked for the check and the user is logged in.
        if (viewModel == null){
            showDashboardScreen()
        }
        else {
            if (AppSession.isUserLogin() && viewModel.checkIncompleteProfile){
                // Profile info missing or still pending: ask the user to complete it
                if (AppSession.loginResponse?.posCustomerInfo?.isProfilePending != false){
                    val context = context ?: return
                    // The first callback opens profile editing and the second simply returns, so
                    // the user can dismiss the alert and still go back.
                    CompleteProfileAlertView.showCompleteProfileAlertView(context, {
                        showEditProfileScreen()
                    }, {
                        goToPreviousScreen()
                    })
                }
                else{
                    goToPreviousScreen()
                }
            }
            else{
                goToPreviousScreen()
            }
        }
    }

    private fun showDashboardScreen(){
        activity?.gotoActivity(DashboardActivity::class, true, null)
    }

    private fun showEditProfileScreen(){
        activity?.gotoActivity(EditProfileActivity::class, true, null)
    }

    private fun goToPreviousScreen(){
        // A logged-in user goes back through goBackWithObject, and otherwise, for example after
        // Skip without signing in, through plain goBack.
        if (AppSession.isUserLogin()){
            goBackWithObject(null)
        }
        else{
            goBack()
        }
    }

    /*-------------------- Update Preferences Data Locally --------------------*/
    // Update Preferences Data Locally
    internal fun updatePreferences(username:String?, password:String?){
        // Credentials are written only when remember-me is selected. Otherwise both are cleared to
        // null, so the next refreshDataOnView shows empty fields, and the flag itself is saved in
        // both cases.
        val rememberMe = rememberMeTextView.isSelected
        if(rememberMe){
            App.appPreferences().setUsername(username)
            App.appPreferences().setPassword(password)
        }
        else{
            App.appPreferences().setUsername(null)
            App.appPreferences().setPassword(null)
        }
        App.appPreferences().setLoginRememberMe(rememberMe)
    }

    /*-------------------- Biometric Authentication If Support in Device --------------------*/
    internal fun authenticateUsingBiometric(){
        val context = context ?: return
        val baseActivity = activity() ?: return
        // The second element of the device biometric detail pair is formatted into the prompt
        // message.
        val detailPair = MSBiometricManager().getDeviceBioMetricDetail(context)
        val message = String.format(MSResources.string(R.string.authentication_message_to_login_biometric), detailPair.second)
        MSBiometricManager().authenticateWithBiometric(baseActivity,
            MSResources.string(R.string.app_name),
            message,
            null,
            { success, error ->
                if (error != null){
                    context.showToast(error)
                }
                else{
                    if (success){
                        doLoginWithBiometric()
                    }
                }
            }
        )
    }

    // Do Login With Stored Biometric credentials If Successful
    internal fun doLoginWithBiometric(){
        // The stored details are read again at this point rather than reusing those checked in
        // checkForAutoLoginOrBioMetricLogin, and nothing happens if they are gone.
        val biometricLoginDetail = MSBiometricManager().getBiometricLoginDetail()
        if (biometricLoginDetail != null){
            doAppLogin(biometricLoginDetail.userName, biometricLoginDetail.password, true)
        }
    }

    private fun showItemIngredientsScreen(){
        val fragment = ItemIngredientsFragment()
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }
}
