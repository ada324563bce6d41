/*
 * Inflates the address screen's view binding and sets its root as the content view, adding no
 * other setup or state.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityMyAddressesBinding

class MyAddressesActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityMyAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
