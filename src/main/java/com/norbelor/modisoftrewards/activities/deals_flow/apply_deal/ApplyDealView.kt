/*
 * Shows a deal in a bottom sheet, lets the user choose quantities in each item group, and sends
 * the chosen items to the cart. Construction wires up the buttons and the adapter, then posts
 * loadData so that it runs after showApplyDealView has set viewModel. loadData fetches the groups,
 * keeps them in response, and gives the adapter a flat row list plus one ApplyDealSelectionDetail
 * per group index. Header taps rebuild the rows from response and those details. The apply button
 * checks each group's minimum before calling CartUtility.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.apply_deal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutApplyDealViewBinding
import com.norbelor.modisoftrewards.extensions.combine
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.ApplyDealItem
import com.norbelor.modisoftrewards.model.ApplyDealRequest
import com.norbelor.modisoftrewards.model.DealItemsDetail
import com.norbelor.modisoftrewards.module.cart_utility.CartUtility
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.ProductService

class ApplyDealView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) , CustomBottomSheetInterface {

    /**
     * Inflated with attachToParent false, so init adds the root by hand.
     */
    private val binding : LayoutApplyDealViewBinding = LayoutApplyDealViewBinding.inflate(LayoutInflater.from(context), this, false)

    var viewModel : ApplyDealViewModel? = null
    /**
     * Holds the last fetched groups. Their list indexes are the group indexes used as keys in the
     * adapter's selection map and in the header and item models.
     */
    var response : List<DealItemsDetail> = listOf()
    /**
     * Set by showApplyDealView to dismiss the dialog; it is called from both the close button and
     * the sheet's back press.
     */
    var onCloseClick : (()->Unit)? = null
    var onApplyDealClick : (()->Unit)? = null

    private val closeButton get() = binding.closeButton
    private val dealCustomImageView get() = binding.dealCustomImageView
    private val dealDescTextView get() = binding.dealDescTextView
    private val expiryTextView get() = binding.expiryTextView
    private val itemsGroupRecyclerView get() = binding.itemsGroupRecyclerView
    private val applyDealButton get() = binding.applyDealButton

    init {
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }
        itemsGroupRecyclerView.layoutManager = StickyHeadersLinearLayoutManager(context)
        // Starts with no rows and an empty selection map; loadData fills both once the deal items
        // arrive.
        itemsGroupRecyclerView.adapter = ApplyDealAdapter(listOf(), mutableMapOf()) {
            expandCollapseClick(it)
        }
        applyDealButton.setText(MSResources.string(R.string.apply_deal_text, true))
        applyDealButton.setOnClickListener {
            applyDealClick()
        }
        // Deferred because viewModel is still null during init: showApplyDealView assigns it
        // inside apply, after the constructor has returned.
        binding.root.post {
            loadData()
        }
    }

    companion object {
        fun showApplyDealView(context: Context, viewModel: ApplyDealViewModel, onApplyDealClick : () -> Unit) {
            // Declared before the view so the close and apply lambdas can capture it; they only
            // run after createAndShowWithAnimation has assigned it.
            var dialog : CustomBottomSheetDialog? = null
            ApplyDealView(context).apply {
                this.viewModel = viewModel
                this.onCloseClick = {
                    dialog?.dismiss()
                }
                this.onApplyDealClick = {
                    dialog?.dismiss()
                    onApplyDealClick()
                }
                dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, this)
            }
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    private fun loadData() {
        // Without a viewModel nothing is shown or fetched.
        val viewModel = viewModel ?: return
        dealCustomImageView.loadImageFromServer(viewModel.deal.dealImageUrlIfValid)
        dealDescTextView.text = viewModel.deal.dealDescription
        expiryTextView.text = viewModel.deal.expiryDateFormattedString

        // On success a null list is treated as empty, which also hides the apply button.
        ProductService().getDealItems(context, viewModel.tokenModel, viewModel.deal.boProgramReferId,
            viewModel.deal.dealTypeId, success = { dealItems ->
                val response = dealItems ?: listOf()
                this.response = response
                applyDealButton.setGoneState(response.isEmpty())
                val selectionDetailMap = mutableMapOf<Int, ApplyDealSelectionDetail>()
                val modelList: MutableList<Any> = mutableListOf()
                for ((index, dealItemsDetail) in response.withIndex()) {
                    // Each group starts expanded, with its own minimum and no chosen quantities.
                    selectionDetailMap[index] =
                        ApplyDealSelectionDetail(true, dealItemsDetail.quantity, mutableMapOf())
                    modelList.add(ApplyDealHeaderModel(index, dealItemsDetail.groupName))
                    // Example: groups of 2 and 3 items give the rows header 0, item, item, "",
                    // header 1, item, item, item.
                    modelList.addAll(dealItemsDetail.items.map { ApplyDealItemModel(index, it) })
                    // empty entry separates consecutive groups
                    if (response.lastOrNull() != dealItemsDetail) modelList.add("")
                }

                adapter?.selectionDetail = selectionDetailMap
                adapter?.updateData(modelList)
            }, failure = { errorMessageReadable ->
                context.showToast(errorMessageReadable ?: "")
            }
        )
    }

    /**
     * Flips one group's expand flag, then rebuilds every row from response. The same selection
     * detail objects stay in the adapter, so chosen quantities survive a collapse.
     */
    private fun expandCollapseClick(applyDealHeaderModel : ApplyDealHeaderModel) {
        val adapter = adapter ?: return
        val selectionDetail = adapter.selectionDetail[applyDealHeaderModel.index]
        selectionDetail?.isExpand = !(selectionDetail!!.isExpand)

        val modelList: MutableList<Any> = mutableListOf()
        for ((index, dealItemsDetail) in response.withIndex()) {
            modelList.add(ApplyDealHeaderModel(index, dealItemsDetail.groupName))
            val groupSelectionDetail = adapter.selectionDetail[index]
            // A group with no selection entry is shown expanded; a collapsed group keeps only its
            // header row.
            if (groupSelectionDetail == null || groupSelectionDetail.isExpand) {
                modelList.addAll(dealItemsDetail.items.map { ApplyDealItemModel(index, it) })
            }
            if (response.lastOrNull() != dealItemsDetail) modelList.add("")
        }
        adapter.updateData(modelList)
    }

    /**
     * Validates first and stops on any shortfall, so no request is sent while any group is below
     * its minimum.
     */
    private fun applyDealClick() {
        val viewModel = viewModel ?: return
        val adapter = adapter ?: return
        val errorMessages = mutableListOf<String>()
        for ((key, value) in adapter.selectionDetail) {
            // Example: with a minimum of 3 and quantities 1 and 1 the total is 2, so this group's
            // message is added; the key indexes response to get the group name.
            if (value.totalQuantitySelected() < value.minQtyRequired) {
                errorMessages.add(String.format(MSResources.string(R.string.apply_deal_item_required_qty_not_selected_message),
                    value.minQtyRequired.toString(), response[key].groupName))
            }
        }
        if (errorMessages.isNotEmpty()) {
            // All shortfall messages go into one alert, one per line.
            AlertPopupView.showAlertPopupTypeForOneButton(context, errorMessages.combine("\n"), null) {}
            return
        }

        // Flattens every group's choices into a single list, skipping entries whose quantity is
        // zero or less.
        val itemSelection = mutableListOf<ApplyDealItem>()
        for (selectionDetail in adapter.selectionDetail) {
            for (entry in selectionDetail.value.items) {
                if (entry.value > 0) itemSelection.add(ApplyDealItem(entry.key, entry.value))
            }
        }

        // onApplyDealClick, which dismisses the dialog and runs the caller's callback, is invoked
        // only from the completion lambda passed to applyDeal.
        CartUtility().applyDeal(context, ApplyDealRequest(viewModel.tokenModel, itemSelection, viewModel.msAddress, viewModel.orderTypeId)) {
            onApplyDealClick?.invoke()
        }
    }

    /**
     * Null when the adapter is missing or is not an ApplyDealAdapter, which makes the handlers
     * above return early.
     */
    private val adapter get() = itemsGroupRecyclerView.adapter as? ApplyDealAdapter
}
