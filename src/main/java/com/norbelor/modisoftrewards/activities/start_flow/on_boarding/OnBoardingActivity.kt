/*
 * Shows the onboarding screen by inflating its view-binding layout and using the root as content;
 * no other setup is done beyond the base activity.
 */
package com.norbelor.modisoftrewards.activities.start_flow.on_boarding

import android.os.Bundle

import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityOnBoardingBinding

class OnBoardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
