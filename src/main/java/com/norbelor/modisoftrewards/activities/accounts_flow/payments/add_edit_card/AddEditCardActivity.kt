/*
 * Shows the add/edit card screen by inflating its generated layout binding in onCreate and setting
 * the root as content, with no views wired afterwards.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.add_edit_card

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityAddEditCardBinding

class AddEditCardActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding lives only in this local, so no view reference outlives onCreate.
        val binding = ActivityAddEditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)


    }
}
