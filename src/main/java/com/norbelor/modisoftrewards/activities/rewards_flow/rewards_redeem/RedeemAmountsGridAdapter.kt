/*
 * Supplies a grid with one square cell per redeem amount, showing that amount's text and passing
 * the amount to the onAmountClick callback when the text is tapped. A reused cell keeps the size
 * it got when first inflated and only gets new text and a new listener.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.model.RedeemAmount
import com.norbelor.modisoftrewards.module.msresources.MSResources

class RedeemAmountsGridAdapter(
    var redeemAmounts: List<RedeemAmount>,
    val onAmountClick: (RedeemAmount) -> Unit
) : BaseAdapter() {

    override fun getCount(): Int = redeemAmounts.size

    /**
     * Every position returns null here, so callers get an amount only through the click callback.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view = convertView
        // The size is set only when a cell is first inflated.
        if (view == null) {
            // Square cell, smaller on phones
            val cellSize = MSResources.dpToPx(if (MSResources.isPhone()) 53.0 else 90.0)
            view = LayoutInflater.from(parent.context).inflate(R.layout.layout_redeem_amount_list_item_view, parent, false)
                .apply {
                    layoutParams = ViewGroup.LayoutParams(cellSize.toInt(), cellSize.toInt())
                }
        }
        view ?: return null

        val amount = redeemAmounts[position]
        val redeemAmountTextView = view.findViewById<TextView>(R.id.redeem_amount_text_view)

        redeemAmountTextView?.apply {
            text = amount.amountString()
            // The listener is replaced on each bind, so a reused cell reports the amount at its
            // current position.
            setOnClickListener { onAmountClick(amount) }
        }

        return view
    }
}
