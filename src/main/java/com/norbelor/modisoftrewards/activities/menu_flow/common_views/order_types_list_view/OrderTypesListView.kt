/*
 * A LinearLayout that hosts a horizontally scrolling RecyclerView of order types, with padding and
 * item spacing that depend on whether MSResources reports a phone. Callers push data with
 * refreshView and move the highlight with setSelectedOrderTypeId. Taps are forwarded to
 * onOrderTypeSelected. The view never changes the selection on a tap, so the listener's owner must
 * call setSelectedOrderTypeId to update the highlight.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.order_types_list_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutOrderTypesListViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class OrderTypesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    var onOrderTypeSelected: ((OrderType) -> Unit)? = null
    /**
     * The layout is inflated without attaching to this view, and init then adds it explicitly with
     * addView.
     */
    private var binding: LayoutOrderTypesListViewBinding =
        LayoutOrderTypesListViewBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        ConstraintSet().apply {
            match(binding.root, this@OrderTypesListView)
        }

        // This padding is passed as a raw 10 or 20, while the item gap below is converted through
        // dpToPx.
        val horizontalPadding = if (MSResources.isPhone()) 10 else 20
        getOrderTypesListRecyclerView().updatePadding(
            horizontalPadding,
            null,
            horizontalPadding,
            null,
            true
        )

        getOrderTypesListRecyclerView().layoutManager = LinearLayoutManager(
            context,
            HORIZONTAL,
            false
        )

        // Each item gets right-side spacing only: 5 dp on phones and 10 dp otherwise. The value is
        // converted to pixels and truncated by toInt, so 5 dp at a density of 2.75 becomes 13 px.
        val orderTypesListDecoration = RecyclerMarginItemDecoration(
            Rect(
                0,
                0,
                MSResources.dpToPx(
                    if (MSResources.isPhone())
                        5.0
                    else
                        10.0
                ).toInt(),
                0
            ),
            1,
            true
        )

        getOrderTypesListRecyclerView().addItemDecoration(orderTypesListDecoration)
        // The adapter starts empty with selected id 0L. No row is highlighted until
        // setSelectedOrderTypeId is called, unless a type has id 0. The callback reads
        // onOrderTypeSelected at click time, so the listener may be assigned after construction.
        getOrderTypesListRecyclerView().adapter = OrderTypesListAdapter(listOf(), 0L) {
            onOrderTypeSelected?.invoke(it)
        }
    }

    private fun getOrderTypesListRecyclerView(): RecyclerView = binding.orderTypesListRecyclerView

    /**
     * The as? cast in getAdapter yields null when the adapter is not an OrderTypesListAdapter, and
     * in that case this call and refreshView do nothing.
     */
    fun setSelectedOrderTypeId(orderTypeId: Long) {
        getAdapter()?.updateSelectedOrderTypeId(orderTypeId)
    }

    fun refreshView(orderTypes: List<OrderType>) {
        getAdapter()?.updateOrderTypes(orderTypes)
    }

    /**
     * This returns null only when the adapter has another type; otherwise it returns 0L until a
     * selection has been set.
     */
    fun selectedOrderTypeId(): Long? = getAdapter()?.selectedOrderTypeId

    private fun getAdapter() = getOrderTypesListRecyclerView().adapter as? OrderTypesListAdapter

}
