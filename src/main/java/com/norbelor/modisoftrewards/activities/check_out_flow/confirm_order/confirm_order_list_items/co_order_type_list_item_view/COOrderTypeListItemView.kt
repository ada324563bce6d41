/*
 * Wraps a COOrderTypeView as a confirm-order list item. It forwards the inner view's edit tap to
 * this view's own onEditClick, and updateView passes the order type name down for display.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.confirm_order_list_items.co_order_type_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.databinding.LayoutCoOrderTypeListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match

class COOrderTypeListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without attaching. init then adds its root by hand, and since init
     * is the first place it is read, inflation happens during construction.
     */
    private val binding: LayoutCoOrderTypeListItemViewBinding by lazy { LayoutCoOrderTypeListItemViewBinding.inflate(LayoutInflater.from(context), this, false)}
    private val coOrderTypeView: COOrderTypeView get() = binding.coOrderTypeView
    var onEditClick: (() -> Unit)? = null

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        // The lambda reads onEditClick at tap time, so a handler set after construction still
        // fires. If none is set, the tap does nothing.
        coOrderTypeView.onEditClick = {
            onEditClick?.invoke()
        }
    }

    fun updateView(orderTypeName: String?) {
        // A null name is shown as an empty string.
        coOrderTypeView.setOrderType(orderTypeName ?: "")
    }
}
