/*
 * Shows a list of vehicle types as tappable rows, each with a name and an image loaded from the
 * server. A row whose id matches selectedVehicleTypeId gets a visible border. A tap only hands the
 * row's model to rowCallback and does not change the selection itself; the owner then calls
 * reloadList with the new id, and every row is redrawn so only matching rows keep the border.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_type_view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutVehicleTypeListItemViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.themeSecondaryColor
import com.norbelor.modisoftrewards.extensions.transparentColor
import com.norbelor.modisoftrewards.model.VehicleTypeInfo

class VehicleTypeAdapter(
    var models: List<VehicleTypeInfo>,
    var selectedVehicleTypeId: Long,
    val rowCallback: (model: VehicleTypeInfo) -> Unit
) : RecyclerView.Adapter<VehicleTypeAdapter.VehicleTypeViewHolder>() {

    /**
     * Replaces the selected id and redraws every row, because both the old and the new selected
     * rows change and their positions are not tracked.
     */
    fun reloadList(selectedVehicleTypeId: Long) {
        this.selectedVehicleTypeId = selectedVehicleTypeId
        notifyDataSetChanged()
    }

    class VehicleTypeViewHolder(val binding: LayoutVehicleTypeListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("CheckResult")
        fun bindItems(vehicleTypeInfo: VehicleTypeInfo, selectedVehicleTypeId: Long) {
            binding.vehicleTypeNameTextView.text = vehicleTypeInfo.typeName
            binding.vehicleTypeCustomImageView.loadImageFromServer(vehicleTypeInfo.imageUrlIfValid)
            // The selected type gets a visible border, the others a transparent one
            if(vehicleTypeInfo.id == selectedVehicleTypeId) {
                // A 7-unit border in the theme's secondary colour marks the selected type.
                binding.vehicleTypeListItemBaseView.addDefaultBorder(
                    null, 7f, itemView.context.themeSecondaryColor(), true
                )
            } else {
                // A zero-width transparent border clears any border left on a recycled row that
                // was selected before.
                binding.vehicleTypeListItemBaseView.addDefaultBorder(
                    null, 0f, itemView.context.transparentColor(), true
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder {
        return VehicleTypeViewHolder(
            LayoutVehicleTypeListItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: VehicleTypeViewHolder,
        position: Int
    ) {
        // The listener reads models[position] using the position from this bind, so a tap reports
        // whatever the list holds at that index when it is tapped.
        holder.binding.vehicleTypeListItemBaseView.setOnClickListener {
            rowCallback(models[position])
        }

        holder.bindItems(models[position] , selectedVehicleTypeId)
    }

    /**
     * An empty models list shows no rows.
     */
    override fun getItemCount(): Int = models.size
}
