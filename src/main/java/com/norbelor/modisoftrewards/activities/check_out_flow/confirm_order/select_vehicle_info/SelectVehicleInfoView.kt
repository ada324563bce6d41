/*
 * Shows a bottom sheet for editing vehicle details, switching between a vehicle info panel and a
 * list of vehicle makes. showSelectVehicleInfoView builds the view, assigns its view model and
 * wires closing so that it dismisses the dialog and reports whether anything changed. After the
 * first layout, the view model is handed to both child panels and the vehicle info is fetched.
 * Choosing a make feeds it back into the info panel and returns to it.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.select_vehicle_make_view.SelectVehicleMakeView
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.VehicleInfoView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutSelectVehicleInfoViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.module.webservices.StoreService

/**
 * Bottom sheet content for editing the vehicle info, switching between the
 * vehicle info view and the vehicle make list.
 */
class SelectVehicleInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CustomBottomSheetInterface {

    companion object {
        fun showSelectVehicleInfoView(context: Context, model: SelectVehicleInfoViewModel, onScreenClose: (Boolean) -> Unit) {
            // Declared before the view exists so the close callback can capture it; it is only
            // assigned once the dialog has been created.
            var dialog: CustomBottomSheetDialog? = null
            val view = SelectVehicleInfoView(context)
            // Must be set before the first layout pass, because the posted block in init reads it
            // then.
            view.viewModel = model

            view.onCloseClick = {
                dialog?.dismiss()
                onScreenClose(it)
            }
            dialog = CustomBottomSheetDialog.createAndShowWithAnimation(context, view)
        }
    }

    var onCloseClick: ((isDataChanged: Boolean) -> Unit)? = null
    var viewModel: SelectVehicleInfoViewModel? = null

    private var binding: LayoutSelectVehicleInfoViewBinding

    override fun onCustomBottomSheetBackPressed() {
        binding.apply {
            // Reports true if either child panel registered a change; the callback from
            // showSelectVehicleInfoView also dismisses the dialog.
            onCloseClick?.invoke(vehicleInfoView.isSelectionChanged() || selectVehicleMakeView.isSelectionChanged)
        }
    }

    init {
        // Inflated without attaching, so the root is added explicitly on the next line.
        binding = LayoutSelectVehicleInfoViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().apply {
            match(binding.root, this@SelectVehicleInfoView)
        }

        closeButton.setOnClickListener {
            onCustomBottomSheetBackPressed()
        }

        // Both panels start hidden and stay that way until the vehicle info loads successfully.
        vehicleInfoView.setInvisibleState(true)
        selectVehicleMakeView.setInvisibleState(true)

        vehicleInfoView.onEditVehicleMakeClick = {
            hideShowVehicleInfoView(show = false)
        }

        selectVehicleMakeView.onBackClick = {
            hideShowVehicleInfoView(show = true)
        }

        selectVehicleMakeView.onVehicleMakeInfoSelect = {
            vehicleInfoView.updateVehicleMakeInfo(it)
            hideShowVehicleInfoView(show = true)
        }

        // Deferred with post because viewModel is assigned after construction; without it the
        // children and loadVehicleInfo would see null.
        binding.root.post {
            vehicleInfoView.viewModel = viewModel
            selectVehicleMakeView.viewModel = viewModel

            loadVehicleInfo()
        }
    }

    /**
     * Keeps exactly one panel visible: show = true reveals the info panel and hides the make list,
     * and false does the reverse.
     */
    private fun hideShowVehicleInfoView(show: Boolean){
        vehicleInfoView.setInvisibleState(!show)
        selectVehicleMakeView.setInvisibleState(show)
    }

    private fun loadVehicleInfo(){

        // Without a view model nothing is fetched and both panels remain hidden.
        val vm = viewModel ?: return
        val stService = StoreService()

        stService.getVehicleInfo(context,  vm.tokenModel, {
            // The same response fills the info panel and supplies the make list before the info
            // panel is revealed.
            vehicleInfoView.updateView(it)
            selectVehicleMakeView.models = it.makes
            hideShowVehicleInfoView(show = true)
        }, {
            // On failure only a toast is shown, so both panels stay hidden.
            context.showToast(it)
        })
    }
    private val closeButton: ImageButton
        get() = binding.closeButton

    private val vehicleInfoView: VehicleInfoView
        get() = binding.vehicleInfoView

    private val selectVehicleMakeView: SelectVehicleMakeView
        get() = binding.selectVehicleMakeView
}
