/*
 * Lists rewards transactions in a RecyclerView, as either earned rows or redeemed rows depending
 * on isEarnedView. getItemViewType turns that flag into view type 1 or 2, and onCreateViewHolder
 * inflates the matching binding. The holder's bindItems then fills whichever binding it holds by
 * trying both casts. Tapping a row hands its transaction to rowCallback.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.my_rewards

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.norbelor.modisoftrewards.databinding.LayoutRewardsEarnedListItemViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutRewardsRedeemedListItemViewBinding
import com.norbelor.modisoftrewards.extensions.getMyRewardsGradientColors
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.RewardsResponse
import com.norbelor.modisoftrewards.model.RewardsTransactionHistory
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat

class MyRewardsHistoryAdapter(
    var rewardsResponse: RewardsResponse?,
    var isEarnedView: Boolean,
    val rowCallback: (transaction: RewardsTransactionHistory) -> Unit
) : RecyclerView.Adapter<MyRewardsHistoryAdapter.MyRewardsHistoryViewHolder>() {

    /**
     * Both fields are set before notifyDataSetChanged so that the rebind sees the new flag. The
     * flag decides the view type of every row, so switching it needs the full refresh.
     */
    fun updateRewardsResponse(rewardsResponse: RewardsResponse?, isEarnedView: Boolean) {
        this.isEarnedView = isEarnedView
        this.rewardsResponse = rewardsResponse
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRewardsHistoryViewHolder {
        // Any type other than 1 falls through to the redeemed layout.
        if(viewType == 1) {
            return MyRewardsHistoryViewHolder(
                LayoutRewardsEarnedListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        return MyRewardsHistoryViewHolder(
            LayoutRewardsRedeemedListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyRewardsHistoryViewHolder, position: Int) {
        rewardsResponse?.let { response ->
            holder.itemView.setOnClickListener {
                // The click reads rewards at the position captured when this row was bound.
                rowCallback(response.rewards!![position])
            }
            holder.bindItems(response.rewards!![position], position)
        }
    }

    override fun getItemCount() = rewardsResponse?.rewards?.count() ?: 0

    // 1 = earned layout, 2 = redeemed layout
    override fun getItemViewType(position: Int): Int {
        return if(isEarnedView) 1 else 2
    }

    class MyRewardsHistoryViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only one of the two casts succeeds for a given holder, so exactly one block runs. Both
         * blocks set the same four text fields, and only the earned layout also gets a background.
         */
        fun bindItems(transaction: RewardsTransactionHistory, position: Int) {
            (binding as? LayoutRewardsEarnedListItemViewBinding)?.let {
                it.storeNameTextView.text = transaction.storeName
                it.loyaltyNoTextView.text = transaction.loyaltyNo.toString()
                // A null tranDate sets the date text to null.
                it.tranDateTextView.text = transaction.tranDate?.toString(EnumDateFormat.formate7)
                it.amountTextView.text = transaction.amountAmountString()
                // The gradient colours are chosen from the row position passed in from
                // onBindViewHolder and run top to bottom.
                it.backView.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    itemView.context.getMyRewardsGradientColors(position)
                )
            }
            (binding as? LayoutRewardsRedeemedListItemViewBinding)?.let {
                it.storeNameTextView.text = transaction.storeName
                it.loyaltyNoTextView.text = transaction.loyaltyNo.toString()
                it.tranDateTextView.text = transaction.tranDate?.toString(EnumDateFormat.formate7)
                it.amountTextView.text = transaction.amountAmountString()
            }
        }
    }

}
