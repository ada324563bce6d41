/*
 * Hosts the change-password screen: on creation it only inflates the activity's layout binding and
 * sets its root as the content view, adding no logic itself.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.change_password

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityChangePasswordBinding

class ChangePasswordActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityChangePasswordBinding.inflate(layoutInflater).root)
    }
}
