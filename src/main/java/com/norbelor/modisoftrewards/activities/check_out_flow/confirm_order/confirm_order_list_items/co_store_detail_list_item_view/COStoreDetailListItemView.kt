/*
 * A confirm-order list row that shows a heading above a COStoreDetailView and passes a Store
 * through to it. It inflates its own layout, adds it as its only child, and sets the heading text
 * size for the device type.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_store_detail_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.databinding.LayoutCoStoreDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.msresources.MSResources

class COStoreDetailListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is inflated with attachToRoot false, so the root only appears once the init
     * block adds it.
     */
    private var binding: LayoutCoStoreDetailListItemViewBinding = LayoutCoStoreDetailListItemViewBinding.inflate(
        LayoutInflater.from(context), this, false)

    private val headingTextView get() = binding.headingTextView
    private val coStoreDetailView get() = binding.coStoreDetailView

    init {
        addView(binding.root)
        ConstraintSet().apply { match(binding.root, this@COStoreDetailListItemView) }

        // The heading is 16 sp on a phone and 20 sp otherwise.
        headingTextView.setTextSize(if (MSResources.isPhone()) 16f else 20f)
    }

    /**
     * A null store is passed on unchanged, and the detail view then blanks all three fields.
     */
    fun updateView(store: Store?) {
        coStoreDetailView.updateViewForStore(store)
    }
}
