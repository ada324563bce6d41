/*
 * Shows a list of payment models, typed only as Any, as PaymentMethodsListItemView rows. Row, edit
 * and delete taps go to the three constructor callbacks along with the model at that row's
 * position. updateData swaps in a new list and redraws every row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.payment_method

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class PaymentMethodsAdapter(
    var models: List<Any>,
    val onRowClick: (Any) -> Unit,
    val onEditClick: (Any) -> Unit,
    val onDeleteClick: (Any) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    /**
     * Stores the given list and calls notifyDataSetChanged, which rebinds all rows because no diff
     * is computed.
     */
    fun updateData(models: List<Any>) {
        this.models = models
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(model: Any) {
            // If the item view is not a PaymentMethodsListItemView, the as? cast gives null and
            // binding does nothing.
            val cardView = itemView as? PaymentMethodsListItemView
            cardView?.updateView(model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout =
            PaymentMethodsListItemView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // All three listeners are set again on every bind, because a reused view would otherwise
        // keep lambdas that capture an earlier position.
        holder.itemView.setOnClickListener {
            onRowClick(models[position])
        }
        (holder.itemView as? PaymentMethodsListItemView)?.onEditClick = {
            onEditClick(models[position])
        }
        (holder.itemView as? PaymentMethodsListItemView)?.onDeleteClick = {
            onDeleteClick(models[position])
        }
        holder.bindItems(models[position])
    }

    override fun getItemCount(): Int = models.size
}
