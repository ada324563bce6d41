/*
 * Shows the delete account row: at construction it inflates its layout, adds it as its only child
 * and sets the heading from a string resource.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_delete_account

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutMaDeleteAccountListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MADeleteAccountListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent false, so init has to add the root itself; the first access
     * happens in init.
     */
    private val binding: LayoutMaDeleteAccountListItemViewBinding by lazy {
        LayoutMaDeleteAccountListItemViewBinding.inflate(LayoutInflater.from(context),
            this,
            false)
    }
    /**
     * Reads through the binding on each access instead of holding its own reference.
     */
    private val deleteAccountHeadingTextView: TextView get() = binding.deleteAccountHeadingTextView

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        deleteAccountHeadingTextView.text = MSResources.string(R.string.delete_account_text, true)
    }

}
