/*
 * Shows the vehicle make, type and color sections for the select-vehicle-info screen as one
 * composite view. Setting viewModel passes the same instance to the type and color child views, so
 * all three read one shared set of selection ids. updateView finds the current make among the
 * supplied makes and hands types and colors to the children, so viewModel should be assigned
 * first. Clicks on the make's add/edit button go only to onEditVehicleMakeClick, leaving the
 * response to the owner.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.SelectVehicleInfoViewModel
import com.norbelor.modisoftrewards.databinding.LayoutVehicleInfoViewBinding
import com.norbelor.modisoftrewards.extensions.grayColor
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.model.VehicleInfo
import com.norbelor.modisoftrewards.model.VehicleMakeInfo
import com.norbelor.modisoftrewards.module.msresources.MSResources

class VehicleInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutVehicleInfoViewBinding
    private val vehicleMakeViewHeadingTextView get() = binding.vehicleMakeViewHeadingTextView
    private val vehicleMakeViewSubHeadingTextView get() = binding.vehicleMakeViewSubHeadingTextView
    private val addEditVehicleMakeImageTextActionButton get() = binding.addEditVehicleMakeImageTextActionButton
    private val vehicleColorView get() = binding.vehicleColorView
    private val vehicleTypeView get() = binding.vehicleTypeView
    /**
     * The setter forwards the instance to both child views, so changes they make to its ids are
     * visible here too, for example vehicleMakeId in updateView.
     */
    var viewModel: SelectVehicleInfoViewModel? = null
        set(value) {
            field = value
            vehicleColorView.viewModel = value
            vehicleTypeView.viewModel = value
        }
    var onEditVehicleMakeClick: (()->Unit)? = null

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so
        // binding.root becomes this view's single child.
        binding = LayoutVehicleInfoViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        ConstraintSet().match(binding.root, this)

        // The callback is read when the click happens, so it can be assigned after construction;
        // while it is null the click does nothing.
        addEditVehicleMakeImageTextActionButton.setOnClickListener { onEditVehicleMakeClick?.invoke() }
        vehicleMakeViewHeadingTextView.text = MSResources.string(R.string.vehicle_make_text, true)
    }
    /**
     * This is true once either child has saved a type or color change; a make change is not
     * tracked here.
     */
    fun isSelectionChanged(): Boolean {
        return vehicleTypeView.isVehicleInfoChanged || vehicleColorView.isVehicleInfoChanged
    }
    fun updateView(vehicleInfo: VehicleInfo) {
        // With no view model the lookup uses id 0L. For example, vehicleMakeId 5 and make ids [3,
        // 5] select make 5, while vehicleMakeId 7 matches nothing and gives null.
        val vehicleMakeInfo = vehicleInfo.makes.firstOrNull { make -> make.id == (viewModel?.vehicleMakeId ?: 0L) }
        updateVehicleMakeInfo(vehicleMakeInfo)
        vehicleTypeView.updateView(vehicleInfo.types)
        vehicleColorView.updateView(vehicleInfo.colors)
    }
    /**
     * A non-null make shows its company name in the normal text color with an edit button. Null
     * shows the add prompt in gray with an add button.
     */
    fun updateVehicleMakeInfo(vehicleMakeInfo: VehicleMakeInfo?) {
        if(vehicleMakeInfo != null) {
            vehicleMakeViewSubHeadingTextView.text = vehicleMakeInfo.companyName
            vehicleMakeViewSubHeadingTextView.setTextColor(context.textColor())
            addEditVehicleMakeImageTextActionButton.createEditButton(false)
        } else {
            vehicleMakeViewSubHeadingTextView.text = MSResources.string(R.string.add_your_vehicle_make_text)
            vehicleMakeViewSubHeadingTextView.setTextColor(context.grayColor())
            addEditVehicleMakeImageTextActionButton.createAddButton()
        }
    }
}
