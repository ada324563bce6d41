/*
 * base fragment that owns one social sign-in helper and forwards both the intent-sender launcher's
 * result and onActivityResult into it; subclasses call configureOneTapLogin, which silently does
 * nothing while detached from an activity
 */
package com.norbelor.modisoftrewards.module.social_sign_in_helper

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardBaseFragment

open class SocialSignInFragment : DashboardBaseFragment() {

    val socialSignInHelper = SocialSignInHelper()

    /**
     * registered in a field initializer so it exists before the fragment starts, which the
     * activity result API requires
     */
    val socialSignInIntentSender: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            socialSignInHelper.onGoogleSignInResult(activityResult, this)
        }

    fun configureOneTapLogin() {
        socialSignInHelper.configureGoogleOneTapLogin(activity ?: return)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        socialSignInHelper.onActivityResult(requestCode, resultCode, data)
    }
}
