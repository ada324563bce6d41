/*
 * Shows the profile screen by inflating the generated binding for its layout and setting that root
 * as the content view, with no data or listeners of its own.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_profile

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityMyProfileBinding

class MyProfileActivity : BaseActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		val binding = ActivityMyProfileBinding.inflate(layoutInflater)
		setContentView(binding.root)
	}
}
