/*
 * Bottom-sheet content where the user browses filter types in a list and picks values for the
 * current type in a FilterListTypeView. showItemsFilterView builds the view, attaches the view
 * model and wires close and apply callbacks that dismiss the dialog first. After layout, the type
 * list is filled from the model and the first type is shown. Each row tap calls
 * didSelectFilterType, which hands that type and the shared AppliedFilterDetail to the detail
 * view, so picks build up in that one object. Apply passes the object out, and Clear All passes
 * null.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.items_filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.filter_list_type_view.FilterListTypeView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutItemsFilterViewBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.invisibleState
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.FilterType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class ItemsFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    /**
     * Inflated with attachToParent set to false, because init adds the root and constrains it
     * itself.
     */
    private val binding = LayoutItemsFilterViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )
    /**
     * Each of these getters reads through the binding on every access and holds no view reference
     * of its own.
     */
    private val closeButton: ImageButton get() = binding.closeButton
    private val filterTypesRecyclerView: RecyclerView get() = binding.filterTypesRecyclerView
    private val filterListTypeView: FilterListTypeView get() = binding.filterListTypeView
    private val clearAllButton: Button get() = binding.clearAllButton
    private val applyButton: PrimaryActionButton get() = binding.applyButton

    var onCloseClick: (() -> Unit)? = null
    var onApplyFilterClick: ((AppliedFilterDetail?) -> Unit)? = null
    var viewModel: ItemsFilterViewModel? = null

    companion object {
        fun showItemsFilterView(
            context: Context,
            model: ItemsFilterViewModel,
            onApplyFilterClick: (AppliedFilterDetail?) -> Unit,
        ) {
            // Declared before the view so the callbacks can capture it. It is assigned only once
            // createAndShowWithAnimation returns, and the callbacks read it when they run.
            var dialog: CustomBottomSheetDialog? = null
            val elementsView = ItemsFilterView(context)
            elementsView.viewModel = model
            elementsView.onCloseClick = {
                dialog?.dismiss()
            }
            elementsView.onApplyFilterClick = {
                dialog?.dismiss()
                onApplyFilterClick(it)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, elementsView)
        }
    }

    // Constructor
    init {
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        closeButton.setOnClickListener { onCustomBottomSheetBackPressed() }

        clearAllButton.text = MSResources.string(R.string.clear_all_text, true)
        clearAllButton.setOnClickListener { clearAllButtonClicked() }

        applyButton.text = MSResources.string(R.string.apply_text, true)
        applyButton.setOnClickListener {
            applyButtonClicked()
        }

        filterTypesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        filterTypesRecyclerView.drawVerticalSeparator(context)

        // Posted so it runs after showItemsFilterView has set viewModel, which happens after the
        // constructor returns; without the delay the list would always be empty.
        binding.root.post {
            val filterTypes = viewModel?.filterTypes?.map { it.name } ?: emptyList()
            // With no filter types the adapter highlights nothing, and didSelectFilterType(-1)
            // finds no item and returns.
            val selectedPosition = if (filterTypes.isEmpty()) -1 else 0
            filterTypesRecyclerView.adapter = FilterTypesAdapter(filterTypes, selectedPosition){
                didSelectFilterType(it)
            }
            didSelectFilterType(selectedPosition)
        }
    }

    override fun onCustomBottomSheetBackPressed() {
        onCloseClick?.invoke()
    }

    private fun clearAllButtonClicked() {
        // Clear All reports null instead of the selection object and leaves appliedFilterDetail
        // unchanged.
        onApplyFilterClick?.invoke(null)
    }

    private fun applyButtonClicked() {
        // Hands out the same AppliedFilterDetail instance that the detail view has been editing.
        onApplyFilterClick?.invoke(viewModel?.appliedFilterDetail)
    }
    internal fun didSelectFilterType(position: Int) {
        if (viewModel == null) {
            return
        }
        // A null result ends the call before any view is changed.
        val filterType = viewModel?.filterTypes?.itemAtIndex(position) ?: return
        hideAllTypesView()

        filterListTypeView.invisibleState = false

        filterListTypeView.updateView(filterType, viewModel!!.appliedFilterDetail)
    }

    private fun hideAllTypesView() {
        filterListTypeView.invisibleState = true
    }
}
