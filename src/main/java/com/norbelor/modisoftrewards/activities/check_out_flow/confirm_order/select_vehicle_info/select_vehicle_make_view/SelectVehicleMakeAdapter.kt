/*
 * Shows a list of vehicle makes, one row per item, with the make's name and a check image whose
 * state depends on whether the row's id equals selectedVehicleMakeId. Tapping a row hands that
 * row's item to rowCallback. The owner swaps in a new list with updateVehicleMakes, or only moves
 * the selection with reloadList; both end by redrawing every row.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.confirm_order.select_vehicle_info.select_vehicle_make_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutSelectVehicleMakeListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.VehicleMakeInfo

class SelectVehicleMakeAdapter(
    var vehicleMakes: List<VehicleMakeInfo>,
    var selectedVehicleMakeId: Long,
    val rowCallback: (VehicleMakeInfo) -> Unit,
) : RecyclerView.Adapter<SelectVehicleMakeAdapter.SelectVehicleMakeViewHolder>() {

    /**
     * Delegates to reloadList so the list and the selected id are always redrawn together.
     */
    fun updateVehicleMakes(vehicleMakes: List<VehicleMakeInfo>, selectedMakeId: Long) {
        this.vehicleMakes = vehicleMakes
        reloadList(selectedVehicleMakeId = selectedMakeId)
    }

    fun reloadList(selectedVehicleMakeId: Long) {
        this.selectedVehicleMakeId = selectedVehicleMakeId
        this.notifyDataSetChanged()
    }

    class SelectVehicleMakeViewHolder(private val binding: LayoutSelectVehicleMakeListItemViewBinding ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(vehicleMakeInfo: VehicleMakeInfo, selectedVehicleMakeId: Long) {
            binding.vehicleMakeNameTextView.text = vehicleMakeInfo.companyName
            // Passes true for every row whose id differs from the selected id, so only a matching
            // row gets false.
            binding.vehicleMakeSelectedImageView.setInvisibleState(
                vehicleMakeInfo.id != selectedVehicleMakeId
            )
        }
    }

    override fun onBindViewHolder(holder: SelectVehicleMakeViewHolder, position: Int) {
        // The position is captured at bind time, and the item is looked up in vehicleMakes only
        // when the row is clicked.
        holder.itemView.setOnClickListener { rowCallback(vehicleMakes[position]) }
        holder.bindItems(vehicleMakes[position], selectedVehicleMakeId)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectVehicleMakeViewHolder {
        val binding = LayoutSelectVehicleMakeListItemViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectVehicleMakeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return vehicleMakes.count()
    }

}
