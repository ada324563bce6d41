/*
 * Shows a list of deals with a close button, as content for a custom bottom sheet dialog.
 * showItemLoyaltiesView builds the view, shows it in an animated sheet and hands it the deals. The
 * close button and the sheet's back press both go through onCloseClick, which the companion sets
 * to dismiss that dialog.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_loyalties

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.loyalties_view.LoyaltiesAdapter
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutItemLoyaltiesViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ItemLoyaltiesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {
    private val binding: LayoutItemLoyaltiesViewBinding
    var onCloseClick: (() -> Unit)? = null

    private val closeButton get() = binding.closeButton
    private val loyaltiesRecyclerView get() = binding.loyaltiesRecyclerView

    init {
        // The layout is inflated without attaching and then added explicitly as this view's only
        // child.
        binding = LayoutItemLoyaltiesViewBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
        ConstraintSet().match(binding.root, this)

        closeButton.setOnClickListener { onCustomBottomSheetBackPressed()  }
        loyaltiesRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // The spacing between deal rows is 10dp on phones and 15dp otherwise, converted to pixels
        // and applied only as a bottom inset.
        val bottomMargin = if (MSResources.isPhone()) 10.0 else 15.0
        val itemDecoration = RecyclerMarginItemDecoration(Rect(0, 0, 0, MSResources.dpToPx(bottomMargin).toInt()), 1, false)
        loyaltiesRecyclerView.addItemDecoration(itemDecoration)
        // The list starts empty until loadDeals supplies the deals.
        loyaltiesRecyclerView.adapter = LoyaltiesAdapter(emptyList(), "")
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    fun loadDeals(deals: List<Deal>) {
        (loyaltiesRecyclerView.adapter as? LoyaltiesAdapter)?.updateDeals(deals, "")
    }

    companion object {
        fun showItemLoyaltiesView(context: Context, deals: List<Deal>) {
            val root = ItemLoyaltiesView(context)
            // Declared before the close lambda so that the lambda reads the dialog assigned below;
            // a close before that assignment finds null and does nothing.
            var dialog: CustomBottomSheetDialog? = null

            root.onCloseClick = {
                dialog?.dismiss()
            }

            dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, root)
            // The deals are loaded in a posted task, after the sheet has been created and shown.
            root.post {
                root.loadDeals(deals)
            }
        }
    }
}
