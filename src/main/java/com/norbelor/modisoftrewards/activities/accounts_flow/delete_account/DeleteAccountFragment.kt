/*
 * Builds a verification-code screen from a model that the host activity passes as a JSON string in
 * its intent extras. The nav bar gets a blank title and a back action, and a successful code check
 * sends an app-local broadcast through sendDeleteAccountNotification. The model reaches the code
 * view only when checkForReLogin returns false. If the extra is absent or is not a String, the
 * fragment goes back instead.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.delete_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.start_flow.validate_verification_code_view.ValidateVerificationCodeView
import com.norbelor.modisoftrewards.databinding.FragmentDeleteAccountBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.sendDeleteAccountNotification
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared

class DeleteAccountFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the view getters below read through it, so they must not be used
     * before that assignment.
     */
    private var binding by autoCleared<FragmentDeleteAccountBinding>()
    
    /**
     * Stays null when the extra is missing or is not a String, and the check at the end of
     * onCreateView relies on that.
     */
    private var viewModel: DeleteAccountSendCodeModel? = null

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val validateVerificationCodeView: ValidateVerificationCodeView
        get() = binding.validateVerificationCodeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)

        // The model is passed as a JSON string in the activity's intent extras
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.let { modelString ->
            modelString.jsonStringToObject(DeleteAccountSendCodeModel::class.java)
        }

        customNavBarView.apply {

            // A blank title is set on purpose here, unlike the redeem screen, which sets a
            // resource title.
            updateTitle("")
            clearBackground()
            setThemeBasedBackButtonImage()

            onBackClick = {
                goBack()
            }
        }

        // This callback and the back action are wired before the model check, so they exist even
        // on the path that goes back. When the fragment has no context the callback does nothing;
        // otherwise the notification stays inside the app process.
        validateVerificationCodeView.onCodeVerify = {
            context?.let{
                val localBroadcastManager = LocalBroadcastManager.getInstance(it)
                localBroadcastManager.sendDeleteAccountNotification()
            }
        }

        // When checkForReLogin returns true, neither branch runs, so no model is set and goBack is
        // not called here.
        if (!checkForReLogin()) {
            viewModel?.let {
                validateVerificationCodeView.model = it
            } ?: run {
                goBack()
            }
        }
        return binding.root
    }
}
