/*
 * A custom layout that shows an item's serving size, servings per package and a list of daily
 * intake nutrients. The init block inflates the binding, attaches it to this LinearLayout and
 * installs an empty DailyInTakesAdapter. updateView later fills the texts and hands the item's
 * nutrient list to that same adapter. The binding must be set in init before any of the view
 * getters are read, since each getter reads from it.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_nutrition_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutIdItemNutritionListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.Nutrient
import com.norbelor.modisoftrewards.module.msresources.MSResources

class IDItemNutritionListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutIdItemNutritionListItemViewBinding

    /**
     * These getters go through binding on every access instead of caching the views.
     */
    private val servingSizeTextView get() = binding.servingSizeTextView
    private val servingsPerPkgTextView get() = binding.servingsPerPkgTextView
    private val dailyIntakesBackView get() = binding.dailyIntakesBackView
    private val dailyIntakesRecyclerView get() = binding.dailyIntakesRecyclerView

    init {
        // Inflated with attachToRoot false, so the root is attached by the explicit addView call
        // that follows.
        binding = LayoutIdItemNutritionListItemViewBinding.inflate(LayoutInflater.from(context), this, false)

        addView(binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this@IDItemNutritionListItemView)

        dailyIntakesRecyclerView.layoutManager = LinearLayoutManager(context)

        val emptyList = listOf<Nutrient>()
        // Starting with an empty list lets updateView reuse this adapter instead of creating a new
        // one on each call.
        val adapter = DailyInTakesAdapter(emptyList)
        dailyIntakesRecyclerView.adapter = adapter
    }

    fun updateView(item: Item) {
        servingSizeTextView.text = MSResources.string(R.string.serving_size_text) + " " + item.servingSize
        servingsPerPkgTextView.text = MSResources.string(R.string.serving_per_pkg_text) + " " + item.servingsPerPkg

        // Only a DailyInTakesAdapter receives the new list. Any other adapter leaves the rows as
        // they were.
        when (val adapter = dailyIntakesRecyclerView.adapter) {
            is DailyInTakesAdapter -> adapter.updateData(item.dailyInTakes)
            else -> {
            }
        }
        // Gets true when the item has no daily intakes, so an empty list gives the back view its
        // gone state.
        dailyIntakesBackView.setGoneState(item.dailyInTakes.isEmpty())
    }
}
