/*
 * Hosts the change email or phone screen. onCreate only inflates ActivityChangeEmailOrPhoneBinding
 * and sets its root as the content view, with no other logic.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_email_or_phone

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityChangeEmailOrPhoneBinding

class ChangeEmailOrPhoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityChangeEmailOrPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
