/*
 * Builds the account tab: a header with the customer's name and email, and a RecyclerView whose
 * sections are rebuilt from AppSession and biometric state on every resume. loadTableData
 * assembles up to three sections (a switch-to-Apple banner, one menu section, a delete-account
 * row) and hands them to a single MyAccountAdapter, reusing it through updateData after the first
 * build. Taps return through didSelectOption and two adapter callbacks, which open activities,
 * sign out, toggle biometric login, or call web services. Most paths that change session or
 * biometric state end in refreshView so the list matches. biometricDetail is written by
 * loadTableData and read later by enableBiometricLogin.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.contact_us.ContactUsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.contact_us.ContactUsViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.how_to_redeem.HowToRedeemActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_delete_account.MADeleteAccountListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.EnumMyAccountOption
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.MAMenuOptionListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options.MyAccountOptionModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_switch_to_apple_signin.MASwitchToAppleSignInListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list.MyOrdersListActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsFlowType
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.PaymentMethodsViewModel
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile.MyProfileActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.delete_account.DeleteAccountActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.delete_account.DeleteAccountSendCodeModel
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertView
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertViewModel
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.databinding.FragmentMyAccountBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.getUUIDString
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.model.EnumLoginType
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.biometric_manager.BiometricLoginDetail
import com.norbelor.modisoftrewards.module.biometric_manager.MSBiometricManager
import com.norbelor.modisoftrewards.module.msconstants.BiometryType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.social_sign_in_helper.EnumSocialSignInType
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInFragment
import com.norbelor.modisoftrewards.module.social_sign_in_helper.SocialSignInUser
import com.norbelor.modisoftrewards.module.webservices.DeleteAccountService
import com.norbelor.modisoftrewards.module.webservices.SignUpService

class MyAccountFragment : SocialSignInFragment() {

    // region Properties
    private var binding by autoCleared<FragmentMyAccountBinding>()
    /**
     * These getters read through binding on each access, so they work only after onCreateView has
     * assigned it.
     */
    private val customNavBarView: CustomNavBarView get() = binding.customNavBarView
    private val userNameTextView: TextView get() = binding.userNameTextView
    private val userEmailTextView: TextView get() = binding.userEmailTextView
    private val myAccountRecyclerView: RecyclerView get() = binding.myAccountRecyclerView
    /**
     * Device biometry type and its display name, taken from getDeviceBioMetricDetail. It is set
     * only while a user is logged in and is null otherwise, and enableBiometricLogin returns early
     * while it is null.
     */
    private var biometricDetail: Pair<BiometryType, String>? = null
    // endregion Properties

    // region Life Cycle Method(s)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyAccountBinding.inflate(inflater, container, false)

        customNavBarView.updateTitle(MSResources.string(R.string.account_text))
        customNavBarView.configureForMenuTabs()

        // With no context, neither the layout manager nor the decoration is set. The decoration
        // adds bottom spacing of 10 dp on phones and 15 dp otherwise, converted to pixels.
        context?.let {
            myAccountRecyclerView.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            val itemDecoration = RecyclerMarginItemDecoration(Rect(0,0,0, MSResources.dpToPx(if (MSResources.isPhone()) 10.0 else 15.0).toInt()), LinearLayoutManager.VERTICAL, false)
            myAccountRecyclerView.addItemDecoration(itemDecoration)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.customNavBarView.updateBadge()
        // Rebuilding on every resume lets session changes made while another activity was in front
        // show when the user comes back.
        refreshView()
    }

    override fun fragmentWillShow() {
        super.fragmentWillShow()
    }
    // endregion Life Cycle Method(s)

    // region Bind Data
    private fun refreshView() {
        // When logged out, both header labels are blanked rather than left with the previous
        // user's values.
        userNameTextView.text = if (isUserLogin()) AppSession.getCustomerName() else ""
        userEmailTextView.text = if (isUserLogin()) AppSession.getCustomerEmail() else ""
        loadTableData()
    }

    private fun isUserLogin(): Boolean {
        return AppSession.isUserLogin()
    }

    private fun loadTableData() {
        // Without a context the adapter keeps its old rows and biometricDetail keeps its old
        // value.
        val mContext = context ?: return
        // Reset first so the field stays null when nobody is logged in.
        biometricDetail = null
        // Declared as Any, but only MyAccountOptionModel items are ever added; the cast when
        // building the menu section relies on that.
        val loginUserAccountOptionList = mutableListOf<Any>()
        // Row order for a logged-in credential user on a device with biometry: MyProfile,
        // Payments, MyOrders, HowToRedeem, Biometric, ContactUs, SignOut, which is seven rows. A
        // logged-out user gets only HowToRedeem and ContactUs.
        if (isUserLogin()) {
            val menuList = mutableListOf<MyAccountOptionModel>().apply {
                val myProfileTitle = MSResources.string(R.string.my_profile_text, true)
                add(MyAccountOptionModel(myProfileTitle, R.attr.my_profile_second_theme, EnumMyAccountOption.MyProfile))

                val paymentMethodsTitle = MSResources.string(R.string.payments_text, true)
                add(MyAccountOptionModel(paymentMethodsTitle, R.attr.card_pay_second_theme, EnumMyAccountOption.Payments))

                val myOrdersTitle = MSResources.string(R.string.order_history_text, true)
                add(MyAccountOptionModel(myOrdersTitle, R.attr.order_theme, EnumMyAccountOption.MyOrders))
            }
            loginUserAccountOptionList.addAll(menuList)
        }

        val howToRedeemTitle = MSResources.string(R.string.how_to_redeem_text, true)
        loginUserAccountOptionList.add(MyAccountOptionModel(howToRedeemTitle, R.attr.tap_theme, EnumMyAccountOption.HowToRedeem))

        if (isUserLogin()) {
            val biometricInformation = MSBiometricManager().getDeviceBioMetricDetail(mContext)
            // The Biometric row needs both a device biometry type other than None and a session
            // whose login type is Credential. Other login types never see it, but biometricDetail
            // is still stored below.
            if (biometricInformation.first != BiometryType.None && AppSession.getLoginResponse()?.enumLoginType == EnumLoginType.Credential) {
                // The label depends on whether login details are already stored, so the same row
                // reads as remove or enable. The formatted string, with the biometry name
                // inserted, is uppercased as a whole.
                val biometricTitle = if (isBioMetricConfigured()) {
                    String.format(MSResources.string(R.string.remove_biometric_text), biometricInformation.second)
                } else {
                    String.format(MSResources.string(R.string.enable_biometric_text), biometricInformation.second)
                }.uppercase()
                loginUserAccountOptionList.add(MyAccountOptionModel(biometricTitle, R.attr.touch_id_theme, EnumMyAccountOption.Biometric))
            }
            biometricDetail = biometricInformation
        }

        val contactUsTitle = MSResources.string(R.string.contact_us_text, true)
        loginUserAccountOptionList.add(MyAccountOptionModel(contactUsTitle, R.attr.email_second_theme, EnumMyAccountOption.ContactUs))

        if (isUserLogin()) {
            val signOutTitle = MSResources.string(R.string.sign_out_text, true)
            loginUserAccountOptionList.add(MyAccountOptionModel(signOutTitle, R.attr.sign_out_theme, EnumMyAccountOption.SignOut))
        }

        val accountTableDataList = mutableListOf<Any>().apply {
            // Comparing with == false means a missing login response or customer info counts as
            // not qualifying. The banner appears only when the flag is explicitly false.
            val isSwitchToAppleSignInOption = AppSession.getLoginResponse()?.posCustomerInfo?.isAppleIdExists == false
            if (isUserLogin() && isSwitchToAppleSignInOption) {
                add(MASwitchToAppleSignInListModel())
            }

            // HowToRedeem and ContactUs are always added, so this check always passes and the menu
            // section is always present.
            if (loginUserAccountOptionList.isNotEmpty()) {
                val loginAccountOptionList = loginUserAccountOptionList.toList() as List<MyAccountOptionModel>
                add(MAMenuOptionListModel(loginAccountOptionList))
            }

            if (isUserLogin())  {
                add(MADeleteAccountListModel())
            }
        }

        // The adapter is created once with its click callbacks; later refreshes only swap its
        // data.
        val myAccountAdapter = myAccountRecyclerView.adapter as? MyAccountAdapter
        if (myAccountAdapter != null) {
            myAccountAdapter.updateData(accountTableDataList)
        } else {
            myAccountRecyclerView.adapter = MyAccountAdapter(
                viewData = accountTableDataList,
                menuOptionClicked = { item -> didSelectOption(item) },
                onDeleteAccountClicked = {
                    deleteAccountClicked()
                },
                onSwitchToAppleSignInClicked = {
                    switchToSignInWithAppleClick()
                }
            )
        }
    }

    private fun didSelectOption(model: MyAccountOptionModel) {
        // MyStores is never added by loadTableData and is handled as a no-op.
        when (model.enumMyAccountOption) {
            EnumMyAccountOption.MyProfile -> {
                activity?.gotoActivity(MyProfileActivity::class)
            }
            EnumMyAccountOption.Payments -> {
                // The payments screen gets a view model with empty and default values plus the
                // MyAccount flow type. It is serialized to JSON and passed under the
                // "KeyViewModel" extra.
                val paymentMethodsViewModel = PaymentMethodsViewModel(emptyList(), false, TokenModel(), "", false, PaymentMethodsFlowType.MyAccount.value)
                activity?.gotoActivity(PaymentMethodsActivity::class, extras = mapOf("KeyViewModel" to paymentMethodsViewModel.objectToJsonString()))
            }
            EnumMyAccountOption.MyStores -> {}
            EnumMyAccountOption.MyOrders -> {
                activity?.gotoActivity(MyOrdersListActivity::class)
            }
            EnumMyAccountOption.HowToRedeem -> {
                activity?.gotoActivity(HowToRedeemActivity::class)
            }
            EnumMyAccountOption.Biometric -> {
                // The choice is made from the stored login detail at tap time, not from the row's
                // label.
                if (isBioMetricConfigured()) {
                    clearBiometricLogin()
                } else {
                    enableBiometricLogin()
                }
            }
            EnumMyAccountOption.ContactUs -> {
                activity?.gotoActivity(ContactUsActivity::class, extras = mapOf("KeyViewModel" to ContactUsViewModel(false).objectToJsonString()))
            }
            EnumMyAccountOption.SignOut -> {
                // The preference flag is set before the session is cleared. refreshView then
                // reduces the list to the logged-out layout.
                App.appPreferences().setLogoutCloseAppStatus(true)
                AppSession.doSignOut(false)
                refreshView()
            }
        }
    }
    // endregion Bind Data

    // region Other Method(s)
    private fun switchToSignInWithAppleClick() {
        // Runs after the social sign-in helper has produced a user. validate returns an error
        // message or null, and a message stops the flow with a toast.
        fun signInWithApple(context: Context, socialSignInUser: SocialSignInUser) {
            val errorMessage = socialSignInUser.validate(MSResources.string(R.string.sign_up_text), EnumSocialSignInType.Apple)
            if (errorMessage != null) {
                context.showToast(errorMessage)
                return
            }

            val service = SignUpService()
            service.switchToAppleSignIn(context, socialSignInUser.userId, { response ->
                val alertPopup = response.messageIfError?.let {
                    AlertPopupView.showAlertPopupTypeForOneButton(context, it, null) {}
                }
                if (alertPopup != null) {
                    return@switchToAppleSignIn
                }
                // Setting the cached flag to true makes the banner condition in loadTableData
                // false, so the refresh removes the banner.
                AppSession.getLoginResponse()?.posCustomerInfo?.isAppleIdExists = true
                refreshView()
            }, {
                context.showToast(it)
            })
        }

        val context = context ?: return
        val enumLoginType = EnumSocialSignInType.Apple
        // Both handlers are assigned before doSocialSignIn and are reassigned on every tap, so
        // only the latest closures receive results.
        socialSignInHelper.onSignInError = { msg -> context.showToast(msg) }
        socialSignInHelper.onSignInSuccess = { signInUser ->
            signInWithApple(context, signInUser)
        }
        socialSignInHelper.doSocialSignIn(this@MyAccountFragment, enumLoginType)
    }

    private fun deleteAccountClicked() {
        fun sendDeleteAccountVerificationCode(context: Context) {
            // The same UUID goes to the service and to DeleteAccountActivity, which ties the code
            // request to the verification screen.
            val uuid = getUUIDString()
            val deleteAccountService = DeleteAccountService()
            deleteAccountService.sendDeleteAccountVerificationCode(context, uuid, { response ->
                val errorMessage = response.messageIfError
                if (errorMessage != null) {
                    context.showToast(errorMessage)
                    return@sendDeleteAccountVerificationCode
                }
                activity?.gotoActivity(DeleteAccountActivity::class, extras = mapOf("KeyViewModel" to DeleteAccountSendCodeModel(uuid).objectToJsonString()))
            }, {
                context.showToast(it)
            })
        }

        val context = context ?: return
        // The empty first callback leaves the account untouched; the trailing callback sends the
        // verification code.
        CustomAlertView.showCustomAlert(
            context,
            CustomAlertViewModel(
                title = MSResources.string(R.string.delete_account_permanently_text),
                subTitle = MSResources.string(R.string.delete_account_confirmation_message),
                icon = MSResources.resourceAttribute(context,R.attr.cross_circle_red),
                firstButtonText = MSResources.string(R.string.cancel_text, true),
                secondButtonText = MSResources.string(R.string.ok_text, true)
            ),
            {}
        ) {
            sendDeleteAccountVerificationCode(context)
        }
    }

    /**
     * Configured means a stored login detail exists. A new manager instance is created on each
     * call.
     */
    private fun isBioMetricConfigured(): Boolean {
        val msBiometricManager = MSBiometricManager()
        return (msBiometricManager.getBiometricLoginDetail() != null)
    }

    private fun clearBiometricLogin() {
        val context = context ?: return
        val activity = activity() ?: return

        val biometricManager = MSBiometricManager()
        // Only the biometry display name is used, to fill the prompt description.
        val biometricInformation = biometricManager.getDeviceBioMetricDetail(context)

        val title = context.resString(R.string.app_name)
        val description = String.format(resources.resString(R.string.authentication_message_to_login_biometric), biometricInformation.second)

        MSBiometricManager().authenticateWithBiometric(
            activity = activity,
            title = title,
            description = description,
            subTitle = null
        ) { isAuthenticated, error ->
            if (error != null) {
                showAlert(context, error)
                return@authenticateWithBiometric
            }

            if (isAuthenticated) {
                // Details are cleared before refreshView so the row label flips back to the enable
                // text.
                MSBiometricManager().clearBiometricLoginDetail()
                refreshView()
            }
        }
    }

    private fun enableBiometricLogin() {
        val context = context ?: return
        // biometricDetail is set by loadTableData whenever a user is logged in, which is the only
        // state in which the Biometric row exists.
        val biometricInformation = biometricDetail ?: return
        val activity = activity() ?: return

        val title = context.resString(R.string.app_name)
        val description = String.format(resources.resString(R.string.authentication_message_to_enable_biometric), biometricInformation.second)

        MSBiometricManager().authenticateWithBiometric(
            activity = activity,
            title = title,
            description = description,
            subTitle = null
        ) { isAuthenticated, error ->
            if (error != null) {
                showAlert(context, error)
                return@authenticateWithBiometric
            }

            if (isAuthenticated) {
                // The refresh runs whether or not saving succeeded, and the label reflects the
                // outcome through isBioMetricConfigured.
                saveLoginDetail(biometricInformation.second)
                refreshView()
            }
        }
    }

    fun saveLoginDetail(biometryName: String) {
        // Without a login response there is nothing to store, and the method returns without any
        // alert.
        val loginResponse = AppSession.getLoginResponse() ?: return
        val context = context ?: return

        val biometricManager = MSBiometricManager()
        // The user name and password from the cached login response are stored. The returned
        // boolean chooses between the success alert, which names the biometry, and the generic
        // error alert.
        val isBiometricDataSaved = biometricManager.saveBiometricLoginDetail(model = BiometricLoginDetail(userName = loginResponse.userName, password = loginResponse.password))
        if (isBiometricDataSaved) {
            val successMessage = String.format(resources.resString(R.string.biometric_enable_success_message), biometryName)
            showAlert(context, successMessage)
        } else {
            showAlert(context, resources.resString(R.string.generic_error_response_message))
        }
    }
    // endregion Other Method(s)

}
