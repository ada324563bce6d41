/*
 * Builds a contact form whose five fields hand focus forward on Enter, checks email and phone, and
 * sends everything through UtilityService. The screen's view model comes from the activity
 * intent's "KeyViewModel" extra as a JSON string. It only chooses the back button's label, and
 * when it is absent the screen leaves right after layout. All view getters read through the
 * binding, so they depend on the binding being set while the view exists; the network success
 * callback checks for a view before touching the fields.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.contact_us

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.databinding.FragmentContactUsBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.SendMessageRequest
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.UtilityService
import com.norbelor.modisoftrewards.module.msconstants.kValidPhoneNoLength

class ContactUsFragment : BaseFragment() {
    val firstNameCustomEditTextView get() = binding.firstNameCustomEditTextView
    val lastNameCustomEditTextView get() = binding.lastNameCustomEditTextView
    val emailCustomEditTextView get() = binding.emailCustomEditTextView
    val phoneCustomEditTextView get() = binding.phoneCustomEditTextView
    val messageCustomTextAreaView get() = binding.messageCustomTextAreaView
    private val sendMessageButton get() = binding.sendMessageButton
    private val backButton get() = binding.backButton
    /**
     * Stays null when the activity has no "KeyViewModel" extra or that extra is not a String.
     */
    private var viewModel: ContactUsViewModel? = null
    private var binding by autoCleared<FragmentContactUsBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactUsBinding.inflate(inflater, container, false)
        // The extra is read as Any?, so the safe cast turns a non-String value into null instead
        // of throwing.
        viewModel =
            activity?.intent?.extras?.get("KeyViewModel")?.let { jsonString ->
                (jsonString as? String)?.jsonStringToObject(ContactUsViewModel::class.java)
            }
        firstNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_first_name_text))
        firstNameCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(requireContext(), R.attr.user_gray))
        // Enter moves focus from first name to last name, email, phone and then the message area,
        // which has no Enter handler of its own.
        firstNameCustomEditTextView.setOnEnterClick {
            lastNameCustomEditTextView.requestFieldFocus()
        }

        lastNameCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_last_name_text))
        lastNameCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(requireContext(), R.attr.user_gray))
        lastNameCustomEditTextView.setOnEnterClick {
            emailCustomEditTextView.requestFieldFocus()
        }

        emailCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_email_text))
        emailCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(requireContext(), R.attr.email_gray))
        // The error view turns on while the field is empty and clears as soon as any text is
        // typed.
        emailCustomEditTextView.setOnTextChange {
            emailCustomEditTextView.enableDisableErrorView(emailCustomEditTextView.text.isEmpty())
        }
        emailCustomEditTextView.setOnEnterClick {
            phoneCustomEditTextView.requestFieldFocus()
        }

        phoneCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.enter_phone_text))
        phoneCustomEditTextView.doInitialConfig(null, MSResources.resourceAttribute(requireContext(), R.attr.phone_gray))
        phoneCustomEditTextView.setOnTextChange {
            phoneCustomEditTextView.enableDisableErrorView(phoneCustomEditTextView.text.isEmpty())
        }
        phoneCustomEditTextView.setOnEnterClick {
            messageCustomTextAreaView.requestFieldFocus()
        }

        messageCustomTextAreaView.updatePlaceHolder(MSResources.string(R.string.enter_your_message_text))
        messageCustomTextAreaView.doInitialConfig(null, MSResources.resourceAttribute(requireContext(), R.attr.comment_gray))

        sendMessageButton.setText(MSResources.string(R.string.send_message_text, true))
        sendMessageButton.setOnClickListener {
            sendMessageClicked()
        }
        backButton.setOnClickListener {
            goBack()
        }
        // The back button text depends on where the screen was opened from
        binding.root.post {
            // Posting defers this check until after onCreateView has returned, so goBack never
            // runs while the view is still being created.
            when (viewModel) {
                null -> {
                    goBack()
                    return@post
                }
            }

            // This line is reached only when viewModel was non-null at the check above.
            backButton.setText(MSResources.string(if (viewModel!!.isFromLogin) R.string.back_to_login_text else R.string.back_to_account_text))
        }
        return binding.root
    }

    private fun sendMessageClicked() {
        // Returns without doing anything if the fragment is no longer attached to a context.
        val currentContext = context ?: return
        hideKeyboard()
        // Resets earlier errors so only the failures from this attempt stay visible.
        clearAllErrors()

        val messageRequest = SendMessageRequest(
            email = emailCustomEditTextView.text,
            phoneNo = phoneCustomEditTextView.text,
            firstName = firstNameCustomEditTextView.text,
            lastName = lastNameCustomEditTextView.text,
            message = messageCustomTextAreaView.text
        )

        // Both empty checks run before returning, so when email and phone are both empty, both
        // fields are flagged together and no toast is shown.
        var emptyError = false
        if (messageRequest.email.isEmpty()) {
            emailCustomEditTextView.enableDisableErrorView(true)
            emptyError = true
        }
        if (messageRequest.phoneNo.isEmpty()) {
            phoneCustomEditTextView.enableDisableErrorView(true)
            emptyError = true
        }
        if (emptyError) {
            return
        }
        // Runs only for a non-empty phone. For example, a number one character shorter than
        // kValidPhoneNoLength flags the field and shows a toast.
        if (messageRequest.phoneNo.length != kValidPhoneNoLength) {
            phoneCustomEditTextView.enableDisableErrorView(true)
            currentContext.showToast(MSResources.string(R.string.phone_no_length_invalid_message))
            return
        }

        // The first lambda handles a response, which may still carry an error message. The second
        // receives a failure message string and shows it as a toast.
        UtilityService().sendMessage(
            currentContext,
            messageRequest, { response ->
                val error = response.messageIfError
                when {
                    error != null -> currentContext.showToast(error)
                    else -> {
                        // The response can arrive after the view has been destroyed, and the field
                        // getters need a live binding.
                        if (view != null) {
                            // Clearing without text-change callbacks stops the empty-text
                            // listeners on email and phone from turning their error views back on
                            // right after a successful send.
                            emailCustomEditTextView.updateTextWithNoTextChangeCallback("")
                            phoneCustomEditTextView.updateTextWithNoTextChangeCallback("")
                            firstNameCustomEditTextView.updateTextWithNoTextChangeCallback("")
                            lastNameCustomEditTextView.updateTextWithNoTextChangeCallback("")
                            // The message area has no text-change listener, so a plain update is
                            // enough here.
                            messageCustomTextAreaView.updateText("")
                        }
                        currentContext.showToast(
                            when {
                                // An empty server message falls back to the app's default success
                                // text.
                                response.message.isEmpty() -> MSResources.string(
                                    R.string.send_message_success_message
                                )
                                else -> response.message
                            }
                        )
                    }
                }
            }, { currentContext.showToast(it) })
    }

    /**
     * Only email and phone have error views that this screen toggles, so the name and message
     * fields are never flagged.
     */
    private fun clearAllErrors() {
        emailCustomEditTextView.enableDisableErrorView(false)
        phoneCustomEditTextView.enableDisableErrorView(false)
    }
}
