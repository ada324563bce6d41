/*
 * Screen that inflates the transaction detail layout through view binding and sets its root as the
 * content view; it keeps no other state or logic of its own.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityTransactionDetailBinding

class TransactionDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityTransactionDetailBinding = ActivityTransactionDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
    }
}
