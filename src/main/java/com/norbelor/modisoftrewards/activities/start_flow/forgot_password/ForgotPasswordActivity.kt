/*
 * Hosts the forgot-password fragment that is declared in the layout and passes every back press to
 * it. A reference to the fragment is kept from creation until destruction.
 */
package com.norbelor.modisoftrewards.activities.start_flow.forgot_password

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityForgotPasswordBinding

class ForgotPasswordActivity : BaseActivity() {
    private var forgotPasswordFragment : ForgotPasswordFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        // The safe cast leaves the reference null if no fragment with that id exists or if it has
        // another type.
        forgotPasswordFragment = supportFragmentManager.findFragmentById(binding.fragmentForgotPassword.id) as? ForgotPasswordFragment
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        forgotPasswordFragment = null
    }

    override fun onBackPressed() {
        // The back press never reaches super, so only the fragment's checkAndGoBack can leave the
        // screen. If the reference is null, the back press is ignored.
        forgotPasswordFragment?.checkAndGoBack()
    }
}
