/*
 * Shows the signed-in customer's profile for editing: first and last name can be typed in, while
 * email and phone are read-only and changed on a separate screen opened through an activity-result
 * launcher. onCreateView wires the fields and buttons, then fills them from AppSession after a
 * post. updateClicked checks that both names are present and match the alphanumeric-space pattern,
 * then sends a ProfileUpdateRequest through CustomerService. A success shows a one-button popup
 * whose confirmation calls goBack, and a returned change result refreshes only the email or phone
 * field, read from the session.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone.ChangeEmailOrPhoneActivity
import com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone.ChangeEmailOrPhoneViewModel
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.databinding.FragmentEditProfileBinding
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.model.POSCustomerInfo
import com.norbelor.modisoftrewards.model.ProfileUpdateRequest
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msconstants.RegexValidationType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.webservices.CustomerService
import com.norbelor.modisoftrewards.controls.validation_helper.ValidationHelper

class EditProfileFragment : BaseFragment() {
    private var binding: FragmentEditProfileBinding by autoCleared()

    private val customNavBarView get() = binding.customNavBarView
    private val firstNameCustomEditTextView get() = binding.firstNameCustomEditTextView
    private val lastNameCustomEditTextView get() = binding.lastNameCustomEditTextView
    private val emailCustomEditTextView get() = binding.emailCustomEditTextView
    private val changeEmailButton get() = binding.changeEmailButton
    private val phoneCustomEditTextView get() = binding.phoneCustomEditTextView
    private val changePhoneButton get() = binding.changePhoneButton
    private val updateNowButton get() = binding.updateNowButton


    /**
     * The launcher is registered as a property initializer, so it exists before the fragment is
     * created, which the Activity Result API requires, and it is shared by both change buttons.
     */
    private val changeEmailOrPhoneResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        // there are no request codes
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                // the extra tells whether the email (true) or the phone (false) was changed
                val stringifyObj = data.extras?.get("KeyViewModel") as? String
                if (stringifyObj != null) {
                    // toBoolean gives true only for "true" in any letter case, so a value such as
                    // "yes" counts as a phone change.
                    val isEmailOpened = stringifyObj.toBoolean()
                    // The new value is read from the session, not from the returned intent, so the
                    // field only shows a change if the session already holds it; with no
                    // posCustomerInfo nothing is refreshed.
                    val posCustomerInfo = AppSession.loginResponse?.posCustomerInfo
                    if(posCustomerInfo != null) {
                        if (isEmailOpened) {
                            emailCustomEditTextView.updateText(posCustomerInfo.email)
                        } else {
                            phoneCustomEditTextView.updateText(posCustomerInfo.phoneNo)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        customNavBarView.updateTitle(MSResources.string(R.string.edit_profile_text))
        customNavBarView.onBackClick = {
            goBack()
        }

        firstNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_first_name_text))
        firstNameCustomEditTextView.setInputTypeAlphaNumericSpace()
        firstNameCustomEditTextView.doInitialConfig(null, null)
        // The error view follows the field live: it shows while the text is empty and hides as
        // soon as one character is typed.
        firstNameCustomEditTextView.setOnTextChange {
            firstNameCustomEditTextView.enableDisableErrorView(firstNameCustomEditTextView.text.isEmpty())
        }
        firstNameCustomEditTextView.setOnEnterClick {
            lastNameCustomEditTextView.requestFieldFocus()
        }

        lastNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_last_name_text))
        lastNameCustomEditTextView.setInputTypeAlphaNumericSpace()
        lastNameCustomEditTextView.doInitialConfig(null, null)
        lastNameCustomEditTextView.setOnTextChange {
            lastNameCustomEditTextView.enableDisableErrorView(lastNameCustomEditTextView.text.isEmpty())
        }
        lastNameCustomEditTextView.setOnEnterClick {
            hideKeyboard()
        }

        // Email has no placeholder and cannot be clicked, so it can only change through the
        // change-email button and the result launcher.
        emailCustomEditTextView.updatePlaceHolder("")
        emailCustomEditTextView.makeFieldNonClickable()
        emailCustomEditTextView.doInitialConfig(null, null)
        changePhoneButton.text = MSResources.string(R.string.change_text, true)
        // Passing false opens the change screen in phone mode, which the result handler later
        // reads back to refresh the phone field.
        changePhoneButton.setOnClickListener {
            goToChangeEmailOrPhoneScreen(false)
        }

        phoneCustomEditTextView.updatePlaceHolder("")
        phoneCustomEditTextView.makeFieldNonClickable()
        phoneCustomEditTextView.doInitialConfig(null, null)
        changeEmailButton.text = MSResources.string(R.string.change_text, true)
        changeEmailButton.setOnClickListener {
            goToChangeEmailOrPhoneScreen(true)
        }

        updateNowButton.text = MSResources.string(R.string.update_now_text, true)
        updateNowButton.setOnClickListener {
            updateClicked()
        }

        // Filling is deferred with post, and happens only when checkForReLogin returns false;
        // otherwise the fields stay empty.
        binding.root.post {
            if(!checkForReLogin()) {
                val firstName = AppSession.loginResponse?.posCustomerInfo?.firstName ?: ""
                // The no-callback update keeps prefilled names from firing the text-change
                // handlers that toggle the error views.
                firstNameCustomEditTextView.updateTextWithNoTextChangeCallback(firstName)

                val lastName = AppSession.loginResponse?.posCustomerInfo?.lastName ?: ""
                lastNameCustomEditTextView.updateTextWithNoTextChangeCallback(lastName)

                phoneCustomEditTextView.updateText(AppSession.getCustomerPhone())
                emailCustomEditTextView.updateText(AppSession.getCustomerEmail())
            }
        }




        return binding.root
    }

    /**
     * Going back passes no result object to the previous screen.
     */
    override fun goBack(){
        goBackWithObject(null)
    }


    private fun updateClicked() {
        // Without an attached context nothing is validated or sent.
        val context = context ?: return
        // Old error marks are cleared first so only the failures of this attempt are shown.
        removeErrorView()
        hideKeyboard()

        // A new TokenModel is built for each request, and the names are sent exactly as typed.
        val updateProfileRequest = ProfileUpdateRequest(
            TokenModel(),
            firstNameCustomEditTextView.text,
            lastNameCustomEditTextView.text
        )

        // Both names are checked before returning, so two empty fields show two error views at
        // once; for "" and "Lee" only the first-name error appears and nothing is sent.
        var isFirstNameEmpty = false
        if(updateProfileRequest.firstName.isEmpty()){
            isFirstNameEmpty = true
            firstNameCustomEditTextView.enableDisableErrorView(true)
        }

        var isLastNameEmpty = false
        if(updateProfileRequest.lastName.isEmpty()){
            isLastNameEmpty = true
            lastNameCustomEditTextView.enableDisableErrorView(true)
        }

        if(isFirstNameEmpty || isLastNameEmpty){
            return
        }

        // The pattern checks run only after both names are non-empty; the first name is checked
        // first, so when both are invalid only its toast is shown.
        if (!ValidationHelper.validate(
                updateProfileRequest.firstName,
                RegexValidationType.Alpha_Numeric_Space.value
            )
        ) {
            activity?.showToast(
                MSResources.string(R.string.invalid_characters_in_first_name_field)
            )
            return
        }

        if (!ValidationHelper.validate(
                updateProfileRequest.lastName,
                RegexValidationType.Alpha_Numeric_Space.value
            )
        ) {
            activity?.showToast(
                MSResources.string(R.string.invalid_characters_in_last_name_field)
            )
            return
        }


        // Both callbacks use the context captured at the start of the method.
        CustomerService().updateProfile(
            context,
            updateProfileRequest,
            { posCustomerInfo: POSCustomerInfo ->
                val messageIfError = posCustomerInfo.messageIfError
                // A non-null messageIfError is treated as a failure even though the success
                // callback was called, and it is shown as a toast instead of the popup.
                if(messageIfError != null) {
                    context.showToast(messageIfError)
                } else {
                    profileUpdatedSuccessfully()
                }
            },
            { errorMessage: String ->
                context.showToast(errorMessage)
            }
        )
    }

    private fun goToChangeEmailOrPhoneScreen(isEmail: Boolean) {
        // open ChangeEmailOrPhoneActivity
        val viewModel = ChangeEmailOrPhoneViewModel(isEmail)
        // The JSON text of the view model goes under "KeyViewModel", the same key the result
        // handler reads back as a boolean string.
        val intent = Intent(context, ChangeEmailOrPhoneActivity::class.java)
        intent.addExtra("KeyViewModel",viewModel.objectToJsonString())
        changeEmailOrPhoneResultLauncher.launch(intent)
    }

    /**
     * Only the two name fields have error views toggled here; email and phone never show one.
     */
    private fun removeErrorView(){
        firstNameCustomEditTextView.enableDisableErrorView(false)
        lastNameCustomEditTextView.enableDisableErrorView(false)

    }

    internal fun profileUpdatedSuccessfully() {
        // With no context the popup is skipped and the screen does not go back.
        val context = context ?: return
        // show the success popup and go back once it is confirmed
        AlertPopupView.showAlertPopupTypeForOneButton(
            context,
            MSResources.string(R.string.edit_profile_success_message),
            null
        ) {
            // Confirming the popup leaves through goBack, so no result object is handed back.
            goBack()
        }
    }

}
