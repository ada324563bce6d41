/*
 * Shows order types as rows with one selected by type id, restyles the selected row and reports
 * taps through rowCallback. The selection lives in selectedOrderTypeId, which updateOrderTypes or
 * a row tap changes. Each change calls notifyDataSetChanged, so every row rebinds against the new
 * id. Rows only compare ids, so an id that matches no item leaves all rows unselected.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.stores.order_types_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutOrderTypesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.themePrimaryTextColor
import com.norbelor.modisoftrewards.extensions.themeSecondaryColor
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources

class OrderTypesAdapter(
    var orderTypes: List<OrderType>,
    var selectedOrderTypeId: Long,
    val rowCallback: (OrderType) -> Unit
) :
    RecyclerView.Adapter<OrderTypesAdapter.OrderTypesViewHolder>() {

    class OrderTypesViewHolder(private val binding: LayoutOrderTypesListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A row is selected when its typeId equals the passed id. That row gets the bold style,
         * the primary text color and the bottom border's gone state set to false; every other row
         * gets the regular style and the secondary color.
         */
        fun bindItems(orderType: OrderType, selectedOrderTypeId: Long) {
            binding.orderTypeNameTextView.text = orderType.typeName
            binding.orderTypeNameTextView.setTextAppearance(
                if (orderType.typeId != selectedOrderTypeId)
                    MSResources.appRegularFontStyle()
                else MSResources.appBoldFontStyle()
            )
            binding.orderTypeNameTextView.setTextColor(
                if (orderType.typeId != selectedOrderTypeId) {
                    itemView.context.themeSecondaryColor()
                } else {
                    itemView.context.themePrimaryTextColor()
                }
            )

            // The icon's gone state depends only on whether this type is Delivery, never on the
            // selection.
            binding.orderTypeIconImageView.setGoneState(orderType.typeId != EnumOrderTypeId.Delivery.value)
            binding.bottomBorderView.setGoneState(orderType.typeId != selectedOrderTypeId)
        }

    }

    fun updateOrderTypes(orderTypes: List<OrderType>, selectedOrderTypeId: Long) {
        this.selectedOrderTypeId = selectedOrderTypeId
        this.orderTypes = orderTypes
        reloadList()
    }

    private fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderTypesViewHolder {
        return OrderTypesViewHolder(
            LayoutOrderTypesListItemViewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: OrderTypesViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The id is stored before rowCallback runs, so a callback that reads
            // selectedOrderTypeId (as OrderTypesView.selectedOrderType does) already sees the
            // tapped type.
            selectedOrderTypeId = orderTypes[position].typeId
            rowCallback(orderTypes[position])
            // Rebinds all rows so the previous selection loses its bold style and border.
            reloadList()
        }

        holder.bindItems(orderTypes[position], selectedOrderTypeId)
    }

    override fun getItemCount(): Int {
        return orderTypes.size
    }
}
