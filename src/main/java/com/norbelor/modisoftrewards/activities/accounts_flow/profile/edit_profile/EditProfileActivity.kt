/*
 * Hosts the edit-profile fragment declared in the layout, keeps a reference to it found by id, and
 * sends back presses to it.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.edit_profile

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityEditProfileBinding

class EditProfileActivity : BaseActivity() {
    private var mainFragment: EditProfileFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityEditProfileBinding.inflate(layoutInflater)
        // The as? cast yields null if no fragment is found or it is another type, and then back
        // presses do nothing.
        mainFragment =
            supportFragmentManager.findFragmentById(binding.fragmentEditProfile.id) as? EditProfileFragment
        val view = binding.root
        setContentView(view)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainFragment = null
    }

    /**
     * Super is not called, so the default back behaviour never runs here and leaving the screen
     * depends on goBack.
     */
    override fun onBackPressed() {
        mainFragment?.goBack()
    }
}
