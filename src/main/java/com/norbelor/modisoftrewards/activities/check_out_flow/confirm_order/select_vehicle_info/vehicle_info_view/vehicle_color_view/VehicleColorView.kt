/*
 * Shows the color section as a grid with 4 columns on phones and 8 otherwise. Tapping a color
 * saves the whole vehicle (the view model's make and type plus the tapped color) through
 * CartService. Only a successful save updates the view model's vehicleColorId, sets
 * isVehicleInfoChanged and moves the check mark. On an error response or a failed call a toast is
 * shown and the selection stays as it was.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_color_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.databinding.LayoutVehicleColorViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.model.Vehicle
import com.norbelor.modisoftrewards.model.VehicleColorInfo
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

class VehicleColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutVehicleColorViewBinding
    private val vehicleColorHeadingTextView get() = binding.vehicleColorHeadingTextView
    private val vehicleColorsRecyclerView get() = binding.vehicleColorsRecyclerView
    /**
     * Set after a successful save and never reset in this view; the parent reads it through
     * isSelectionChanged.
     */
    var isVehicleInfoChanged = false
    var viewModel: SelectVehicleInfoViewModel? = null
    /**
     * Read fresh from the view model on every access, so it reflects saved changes; it is 0L when
     * there is no view model.
     */
    private val selectedVehicleColorId get() = viewModel?.vehicleColorId ?: 0L
    init {
        binding = LayoutVehicleColorViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().match(binding.root, this)

        vehicleColorHeadingTextView.text = MSResources.string(R.string.vehicle_color_text, true)
        // Rect(0, 0, 0, px) puts about 10dp of spacing below each item.
        val dividerSizeInPx = MSResources.dpToPx(10.0).toInt()
        val rect = Rect(0, 0, 0, dividerSizeInPx)
        val gridLayoutManager = GridLayoutManager(context, if(MSResources.isPhone()) 4 else 8)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        vehicleColorsRecyclerView.layoutManager = gridLayoutManager
        // The span count given to the decoration must match the layout manager's, 4 or 8, or the
        // spacing per column will be wrong.
        vehicleColorsRecyclerView.addItemDecoration(RecyclerMarginItemDecoration(rect, if(MSResources.isPhone()) 4 else 8, false))
    }
    fun updateView(models: List<VehicleColorInfo>) {
        // Each call builds a new adapter with the selection as it is now, so viewModel must be set
        // before this is called.
        vehicleColorsRecyclerView.adapter = VehicleColorAdapter(models, selectedVehicleColorId) {
            vehicleColorSelected(it)
        }
    }
    private fun vehicleColorSelected(vehicleColorInfo: VehicleColorInfo) {
        // Without a view model a tap is ignored and no request is sent.
        val tmViewModel = viewModel ?: return
        val vehicle = Vehicle(makeId = tmViewModel.vehicleMakeId, typeId = tmViewModel.vehicleTypeId, colorId = vehicleColorInfo.id)
        val cartService = CartService()
        cartService.saveVehicleInfo(context, tmViewModel.tokenModel, vehicle, {
            // A non-null messageIfError in the success callback counts as failure and only shows a
            // toast; otherwise the change is committed.
            it.messageIfError?.let { error -> context.showToast(error) } ?: run {
                // The id is stored before reloadList, because reloadList reads
                // selectedVehicleColorId back from the view model.
                viewModel?.vehicleColorId = vehicleColorInfo.id
                isVehicleInfoChanged = true
                (vehicleColorsRecyclerView.adapter as? VehicleColorAdapter)?.reloadList(selectedVehicleColorId)
            }
        }, {
            // The failure callback's message is shown as a toast, and the view model and grid are
            // left unchanged.
            context.showToast(it)
        })
    }
}
