/*
 * A horizontal-style list adapter that shows order types as rows and highlights the one whose
 * typeId equals selectedOrderTypeId. The owner replaces the list or the selected id through the
 * two update methods, and each call rebinds every row. A tap only hands the row's OrderType to
 * rowCallback and leaves the selection alone, so the highlight moves only when the owner calls
 * updateSelectedOrderTypeId.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.order_types_list_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutOrderTypesListListItemViewBinding
import com.norbelor.modisoftrewards.extensions.themePrimaryColor
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.transparentColor
import com.norbelor.modisoftrewards.model.OrderType

class OrderTypesListAdapter(
    var orderTypes: List<OrderType>,
    var selectedOrderTypeId: Long,
    val rowCallback: (OrderType) -> Unit
) : RecyclerView.Adapter<OrderTypesListAdapter.OrderTypesListViewHolder>() {


    /**
     * Only the stored id changes here; the highlight follows when the rebind in reloadList runs
     * bindItems again.
     */
    fun updateSelectedOrderTypeId(selectedOrderTypeId: Long){
        this.selectedOrderTypeId = selectedOrderTypeId
        reloadList()
    }

    fun updateOrderTypes(orderTypes: List<OrderType>){
        this.orderTypes = orderTypes
        reloadList()
    }

    /**
     * A selection change affects two rows (the old one and the new one), and a list swap may
     * change the count, so the whole data set is rebound rather than single items.
     */
    private fun reloadList() {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTypesListViewHolder {
        val binding = LayoutOrderTypesListListItemViewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )

        return OrderTypesListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderTypesListViewHolder, position: Int) {
        // The listener is set again on every bind because holders are recycled across positions.
        // The position captured here stays correct as long as the list is only replaced through
        // updateOrderTypes, which rebinds everything.
        holder.itemView.setOnClickListener {
            rowCallback(orderTypes[position])
        }
        holder.bindItems(orderTypes[position],selectedOrderTypeId)
    }

    override fun getItemCount(): Int {
        return orderTypes.size
    }

    class OrderTypesListViewHolder(private val binding: LayoutOrderTypesListListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(orderType: OrderType, selectedOrderTypeId: Long) {

            binding.orderTypeNameTextView.text = orderType.typeName

            // Both branches set the text color and the card color, so a recycled holder never
            // keeps a highlight from its previous row. For example, with selectedOrderTypeId 3,
            // the row with typeId 3 gets a primary background with primary text color, and every
            // other row gets a transparent card with primary-colored text.
            if (orderType.typeId == selectedOrderTypeId) {
                binding.orderTypeNameTextView
                    .setTextColor(itemView.context.themePrimaryTextColor())
                binding.backView.setCardBackgroundColor(itemView.context
                    .themePrimaryColor())
            } else {
                binding.orderTypeNameTextView
                    .setTextColor(itemView.context.themePrimaryColor())
                binding.backView.setCardBackgroundColor(itemView.context
                    .transparentColor())
            }
        }
    }
}
