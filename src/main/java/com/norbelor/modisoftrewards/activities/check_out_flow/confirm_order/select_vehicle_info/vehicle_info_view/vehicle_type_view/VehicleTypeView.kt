/*
 * Vehicle-type picker: it inflates its own layout, sets the heading text and lays the types out in
 * a vertical four-column grid with bottom spacing. updateView installs a new VehicleTypeAdapter
 * seeded with the type id stored in viewModel. A tap builds a Vehicle from viewModel's make and
 * colour ids plus the tapped type and saves it through CartService. Only a response without an
 * error message stores the new type id in viewModel, sets isVehicleInfoChanged and reloads the
 * adapter. viewModel should be set before updateView so the current selection shows; while it is
 * null, taps do nothing.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_type_view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.databinding.LayoutVehicleTypeViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.model.Vehicle
import com.norbelor.modisoftrewards.model.VehicleTypeInfo
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

@SuppressLint("ViewConstructor")
class VehicleTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Also passed to the margin decoration so its spacing follows the grid's column count.
         */
        const val NUMBER_OF_COLUMNS = 4
    }

    private lateinit var binding: LayoutVehicleTypeViewBinding
    private val vehicleTypeHeadingTextView: TextView get() = binding.vehicleTypeHeadingTextView
    private val vehicleTypesRecyclerView: RecyclerView get() = binding.vehicleTypesRecyclerView

    /**
     * Set to true after a successful save; nothing in this view resets it.
     */
    var isVehicleInfoChanged: Boolean = false

    /**
     * Falls back to 0L when no view model is attached; rows are then compared against that value.
     */
    private val selectedVehicleTypeId: Long get() = viewModel?.vehicleTypeId ?: 0L

    private fun vehicleTypeSelected(vehicleTypeInfo: VehicleTypeInfo) {
        // With no view model the tap is ignored and nothing is saved.
        viewModel?.let { viewModel ->
            val vehicleInfo = Vehicle(
                makeId = viewModel.vehicleMakeId,
                typeId = vehicleTypeInfo.id,
                colorId = viewModel.vehicleColorId
            )

            // The selection changes only after the server accepts the save; an error message or
            // failure shows a toast and leaves the highlighted row as it was.
            CartService().saveVehicleInfo(
                context, viewModel.tokenModel,
                vehicleInfo, success = { genericResponse ->
                    genericResponse.messageIfError?.let { message ->
                        context.showToast(message)
                    } ?: kotlin.run {
                        // The reload below reads the id back through selectedVehicleTypeId, so the
                        // adapter gets the value just stored in the view model.
                        this@VehicleTypeView.viewModel?.vehicleTypeId = vehicleTypeInfo.id
                        isVehicleInfoChanged = true
                        (vehicleTypesRecyclerView.adapter as? VehicleTypeAdapter)?.reloadList(
                            selectedVehicleTypeId = selectedVehicleTypeId
                        )
                    }
                }
            ) { error ->
                context.showToast(error)
            }
        }
    }

    var viewModel: SelectVehicleInfoViewModel? = null

    init {
        // The layout is inflated unattached and then added explicitly, so it becomes the single
        // child of this RelativeLayout.
        binding = LayoutVehicleTypeViewBinding.inflate(LayoutInflater.from(context), this, false)
        this.addView(binding.root)
        with(ConstraintSet()) {
            match(binding.root, this@VehicleTypeView)
        }

        vehicleTypeHeadingTextView.text = MSResources.string(R.string.vehicle_type_text, true)
        // Only the bottom edge gets spacing: 10dp converted to pixels.
        val space = Rect(0, 0, 0, MSResources.dpToPx(10.0).toInt())
        val gridLayoutManager = GridLayoutManager(context, NUMBER_OF_COLUMNS).apply {
            orientation = RecyclerView.VERTICAL
        }
        vehicleTypesRecyclerView.apply {
            layoutManager = gridLayoutManager
            addItemDecoration(RecyclerMarginItemDecoration(space, NUMBER_OF_COLUMNS, false))
        }
    }

    /**
     * Replaces the adapter on each call, so every row is rebuilt with the current selection and
     * the new list.
     */
    fun updateView(models: List<VehicleTypeInfo>) {
        vehicleTypesRecyclerView.adapter = VehicleTypeAdapter(
            selectedVehicleTypeId = selectedVehicleTypeId,
            models = models,
            rowCallback = ::vehicleTypeSelected,
        )
    }

}
