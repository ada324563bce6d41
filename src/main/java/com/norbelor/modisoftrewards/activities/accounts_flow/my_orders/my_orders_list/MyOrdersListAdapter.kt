/*
 * Fills a RecyclerView with one row per order in a nullable MyOrdersResponse and passes row taps
 * to a caller-supplied callback. getItemCount and onBindViewHolder both read the same response
 * field. updateMyOrdersResponse swaps that field and then triggers a full rebind, which keeps the
 * count and the bound rows consistent. Each view holder rounds its logo backdrop once when it is
 * created. bindItems then fills the texts and the logo for each order.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.my_orders_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutMyOrdersListItemViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.MyOrdersResponse
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import com.norbelor.modisoftrewards.module.msresources.MSResources

class MyOrdersListAdapter(var myOrdersResponse: MyOrdersResponse?, val rowCallback: (order: Order)->Unit ) : RecyclerView.Adapter<MyOrdersListAdapter.MyOrdersListViewHolder>() {
    /**
     * Replacing the response without calling reloadList would leave the count and the rows out of
     * step with the data.
     */
    fun updateMyOrdersResponse(myOrdersResponse: MyOrdersResponse?) {
        this.myOrdersResponse = myOrdersResponse
        reloadList()
    }
    fun reloadList() {
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersListViewHolder {
        return MyOrdersListViewHolder(LayoutMyOrdersListItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyOrdersListViewHolder, position: Int) {
        // If the response, its orders or the looked-up item is null, nothing is rebound. The
        // holder keeps its previous content and its previous click listener.
        myOrdersResponse?.orders?.itemAtIndex(position)?.let { order->
            holder.itemView.setOnClickListener {
                rowCallback(order)
            }
            holder.bindItems( order)
        }
    }

    /**
     * Returns 0 when either the response or its orders list is null, so an empty or missing
     * response shows no rows.
     */
    override fun getItemCount() = myOrdersResponse?.orders?.size ?: 0

    class MyOrdersListViewHolder(private val binding: LayoutMyOrdersListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        // Initialization

        init {
            fun addRoundedLogoBackground() {
                // post delays the work until after layout, when height is known. Before layout,
                // height would be 0 and so would the radius. For example, a height of 48 gives a
                // corner radius of 24.0.
                binding.logoBackView.post {
                    binding.logoBackView.addDefaultBorder(
                        bgColor = MSResources.colorAttribute(itemView.context, R.attr.screen_background_generic),
                        cornerRadius = (binding.logoBackView.height/2.0).toFloat(),
                        strokeColor = MSResources.colorAttribute(itemView.context, R.attr.border_theme_color),
                        false
                    )
                }
            }
            addRoundedLogoBackground()
        }

        fun bindItems(order: Order) {
            // Both branches set both visibilities because holders are reused. A row that showed a
            // logo earlier must hide it again when the next order has no URL.
            order.getStoreLogoImageUrl()?.let { storeLogoImageUrl->
                binding.storeLogoNameTextView.setInvisibleState(true)
                binding.storeLogoCustomImageView.setInvisibleState(false)
                binding.storeLogoCustomImageView.loadImageFromServer(storeLogoImageUrl)
            }?: kotlin.run {
                binding.storeLogoNameTextView.setInvisibleState(false)
                binding.storeLogoCustomImageView.setInvisibleState(true)
                // Uses the first character of the store name as a placeholder. An empty name gives
                // an empty text.
                binding.storeLogoNameTextView.text = order.storeName.firstOrNull()?.toString() ?: ""
            }
            binding.orderStatusTextView.text = order.orderStatus
            binding.orderStatusTextView.setTextColor(order.getOrderStatusTypeColor(itemView.context))
            binding.orderNumberTextView.text = order.id.toString()
            binding.storeNameTextView.text = order.storeName
            binding.orderTotalTextView.text = order.netAmountString()
            // A null date becomes an empty string, so a recycled row does not keep a stale date.
            binding.orderDateTextView.text = order.transactionDate?.toString(EnumDateFormat.formate7, false) ?: ""
        }
    }
}
