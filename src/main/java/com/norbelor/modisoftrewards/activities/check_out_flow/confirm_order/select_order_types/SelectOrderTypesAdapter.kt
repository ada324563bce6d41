/*
 * Lists order types in a RecyclerView and marks the one whose typeId equals the current id. Each
 * bind sets a click listener and hands the row's item and the current id to the view holder, which
 * applies all styling. updateOrderTypes swaps both the list and the selected id, then redraws
 * every row. Tapping a row only reports its OrderType through rowCallback.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_order_types

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutSelectOrderTypesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class SelectOrderTypesAdapter(
    var orderTypes: List<OrderType>,
    var currentOrderTypeId:Long,
    val rowCallback: (OrderType) -> Unit
) : RecyclerView.Adapter<SelectOrderTypesAdapter.SelectOrderTypesViewHolder>() {

    /**
     * Both fields are set before notifyDataSetChanged so every row rebinds against the new list
     * and selection together; no diffing is done.
     */
    fun updateOrderTypes(orderTypes:List<OrderType>,currentOrderTypeId:Long){
        this.currentOrderTypeId=currentOrderTypeId
        this.orderTypes=orderTypes
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectOrderTypesViewHolder {
        val binding=LayoutSelectOrderTypesListItemViewBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return SelectOrderTypesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectOrderTypesViewHolder, position: Int) {
        // The listener is replaced on every bind, so a recycled row reports the item at the
        // position it was last bound to.
        holder.itemView.setOnClickListener {
            rowCallback(orderTypes[position])
        }
        holder.bindItems(orderTypes[position],currentOrderTypeId)
    }

    override fun getItemCount(): Int {
        return orderTypes.size
    }

    class SelectOrderTypesViewHolder(
        private val binding: LayoutSelectOrderTypesListItemViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(orderType: OrderType, currentOrderTypeId:Long) {
            binding.orderTypeTextView.text=orderType.typeName
            binding.descriptionTextView.text=orderType.typeDesc
            // With current id 3, only the row whose typeId is 3 turns green and shows the right
            // icon. The else branch resets colors and hides the icon, because recycled views keep
            // earlier styling.
            if (orderType.typeId==currentOrderTypeId){
                binding.orderTypeTextView.setTextColor(MSResources.colorAttribute(itemView.context, R.attr.green_color))
                binding.descriptionTextView.setTextColor(MSResources.colorAttribute(itemView.context, R.attr.green_color))
                binding.rightIconImageView.setGoneState(false)
            }
            else{
                binding.orderTypeTextView.setTextColor(itemView.context.textColor())
                binding.descriptionTextView.setTextColor(itemView.context.textColor())
                binding.rightIconImageView.setGoneState(true)
            }
            // This runs after the selection styling, so a disabled row always gets a red title
            // with the suffix, even when selected. Its description keeps the color set above.
            if (!orderType.isEnabled){
                binding.orderTypeTextView.text = "${orderType.typeName} ${MSResources.string(R.string.not_available_text)}"
                binding.orderTypeTextView.setTextColor(MSResources.colorAttribute(itemView.context, R.attr.red_color))
            }
        }
    }
}
