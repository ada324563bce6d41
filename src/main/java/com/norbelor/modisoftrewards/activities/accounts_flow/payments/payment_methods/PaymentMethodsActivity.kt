/*
 * Shows the payment methods screen by inflating its generated layout binding and making the root
 * view the activity's content.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods

import android.os.Bundle
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityPaymentMethodsBinding

class PaymentMethodsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation uses the activity's own layoutInflater, and the local binding is dropped once
        // onCreate returns.
        val binding = ActivityPaymentMethodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
