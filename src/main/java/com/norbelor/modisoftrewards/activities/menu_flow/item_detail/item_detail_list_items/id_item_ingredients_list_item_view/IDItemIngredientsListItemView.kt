/*
 * Shows an item's modifiers as a grid inside a custom LinearLayout, with one column on phones and
 * two otherwise. The view inflates its binding and installs an IDItemModifiersAdapter that starts
 * empty. Callers push data through updateView. Quantity changes come back through
 * onModifierQtyChange once the adapter's entry is narrowed to Item.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.item_detail.item_detail_list_items.id_item_ingredients_list_item_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norbelor.modisoftrewards.databinding.LayoutIdItemIngredientsListItemViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.module.msresources.MSResources

class IDItemIngredientsListItemView: LinearLayout {
    private lateinit var binding: LayoutIdItemIngredientsListItemViewBinding
    private val ingredientsRecyclerView: RecyclerView get() = binding.ingredientsRecyclerView
    /**
     * Read at each quantity change rather than captured in init, so a listener assigned after
     * construction is still called; while null, changes are dropped.
     */
    var onModifierQtyChange: ((Item, Long) -> Unit)? = null

    /**
     * addedModifiers maps a modifier's item key to its chosen quantity; if the adapter is not an
     * IDItemModifiersAdapter the call does nothing.
     */
    fun updateView(item: Item, addedModifiers: Map<Long, Long>) {
        val adapter = ingredientsRecyclerView.adapter as? IDItemModifiersAdapter
        adapter?.updateData(item.modifiers, addedModifiers)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        binding = LayoutIdItemIngredientsListItemViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        ConstraintSet().match(binding.root, this)
        val spanCount = if (MSResources.isPhone()) 1 else 2
        ingredientsRecyclerView.layoutManager = GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL,
            false)
        // The border flag is true only in the two-column layout, and entries that are not Item
        // never reach the listener.
        ingredientsRecyclerView.adapter = IDItemModifiersAdapter(listOf(), mapOf(),
            spanCount > 1, onModifierQtyChange = { item, qty ->
                (item as? Item)?.let {
                    this@IDItemIngredientsListItemView.onModifierQtyChange?.invoke(it, qty)
                }
            })
    }
}
