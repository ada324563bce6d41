/*
 * Shows a list of nutrients as RecyclerView rows. Each row gives the nutrient name with its
 * measurement, and its daily intake as a percentage. The adapter holds the list and the view
 * holder fills one row. updateData swaps the list and redraws every row.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_nutrition_list_item_view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.databinding.LayoutDailyIntakesListItemViewBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.model.Nutrient

class DailyInTakesAdapter(
    var nutrients: List<Nutrient>
) :  RecyclerView.Adapter<DailyInTakesAdapter.DailyInTakesViewHolder>() {

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound. No
     * per-item comparison is made.
     */
    fun updateData(nutrients: List<Nutrient>) {
        this.nutrients = nutrients
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyInTakesViewHolder {
        // Inflate the custom layout for each item in the RecyclerView
        val binding = LayoutDailyIntakesListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DailyInTakesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DailyInTakesViewHolder, position: Int) {
        // Bind data to the custom view in the ViewHolder
        val isLastItem = position == nutrients.size - 1

        // isLastItem is true only at the final position. With three nutrients, position 2 gives
        // true and positions 0 and 1 give false.
        holder.bindItems(nutrients[position], isLastItem)
    }

    override fun getItemCount(): Int {
        return nutrients.size
    }

    class DailyInTakesViewHolder(private val binding: LayoutDailyIntakesListItemViewBinding
                                  ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(nutrient: Nutrient, isLastItem: Boolean) {
            // Texts are built by plain concatenation. For example, nutrient "Fat" with measurement
            // "5g" and daily intake "8" shows "Fat 5g" and "8%".
            binding.nutrientDetailTextView.text = nutrient.nutrient + " " + nutrient.measurement
            binding.dailyIntakesTextView.text = nutrient.dailyInTake + "%"
            // Receives true only for the last row, so the last row's border view gets a different
            // state from the others.
            binding.borderView.setInvisibleState(isLastItem)

        }
    }
}
