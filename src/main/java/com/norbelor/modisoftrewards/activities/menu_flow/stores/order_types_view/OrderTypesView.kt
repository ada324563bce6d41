/*
 * Wraps a horizontal RecyclerView of order types backed by OrderTypesAdapter and passes row taps
 * on to onOrderTypeSelected. refreshView loads a new list and selects its first entry.
 * selectedOrderType then maps the adapter's selected id back to an item.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores.order_types_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelor.modisoftrewards.databinding.LayoutOrderTypesViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.OrderType

class OrderTypesView : LinearLayout {

    private lateinit var binding: LayoutOrderTypesViewBinding

    private val orderTypesRecyclerView get() = binding.orderTypesRecyclerView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The binding is inflated with attachToParent set to false and then added explicitly, so
        // its root becomes a child of this layout.
        binding = LayoutOrderTypesViewBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)

        ConstraintSet().match(binding.root, this)

        orderTypesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The lambda reads onOrderTypeSelected when a tap happens, so a listener set after
        // construction still receives taps. Until refreshView runs, the list is empty and the
        // selected id is 0.
        orderTypesRecyclerView.adapter = OrderTypesAdapter(emptyList(), 0) {
            onOrderTypeSelected?.invoke(it)
        }
    }

    private val adapter get() = orderTypesRecyclerView.adapter as? OrderTypesAdapter

    /**
     * The first order type becomes selected and is reported through onOrderTypeSelected. An empty
     * list sets id 0 and fires no callback.
     */
    fun refreshView(orderTypes: List<OrderType>) {
        val adapter = adapter ?: return
        adapter.updateOrderTypes(orderTypes, orderTypes.firstOrNull()?.typeId ?: 0)

        orderTypes.firstOrNull()?.let {
            onOrderTypeSelected?.invoke(it)
        }
    }

    var onOrderTypeSelected: ((OrderType) -> Unit)? = null

    /**
     * Returns the first item whose typeId equals the adapter's selected id, or null when none
     * matches, such as an empty list with id 0.
     */
    val selectedOrderType: OrderType? get() {
        return adapter?.let { adapter ->
            adapter.orderTypes.firstOrNull { adapter.selectedOrderTypeId == it.typeId }
        }
    }
}
