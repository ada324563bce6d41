/*
 * Shows the login screen by inflating its view-binding layout and setting its root as the content
 * view, on top of the base activity's setup.
 */
package com.norbelor.modisoftrewards.activities.start_flow.login

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityLoginBinding

class LoginActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
