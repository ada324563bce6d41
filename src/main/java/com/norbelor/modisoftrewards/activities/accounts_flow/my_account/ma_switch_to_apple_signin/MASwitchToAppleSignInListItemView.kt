/*
 * Builds a list row that shows a single title for switching to Apple sign-in. The row inflates its
 * layout binding, attaches the binding root to itself and sets the title text. The binding field
 * is declared below the constructor, but Kotlin runs property initializers before a secondary
 * constructor's body. So binding is ready when the body uses it.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_switch_to_apple_signin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutMaSwitchToAppleSigninListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MASwitchToAppleSignInListItemView: LinearLayout {
    //Constructor
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The layout was inflated without attaching it, so the root is added here explicitly.
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        titleTextView.setText(MSResources.string(R.string.switch_to_sign_in_with_apple_text, true))
    }

    // Binding
    private var binding: LayoutMaSwitchToAppleSigninListItemViewBinding =
        LayoutMaSwitchToAppleSigninListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    private val titleTextView get() = binding.titleTextView
}
