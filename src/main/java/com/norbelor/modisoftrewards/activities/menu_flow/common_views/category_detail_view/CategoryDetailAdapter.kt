/*
 * Lists subcategories as rows, one per entry of viewModel.subCategories, with each row holding a
 * sub-subcategory list and a horizontal list of items. onCreateViewHolder builds each row's nested
 * items adapter once, empty, and routes its item, quantity, promotion and loyalty events to the
 * constructor lambdas. onBindViewHolder then fills that nested adapter and wires the row listeners
 * from the subcategory at the bound position. A null viewModel gives zero rows. Item width is
 * taken from totalWidth only when a row is created, so totalWidth must be set before rows are
 * built.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.common_views.category_detail_view

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.databinding.LayoutCategoryDetailListItemViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.SubCategory
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CategoryDetailAdapter(
    var viewModel: CategoryDetailViewModel?,
    var totalWidth: Int,
    private val onSeeAllClick: (subCategory: SubCategory) -> Unit,
    private val onSubSubCategorySelect: (subCategory: SubCategory, subCategoryIndex: Long) -> Unit,
    private val onItemClick: (item: Item) -> Unit,
    private val onItemQtyChange: (item: Item, qty: Long) -> Unit,
    private val onPromotionClick: (item: Item) -> Unit,
    private val onLoyaltyClick: (item: Item) -> Unit
) :
    RecyclerView.Adapter<CategoryDetailAdapter.CategoryDetailViewHolder>() {

    /**
     * Forces a full rebind of every row, since the adapter gets no finer change notices; call it
     * after replacing viewModel or its data.
     */
    fun reloadList(){
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CategoryDetailViewHolder {
        val binding =
            LayoutCategoryDetailListItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        if(viewModel!=null){
            binding.subSubCategoriesListView.doInitialConfig(false)
        }
        // Left gap placed before each item in the horizontal list through the decoration below.
        val itemSpacing = MSResources.dimension(R.dimen.item_cell_spacing).toInt()
        // Phones show about two items per row, larger screens about four
        val itemWidth = if(MSResources.isPhone()) totalWidth/2.2 else totalWidth/4.5

        binding.subCategoryItemsRecyclerView.layoutManager = LinearLayoutManager(
            parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.subCategoryItemsRecyclerView.addItemDecoration(
            RecyclerMarginItemDecoration(
                Rect(itemSpacing, 0, 0, 0),
                1,
                true,
            )
        )
        // The width is truncated toward zero: a 1080 px phone gives 1080/2.2 ≈ 490.9, so 490, and
        // an 1800 px tablet gives 1800/4.5 = 400. The nested adapter starts with no items and is
        // kept with the holder, and bindItems swaps in the real items each time the row is bound.
        binding.subCategoryItemsRecyclerView.adapter = CategoryDetailSubCategoryItemsAdapter(emptyList(),
            itemWidth.toInt(),
            mutableMapOf(),
            {
                onItemClick(it)
            }, {it, i ->
                onItemQtyChange(it, i)
            }, {
                onPromotionClick(it)
            }, {
                onLoyaltyClick(it)
            })



        return CategoryDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryDetailViewHolder, position: Int) {
        // With a null viewModel the holder keeps whatever it showed before.
        viewModel?.let { viewModel->

            holder.binding.seeAllButton.setOnClickListener {
                // Reads the subcategory at click time, using the position captured when the row
                // was bound.
                onSeeAllClick(viewModel.subCategories[position])
            }

            // Forwards the chosen index together with this row's subcategory.
            holder.binding.subSubCategoriesListView.onSubSubCategorySelect = { index->
                onSubSubCategorySelect(viewModel.subCategories[position], index)
            }

            holder.bindItems(viewModel.subCategories[position], viewModel)
        }

    }

    override fun getItemCount(): Int {
        return viewModel?.subCategories?.size?:0
    }

    class CategoryDetailViewHolder(val binding: LayoutCategoryDetailListItemViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            subCategory: SubCategory,
            viewModel: CategoryDetailViewModel
        ) {
            // Both conditions must hold: the feature flag is on and this subcategory has children.
            val showSubSubCategories = viewModel.showSubSubCategories && subCategory.subSubCategories.isNotEmpty()
            binding.subSubCategoriesListView.setGoneState(!showSubSubCategories)

            // The list is filled whenever the flag is on, even if it stays hidden because there
            // are no children.
            if(viewModel.showSubSubCategories){
                binding.subSubCategoriesListView.subSubCategories(subCategory.subSubCategories, null)
            }

            binding.subCategoryNameTextView.text = subCategory.name
            // The safe cast yields null for any other adapter type, and then the item update is
            // skipped.
            val adapter = binding.subCategoryItemsRecyclerView.adapter as? CategoryDetailSubCategoryItemsAdapter
            adapter?.updateItems(subCategory.items, viewModel.cartItemQtyInfo)
        }
    }


}
