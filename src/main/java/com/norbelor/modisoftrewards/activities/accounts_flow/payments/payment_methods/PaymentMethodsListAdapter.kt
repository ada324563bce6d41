/*
 * Backs a list in which each row holds its own nested list of payment methods. getItemViewType
 * picks the row kind from the model's class. onCreateViewHolder builds the matching custom view.
 * onBindViewHolder wires the adapter's callbacks into that view, then bindItems hands the model's
 * inner list to the view's refreshView. Any model that is not an AddPaymentMethodListModel gets
 * the selected-method row.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.add_payment_method.AddPaymentMethodListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.add_payment_method.AddPaymentMethodListModel
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.selected_payment_method.SelectedPaymentMethodListItemView
import com.norbelor.modisoftrewards.activities.accounts_flow.payments.payment_methods.selected_payment_method.SelectedPaymentMethodListModel

/**
 * models is a public var, but the adapter only redraws when the list goes through updateData.
 */
class PaymentMethodsListAdapter(
    var models: List<Any>,
    val onRowClick: (item: Any) -> Unit,
    val onEditClick: (item: Any) -> Unit,
    val onDeleteClick: (item: Any) -> Unit,
) :
    RecyclerView.Adapter<PaymentMethodsListAdapter.PaymentMethodsListViewHolder>() {

    /**
     * Swaps in the new list and redraws every row at once, with no diffing or per-item animation.
     */
    fun updateData(models: List<Any>) {
        this.models = models
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = models.size

    /**
     * For example, [AddPaymentMethodListModel, SelectedPaymentMethodListModel, anything else]
     * gives types [1, 2, 2]. bindItems then only refreshes rows whose model matches their view.
     */
    override fun getItemViewType(position: Int): Int {
        return if (models[position] is AddPaymentMethodListModel)
            1
        else
            2
    }

    /**
     * Both row kinds are built in code, sized to the parent's full width and to their own
     * content's height.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsListViewHolder {
        return if (viewType == 1) {
            val view = AddPaymentMethodListItemView(parent.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            PaymentMethodsListViewHolder(view)
        } else {
            val view = SelectedPaymentMethodListItemView(parent.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            PaymentMethodsListViewHolder(view)
        }
    }

    /**
     * The add row only exposes a row click, so edit and delete are set only on the selected row.
     * Each view forwards to the adapter's lambdas.
     */
    override fun onBindViewHolder(holder: PaymentMethodsListViewHolder, position: Int) {
        (holder.itemView as? AddPaymentMethodListItemView)?.onRowClick = {
            onRowClick(it)
        }

        (holder.itemView as? SelectedPaymentMethodListItemView)?.onRowClick = {
            onRowClick(it)
        }

        (holder.itemView as? SelectedPaymentMethodListItemView)?.onEditClick = {
            onEditClick(it)
        }

        (holder.itemView as? SelectedPaymentMethodListItemView)?.onDeleteClick = {
            onDeleteClick(it)
        }

        // Called after the callbacks are in place, so taps on a freshly bound row already reach
        // the adapter.
        holder.bindItems(models[position])
    }

    class PaymentMethodsListViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Both the view and the model are cast, so a model of the wrong class for its view leaves
         * the row unchanged.
         */
        fun bindItems(model: Any) {
            (itemView as? SelectedPaymentMethodListItemView)?.apply {
                (model as? SelectedPaymentMethodListModel)?.let {
                    refreshView(it.models)
                }
            }

            (itemView as? AddPaymentMethodListItemView)?.apply {
                (model as? AddPaymentMethodListModel)?.let {
                    refreshView(it.models)
                }
            }
        }
    }
}
