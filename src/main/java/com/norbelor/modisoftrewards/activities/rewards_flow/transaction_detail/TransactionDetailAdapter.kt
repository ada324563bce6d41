/*
 * Feeds a RecyclerView a mixed list of rows: GroceryItems entries become item rows and every other
 * entry becomes a summary row. getItemViewType picks the type for each position, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then hands the model to the
 * holder, which casts both the binding and the model before filling the text views. The list is
 * fixed when the adapter is built and the adapter never changes it.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutTransactionDetailGroceryListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutTransactionDetailSummaryViewBinding
import com.norbelor.modisoftrewards.model.GroceryItems

class TransactionDetailAdapter(val models: List<Any>) : RecyclerView.Adapter<TransactionDetailAdapter.TransactionDetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionDetailViewHolder {
        // Any type other than 1 falls to the summary layout, so type 2 and any unexpected value
        // share this branch.
        return if (viewType == 1) {
            val binding = LayoutTransactionDetailGroceryListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TransactionDetailViewHolder(binding)
        } else {
            val binding = LayoutTransactionDetailSummaryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            TransactionDetailViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: TransactionDetailViewHolder, position: Int) {
        holder.bindItems(models[position])
    }

    override fun getItemCount(): Int {
        return models.count()
    }

    override fun getItemViewType(position: Int): Int {
        if (models[position] is GroceryItems) {
            return 1
        }
        return 2
    }

    /**
     * Holds the binding as the general ViewBinding type, and bindItems narrows it with safe casts;
     * a model paired with the wrong layout leaves the row unfilled rather than throwing.
     */
    class TransactionDetailViewHolder(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(model: Any) {
            if (model is GroceryItems) {
                (binding as? LayoutTransactionDetailGroceryListItemViewBinding)?.apply {
                    qtyValueTextView.text = model.qty.toInt().toString()
                    descValueTextView.text = model.desc
                    amountValueTextView.text = model.amountAmountString()
                }
            } else if (model is TransactionDetailSummaryModel) {
                (binding as? LayoutTransactionDetailSummaryViewBinding)?.apply {
                    taxValueTextView.text = model.taxAmountString()
                    subTotalValueTextView.text = model.subTotalAmountString()
                    earnedValueTextView.text = model.earnedAmountString()
                    redeemedValueTextView.text = model.redeemedAmountString()
                    totalValueTextView.text = model.totalAmountString()
                }
            }
        }
    }
}
