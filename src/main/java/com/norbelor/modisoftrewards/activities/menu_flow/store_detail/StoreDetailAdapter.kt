/*
 * Vertical list adapter that turns a store categories response into one row per sub-category, each
 * row holding a title, a see-all button and a horizontal strip of item cells. Each row's inner
 * adapter is built once per view holder with no items. It is then refilled on every bind with that
 * sub-category's items and the cart quantity map from the same response. Item taps, quantity
 * changes, promotion taps and loyalty taps from the inner strips go straight to the callbacks
 * passed in here.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.store_detail

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view.CategoryDetailSubCategoryItemsAdapter
import com.norbelor.modisoftrewards.databinding.LayoutCategoryDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setLeftRightMargin
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.StoreCategoriesResponse
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * A null response is allowed and gives an empty list; totalWidth is the pixel width that item cell
 * widths are derived from.
 */
class StoreDetailAdapter(
    var storeCategoriesResponse: StoreCategoriesResponse?,
    var totalWidth: Int,
    private val onSubCategorySeeAllClick: (SubCategory) -> Unit,
    private val onItemClick: (Item) -> Unit,
    private val onItemQtyChange: (Item, Long) -> Unit,
    private val onPromotionClick: (Item) -> Unit,
    private val onLoyaltyClick: (
    Item,
) -> Unit
) : RecyclerView.Adapter<StoreDetailAdapter.StoreDetailViewHolder>() {
    /**
     * Swaps in the new response and redraws every row, since no per-item change tracking is done.
     */
    fun updateStoreCategoriesResponse(storeCategoriesResponse: StoreCategoriesResponse?) {
        this.storeCategoriesResponse = storeCategoriesResponse
        reloadList()
    }

    fun reloadList() {
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreDetailViewHolder {
        val binding = LayoutCategoryDetailListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.subSubCategoriesListView.doInitialConfig(false)
        val spacing = MSResources.dimension(R.dimen.item_cell_spacing)
        // Phones fit about 2.2 cells across and other devices 4.5, so a totalWidth of 1080 gives
        // 490 px cells on a phone and 240 px elsewhere after truncation. The width is read only
        // here, so changing totalWidth affects only rows created afterwards.
        val itemCellWidth = if (MSResources.isPhone()) {
            totalWidth / 2.2
        } else {
            (totalWidth) / 4.5
        }
        binding.subCategoryItemsRecyclerView.apply {
            layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            // Puts an item_cell_spacing gap on the left of cells; the other three sides stay zero.
            addItemDecoration(
                RecyclerMarginItemDecoration(
                    Rect(spacing.toInt(), 0, 0, 0),
                    1,
                    true
                )
            )
            // Starts with no items and an empty quantity map; bindItems fills it each time the row
            // is bound or reused.
            adapter =
                CategoryDetailSubCategoryItemsAdapter(
                    emptyList(),
                    itemCellWidth.toInt(),
                    mutableMapOf(),
                    onItemClick = { item ->
                        onItemClick(item)
                    },
                    onItemQtyChange = { item, qty ->
                        onItemQtyChange(item, qty)
                    },
                    onPromotionClick = { item ->
                        onPromotionClick(item)
                    },
                    onLoyaltyClick = { item ->
                        onLoyaltyClick(item)
                    })
        }
        return StoreDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreDetailViewHolder, position: Int) {
        // With a null response nothing is bound, which matches getItemCount returning zero.
        storeCategoriesResponse?.apply {
            // The listener is set again on each bind so a recycled row reports the sub-category at
            // its current position.
            holder.binding.seeAllButton.setOnClickListener {
                onSubCategorySeeAllClick(this.subCategories[position])
            }
            holder.bindItems(this.subCategories[position], this.cartItemQtyInfo)
        }
    }

    /**
     * One row per sub-category; zero when the response or its list is null.
     */
    override fun getItemCount(): Int {
        return (storeCategoriesResponse?.subCategories?.size ?: 0)
    }

    class StoreDetailViewHolder(val binding: LayoutCategoryDetailListItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Refreshes a recycled row: title, phone-versus-tablet insets, and the inner strip's items
         * with cart quantities.
         */
        fun bindItems(subCategory: SubCategory, cartItemQtyInfo: Map<Long, Long>) {
            binding.subSubCategoriesListView.setGoneState(true)
            binding.subCategoryNameTextView.text = subCategory.name
            binding.subCategoryNameTextView.setLeftRightMargin(
                if (MSResources.isPhone()) 13 else 18,
                null,
                true
            )
            // Only the right-hand padding changes: 18 off phones and 13 on phones, matching the
            // title margin.
            binding.seeAllButton.updatePadding(
                null,
                null,
                if (!MSResources.isPhone()) 18 else 13,
                null,
                true
            )
            (binding.subCategoryItemsRecyclerView.adapter as? CategoryDetailSubCategoryItemsAdapter)?.updateItems(
                subCategory.items,
                cartItemQtyInfo
            )
        }
    }
}
