/*
 * Hosts the sign-up screen and hands every back press to the SignUpFragment found in its layout,
 * keeping that fragment reference only until the activity is destroyed.
 */
package com.norbelor.modisoftrewards.activities.start_flow.sign_up

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivitySignUpBinding

class SignUpActivity : BaseActivity() {

    private var signUpFragment: SignUpFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySignUpBinding.inflate(layoutInflater)
        signUpFragment = supportFragmentManager.findFragmentById(binding.fragmentSignUp.id) as? SignUpFragment
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        signUpFragment = null
    }

    /**
     * Super is not called here, so the fragment decides whether to leave, and a back press does
     * nothing if the fragment lookup failed.
     */
    override fun onBackPressed() {
        signUpFragment?.checkAndGoBack()
    }
}
