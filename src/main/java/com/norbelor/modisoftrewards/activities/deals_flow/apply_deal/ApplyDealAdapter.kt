/*
 * Shows a deal's choices as one flat list of header rows, item rows and spacer rows, with headers
 * kept sticky while scrolling. getItemViewType maps each model class to view types 1, 2 and 3, and
 * onCreateViewHolder inflates the matching binding. selectionDetail is keyed by a group index and
 * holds the chosen quantity per item key along with the group's required quantity. Quantity edits
 * from an item row go through handleQtyChange, which changes that map and redraws the list. Clicks
 * on a header's arrow are only passed on to expandCollapseClick; the adapter's own list changes
 * only through updateData.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jay.widget.StickyHeaders
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutApplyDealListItemContentViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutApplyDealListItemHeaderViewBinding
import com.norbelor.modisoftrewards.databinding.LayoutGroupedListItemSpaceViewBinding
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.screenBgColor
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ApplyDealAdapter(var models: List<Any>,
                       var selectionDetail: MutableMap<Int,ApplyDealSelectionDetail>,
                       val expandCollapseClick: ((ApplyDealHeaderModel) -> Unit)
) : RecyclerView.Adapter<ApplyDealAdapter.ApplyDealViewHolder>(), StickyHeaders {
    /**
     * A row is sticky only when its model is an ApplyDealHeaderModel.
     */
    private fun isHeaderItemAtPosition(position: Int): Boolean {
        return models.itemAtIndex(position) is ApplyDealHeaderModel
    }

    class ApplyDealViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(model: Any, selectionDetail: MutableMap<Int,ApplyDealSelectionDetail>) {
            binding.apply {
                (this as? LayoutApplyDealListItemHeaderViewBinding)?.let {
                    (model as? ApplyDealHeaderModel)?.let { m ->
                        val minQtyRequired = selectionDetail[m.index]?.minQtyRequired ?: 0L
                        val isExpand = selectionDetail[m.index]?.isExpand ?: true
                        it.headingTextView.text = m.name
                        it.descTextView.text = String.format(MSResources.string(R.string.select_value_qty_text),"$minQtyRequired")
                        it.expandCollapseImageView.setImageResource(MSResources.resourceAttribute(itemView.context,if (isExpand) R.attr.arrow_down_theme else R.attr.arrow_right_third_theme))
                    }
                }
                (this as? LayoutApplyDealListItemContentViewBinding)?.let {
                    (model as? ApplyDealItemModel)?.let { m ->
                        val quantity = selectionDetail[m.index]?.items?.get(m.item.itemKey) ?: 0L

                        it.itemNameTextView.text = m.item.itemDescription
                        // Both branches set the text style and background, so a recycled row never
                        // keeps the bold look from an earlier selected item.
                        if (quantity > 0) {
                            it.itemNameTextView.setTextAppearance(MSResources.appBoldFontStyle())
                            itemView.setBackgroundColor(MSResources.colorAttribute(itemView.context,R.attr.view_background_fourth_color))
                        } else {
                            it.itemNameTextView.setTextAppearance(MSResources.appRegularFontStyle())
                            itemView.setBackgroundColor(itemView.context.screenBgColor())
                        }
                        it.changeQtyView.currentQty = quantity
                    }
                }
            }
        }
    }

    fun updateData(models: List<Any>) {
        this.models = models
        reloadList()
    }
    /**
     * Rebinds every row, which redraws all styling and quantities from selectionDetail.
     */
    fun reloadList() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyDealViewHolder {
        val binding = when (viewType) {
            1 ->LayoutApplyDealListItemHeaderViewBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            2 ->LayoutApplyDealListItemContentViewBinding.inflate(LayoutInflater.from(parent.context),parent, false)
            else -> LayoutGroupedListItemSpaceViewBinding.inflate(LayoutInflater.from(parent.context),parent, false)
        }
        return ApplyDealViewHolder(binding)
    }

    /**
     * Listeners are set on every bind and capture the model at this position, so a recycled holder
     * acts on its current row.
     */
    override fun onBindViewHolder(holder: ApplyDealViewHolder, position: Int) {
        (holder.binding as? LayoutApplyDealListItemHeaderViewBinding)?.let {
            (models[position] as? ApplyDealHeaderModel)?.let { header ->
                it.expandCollapseImageView.setOnClickListener {
                    expandCollapseClick.invoke(header)
                }
            }
        }
        (holder.binding as? LayoutApplyDealListItemContentViewBinding)?.let {
            (models[position] as? ApplyDealItemModel)?.let { item ->
                it.changeQtyView.onChangeQty = { qty ->
                    handleQtyChange(item,qty,holder)
                }
            }
        }
        holder.bindItems(models[position],selectionDetail)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any model that is neither a header nor an item becomes type 3, which is a spacer row.
        return when (models.itemAtIndex(position)) {
            is ApplyDealHeaderModel -> 1
            is ApplyDealItemModel -> 2
            else ->3
        }
    }
    override fun isStickyHeader(position: Int): Boolean {
        return isHeaderItemAtPosition(position)
    }

    /**
     * A change is kept only if the group total, with this item's old quantity swapped for the new
     * one, stays within minQtyRequired. For example, with a required quantity of 3, a group total
     * of 2 and this item at 1, a new value of 2 gives 2-1+2=3 and is kept, while 3 gives 4 and is
     * refused.
     */
    private fun handleQtyChange(model: ApplyDealItemModel, newQty: Long, holder: ApplyDealViewHolder) {
        // When the group has no selection entry, the change is dropped without any message.
        val applyDealSelectionDetail = selectionDetail[model.index] ?: return
        val minQtyRequired = applyDealSelectionDetail.minQtyRequired
        val currentQty = applyDealSelectionDetail.items[model.item.itemKey] ?: 0L
        if (applyDealSelectionDetail.totalQuantitySelected() - currentQty + newQty <= minQtyRequired) {

            // A new quantity of zero removes the key rather than storing 0.
            if (newQty == 0L) {

                applyDealSelectionDetail.items.remove(model.item.itemKey)
            } else {

                applyDealSelectionDetail.items[model.item.itemKey] = newQty
            }
            reloadList()
        } else {
            // The map is left as it was, and the message shows the group's required quantity.
            holder.itemView.context.showToast(String.format(MSResources.string(R.string.apply_deal_item_extra_qty_not_allowed_message),"$minQtyRequired"))
        }
    }
}
