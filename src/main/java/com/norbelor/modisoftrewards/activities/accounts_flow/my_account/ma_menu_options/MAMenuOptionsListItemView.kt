/*
 * A row view that holds a vertical RecyclerView of menu options. Init inflates and attaches the
 * layout, then installs a layout manager and an MAMenuOptionsAdapter that starts with an empty
 * list. The adapter's click lambda forwards to onMenuOptionClicked. The outer adapter sets that
 * callback and later calls refreshView with the options.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_account.ma_menu_options

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutMaMenuOptionListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match

class MAMenuOptionsListItemView @JvmOverloads constructor(

    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Read on every tap rather than captured at init, so setting it after construction still takes
     * effect; while it is null, taps are ignored.
     */
    var onMenuOptionClicked: ((MyAccountOptionModel) -> Unit)? = null

    private val binding: LayoutMaMenuOptionListItemViewBinding by lazy {
        LayoutMaMenuOptionListItemViewBinding.inflate(LayoutInflater.from(context),
            this,
            false)
    }
    private val maMenuOptionsRecyclerView: RecyclerView get() = binding.maMenuOptionsRecyclerView

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        maMenuOptionsRecyclerView.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL,
            false)
        maMenuOptionsRecyclerView.adapter = MAMenuOptionsAdapter(listOf()) {
            onMenuOptionClicked?.invoke(it)
        }
    }

    /**
     * Hands the options to the nested adapter; the safe cast makes this do nothing if the adapter
     * has been replaced by another type.
     */
    fun refreshView(models: List<MyAccountOptionModel>) {
        (maMenuOptionsRecyclerView.adapter as? MAMenuOptionsAdapter)?.updateData(models)
    }
}
