/*
 * A searchable picker for a vehicle make, built from a search field, a back button and a list. The
 * full list lives in models; each text change or new models filters it by company name and pushes
 * the result, with the view model's current make id, into the adapter. Tapping a row saves a
 * Vehicle made of that make plus the view model's type and color through CartService. Only after a
 * successful save does it mark the selection changed, store the make id in the view model, redraw
 * the check marks and call onVehicleMakeInfoSelect.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.select_vehicle_make_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.controls.edittexts.CustomEditTextView
import com.norbelor.modisoftrewards.databinding.LayoutSelectVehicleMakeViewBinding
import com.norbelor.modisoftrewards.extensions.containsIgnoreCase
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Vehicle
import com.norbelor.modisoftrewards.model.VehicleMakeInfo
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

class SelectVehicleMakeView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Set to true only after a successful save, and never reset here.
     */
    private var isVehicleInfoChanged = false

    val isSelectionChanged: Boolean
        get() = isVehicleInfoChanged

    /**
     * With no view model attached this yields 0, which is also the id the adapter starts with.
     */
    private val selectedVehicleMakeId: Long
        get() = viewModel?.vehicleMakeId ?: 0L

    var onBackClick: (() -> Unit)? = null

    var viewModel: SelectVehicleInfoViewModel? = null

    var onVehicleMakeInfoSelect: ((VehicleMakeInfo) -> Unit)? = null

    private lateinit var binding: LayoutSelectVehicleMakeViewBinding

    /**
     * Property initializers and init blocks run in declaration order, so models, declared below,
     * gets its initial empty list only after this block.
     */
    init {
        binding = LayoutSelectVehicleMakeViewBinding.inflate(LayoutInflater.from(context), this,
            false)
        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)

        // Hides the keyboard first, so it does not stay open after the owner handles the back
        // action.
        backButton.setOnClickListener {
            searchCustomEditTextView.hideKeyboard()
            onBackClick?.invoke()
        }

        searchCustomEditTextView.doInitialConfig(null, null)
        searchCustomEditTextView.updatePlaceHolder(MSResources.string(R.string.find_your_vehicle_make_text))
        searchCustomEditTextView.setOnTextChange { searchTextChange() }
        searchCustomEditTextView.setOnEnterClick { searchCustomEditTextView.hideKeyboard() }

        vehicleMakesRecyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        // Starts empty with selected id 0; rows appear once models is assigned.
        val adapter = SelectVehicleMakeAdapter(listOf(), 0) { didSelectRow(it) }
        vehicleMakesRecyclerView.adapter = adapter
    }

    /**
     * Re-running the filter here makes any search text already typed apply to the new list at
     * once.
     */
    var models: List<VehicleMakeInfo> = listOf()
        set(value) {
            field = value
            searchTextChange()
        }

    private val backButton: ImageButton
        get() = binding.backButton

    private val searchCustomEditTextView: CustomEditTextView
        get() = binding.searchCustomEditTextView

    private val vehicleMakesRecyclerView: RecyclerView
        get() = binding.vehicleMakesRecyclerView

    private fun searchTextChange() {
        val searchText = searchCustomEditTextView.text
        // An empty search shows every model; otherwise only makes whose companyName passes
        // containsIgnoreCase with the typed text are kept.
        if (searchText.isEmpty()) {
            val adapter = vehicleMakesRecyclerView.adapter as? SelectVehicleMakeAdapter
            adapter?.updateVehicleMakes(models, selectedVehicleMakeId)
        } else {
            val adapter = vehicleMakesRecyclerView.adapter as? SelectVehicleMakeAdapter
            adapter?.updateVehicleMakes(
                models.filter { it.companyName.containsIgnoreCase(searchText) }, selectedVehicleMakeId
            )
        }
    }

    private fun didSelectRow(vehicleMakeInfo: VehicleMakeInfo) {
        // Without a view model there is no token, type or color to save, so the tap does nothing.
        val viewModel = viewModel ?: return
        searchCustomEditTextView.hideKeyboard()
        val vehicle = Vehicle(
            vehicleMakeInfo.id,
            viewModel.vehicleTypeId,
            viewModel.vehicleColorId
        )

        val service = CartService()
        val context = context
        service.saveVehicleInfo(
            context, viewModel.tokenModel, vehicle,
            {
                // A reply carrying messageIfError is shown as a toast, and the selection and the
                // changed flag stay as they were.
                if (it.messageIfError != null) {
                    context.showToast(it.messageIfError!!)
                }
                else {
                    isVehicleInfoChanged = true
                    // Updating the view model first makes the selectedVehicleMakeId getter return
                    // the new id for the reloadList call that follows.
                    this.viewModel?.vehicleMakeId = vehicleMakeInfo.id
                    (vehicleMakesRecyclerView.adapter as? SelectVehicleMakeAdapter)?.reloadList(selectedVehicleMakeId)
                    onVehicleMakeInfoSelect?.invoke(vehicleMakeInfo)
                }
            },
            {
                // The failure callback shows the message it receives as a toast, without changing
                // any state.
                context.showToast(it)
            }
        )
    }
}
