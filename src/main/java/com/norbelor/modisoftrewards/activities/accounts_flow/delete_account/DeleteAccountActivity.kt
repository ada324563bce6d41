/*
 * Inflates the activity layout through view binding and sets its root as the content view;
 * everything else it does comes from BaseActivity.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.delete_account

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityDeleteAccountBinding

class DeleteAccountActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityDeleteAccountBinding.inflate(layoutInflater).root)
    }
}
