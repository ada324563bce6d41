/*
 * A row view that contains a vertical RecyclerView of AddPaymentMethod items. Its init inflates
 * the binding into itself and sets up the layout manager, bottom spacing and a
 * PaymentMethodsAdapter that starts empty. refreshView later pushes items into that adapter. Row
 * taps in the nested list go out through onRowClick, while edit and delete taps do nothing.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.add_payment_method

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.payment_method.PaymentMethodsAdapter
import com.norbelor.modisoftrewards.databinding.LayoutAddPaymentMethodListItemViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.AddPaymentMethod
import com.norbelor.modisoftrewards.module.msresources.MSResources

class AddPaymentMethodListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Read at tap time, so a value assigned after construction, as the outer adapter does in bind,
     * still takes effect.
     */
    var onRowClick: ((item: Any) -> Unit)? = null

    private var binding: LayoutAddPaymentMethodListItemViewBinding

    init {
        binding = LayoutAddPaymentMethodListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        addPaymentMethodRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Both branches give 10 dp, so every device gets the same gap. It is converted to pixels
        // before use as the bottom inset under each item.
        val px = if (MSResources.isPhone()) 10.0 else 10.0
        val margins = MSResources.dpToPx(px).toInt()
        addPaymentMethodRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(Rect(0, 0, 0, margins), RecyclerView.VERTICAL, false)
        )

        // The nested adapter starts with an empty list, and items only appear once refreshView
        // supplies them.
        addPaymentMethodRecyclerView.adapter = PaymentMethodsAdapter(listOf(),
            onRowClick = {
                onRowClick?.invoke(it)
            },
            onEditClick = {
                // no implementation
            },
            onDeleteClick = {
                // no implementation
            },
        )
    }

    /**
     * This is a computed getter with no backing field, so init can use it even though it is
     * declared after the init block.
     */
    private val addPaymentMethodRecyclerView
        get() = binding.addPaymentMethodRecyclerView

    /**
     * The safe cast makes this a no-op if the nested adapter is ever something other than a
     * PaymentMethodsAdapter.
     */
    fun refreshView(models: List<AddPaymentMethod>) {
        (addPaymentMethodRecyclerView.adapter as? PaymentMethodsAdapter)?.updateData(models)
    }

}
