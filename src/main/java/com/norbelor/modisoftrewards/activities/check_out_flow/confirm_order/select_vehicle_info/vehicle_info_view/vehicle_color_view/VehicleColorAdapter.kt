/*
 * Lists vehicle colors in a RecyclerView and marks the row whose id equals selectedVehicleColorId.
 * A tap hands that row's model to rowCallback, and the adapter does not change the selection
 * itself. The caller decides whether the choice stands and then calls reloadList with the new id,
 * which rebinds every row with the new mark.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.vehicle_info_view.vehicle_color_view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutVehicleColorListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.VehicleColorInfo

class VehicleColorAdapter(var models: List<VehicleColorInfo>, var selectedVehicleColorId: Long, val rowCallback: (model: VehicleColorInfo) -> Unit): RecyclerView.Adapter<VehicleColorAdapter.VehicleColorViewHolder>() {
    /**
     * Every row is rebound because both the old and new selected rows change; models is left
     * unchanged.
     */
    fun reloadList(selectedVehicleColorId: Long) {
        this.selectedVehicleColorId = selectedVehicleColorId
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleColorViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutVehicleColorListItemViewBinding.inflate(inflater, parent, false)
        return VehicleColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return models.size
    }

    override fun onBindViewHolder(holder: VehicleColorViewHolder, position: Int) {
        // The listener is replaced on every bind, so a recycled holder always reports the model at
        // its current position.
        holder.binding.vehicleColorListItemBaseView.setOnClickListener { rowCallback(models[position]) }
        holder.bindItems(models[position], selectedVehicleColorId)
    }

    class VehicleColorViewHolder(val binding: LayoutVehicleColorListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(vehicleColorInfo: VehicleColorInfo, selectedVehicleColorId: Long) {
            binding.vehicleTypeNameTextView.text = vehicleColorInfo.colorName

            // Only an exact id match counts as selected. For example, selected id 3 marks only the
            // color with id 3.
            binding.colorTypeSelectedImageView.setInvisibleState(vehicleColorInfo.id != selectedVehicleColorId)

            // If Color.parseColor rejects colorCode, the exception is swallowed and the card is
            // cleared to transparent.
            try {
                binding.colorView.setCardBackgroundColor(Color.parseColor(vehicleColorInfo.colorCode))
            } catch (e: Exception) {
                binding.colorView.setCardBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
