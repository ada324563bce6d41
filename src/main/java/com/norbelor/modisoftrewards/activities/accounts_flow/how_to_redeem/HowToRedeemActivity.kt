package com.norbelor.modisoftrewards.activities.accounts_flow.how_to_redeem

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityHowToRedeemBinding

class HowToRedeemActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the inflated root is set as content; the binding is not kept.
        setContentView(ActivityHowToRedeemBinding.inflate(layoutInflater).root)
    }
}
