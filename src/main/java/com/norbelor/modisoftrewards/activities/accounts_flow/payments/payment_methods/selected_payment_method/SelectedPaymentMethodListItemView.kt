/*
 * Shows a vertical list of payment-method details and passes row, edit and delete taps to its
 * three callback properties. The constructor inflates the layout and adds a bottom spacing to each
 * item. It then attaches a PaymentMethodsAdapter that starts with an empty list. refreshView later
 * pushes new data into that same adapter.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.selected_payment_method

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.payment_method.PaymentMethodsAdapter
import com.norbelor.modisoftrewards.databinding.LayoutSelectedPaymentMethodListItemViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.SelectedPaymentMethodDetail
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SelectedPaymentMethodListItemView : RelativeLayout {
    /**
     * Property initializers run before the constructor body, so the body can already add and
     * configure these inflated views; attachToRoot is false because the constructor adds the root
     * itself.
     */
    private val binding = LayoutSelectedPaymentMethodListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Can be set after construction: the adapter lambdas read these properties on each tap, so a
     * null property just drops that tap.
     */
    var onRowClick : ((Any) -> Unit)? = null
    var onEditClick : ((Any) -> Unit)? = null
    var onDeleteClick : ((Any) -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0 /* default style */) :
            super(context, attrs, defStyleAttr) {
        addView(binding.root)
        val newConstraintSet = ConstraintSet()
        newConstraintSet.match(binding.root, this)
        selectedPaymentMethodRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        MSResources.isPhone()
        val metrics = 10
        // The 10 dp spacing is converted to pixels here and used only as the bottom side of the
        // Rect below; left, top and right stay zero.
        val recyclerItemMargin = MSResources.dpToPx(metrics.toDouble()).toInt()
        val rect = Rect(0, 0, 0, recyclerItemMargin)
        selectedPaymentMethodRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(rect, RecyclerView.VERTICAL, false))
        // Nothing shows until refreshView supplies data.
        selectedPaymentMethodRecyclerView.adapter  =
            PaymentMethodsAdapter(emptyList(), {rowItem ->
                onRowClick?.invoke(rowItem)
            }, {editRowItem ->
                onEditClick?.invoke(editRowItem)
            },{deleteRowItem ->
                onDeleteClick?.invoke(deleteRowItem)
            })
    }

    /**
     * If the adapter is not a PaymentMethodsAdapter, the safe cast gives null and the call does
     * nothing.
     */
    fun refreshView(models: List<SelectedPaymentMethodDetail>) {
        (selectedPaymentMethodRecyclerView.adapter as? PaymentMethodsAdapter)?.updateData(models)
    }

    private val selectedPaymentMethodRecyclerView: RecyclerView
        get() = binding.selectedPaymentMethodRecyclerView
}
