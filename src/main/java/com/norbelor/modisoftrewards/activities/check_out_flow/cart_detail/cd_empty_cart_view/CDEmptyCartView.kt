/*
 * Empty-cart panel with sign-up, sign-in and continue-shopping buttons, each forwarding taps to a
 * nullable callback set by the host. Init attaches the inflated layout and sets two button labels
 * from MSResources. Both public show methods read AppSession.isUserLogin and apply it to the gone
 * state of the two account buttons.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.cd_empty_cart_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCdEmptyCartViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession

class CDEmptyCartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutCdEmptyCartViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val signUpButton get() = binding.signUpButton
    private val signInButton get() = binding.signInButton
    private val continueShoppingButton get() = binding.continueShoppingButton
    /**
     * All three callbacks are read when tapped, so assigning them after init still takes effect;
     * null means the tap does nothing.
     */
    var onSignUpClick: (() -> Unit)? = null
    var onLoginClick: (() -> Unit)? = null
    var onContinueShoppingClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        val constraintSet = ConstraintSet().apply { match(binding.root, this@CDEmptyCartView) }
        signUpButton.text = MSResources.string(R.string.sign_up_text, true)
        signUpButton.setOnClickListener { onSignUpClick?.invoke()}
        signInButton.setOnClickListener { onLoginClick?.invoke() }
        continueShoppingButton.text = MSResources.string(R.string.continue_shopping_text, true)
        continueShoppingButton.setOnClickListener { onContinueShoppingClick?.invoke() }
        continueShoppingButton.isReverse = true
    }

    /**
     * Both entry points run the same body, so having a store or not changes nothing here.
     */
    fun showCartEmptyWithOutStoreView() = hideShowAccountView()
    fun showCartEmptyWithStoreView() = hideShowAccountView()
    private fun hideShowAccountView() {
        // The flag is read at call time, not cached, so calling again after login or logout
        // refreshes the buttons.
        val isUserLogIn = AppSession.isUserLogin
        // Both buttons take the same flag, so they are always in the same gone state.
        signUpButton.setGoneState(isUserLogIn)
        signInButton.setGoneState(isUserLogIn)
    }
}
