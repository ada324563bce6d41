package com.norbelor.modisoftrewards.activities.accounts_flow.contact_us

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityContactUsBinding

/**
 * Only inflates the layout; intent extras, including the one ContactUsFragment reads, are left
 * untouched.
 */
class ContactUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Inflate the view using view binding and give it to setContentView
        val binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
