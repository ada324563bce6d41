/*
 * A fragment that shows a sub-category's items. It reads a SubCategoryDetailViewModel serialized
 * as JSON from the host activity's intent extras. It wires the nav bar and detail view callbacks
 * to this fragment's navigation methods. Once the view is posted, it pushes the model into the
 * detail view, or leaves the screen when no model was read. Item taps open an item detail screen
 * built from the model's token, address and order type. Filter taps open a filter screen whose
 * result starts a new item search.
 */
package com.norbelor.modisoftrewards.activities.menu_flow.sub_category_detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailView
import com.norbelor.modisoftrewards.activities.menu_flow.item_detail.ItemDetailViewModel
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterView
import com.norbelor.modisoftrewards.activities.menu_flow.items_filter.ItemsFilterViewModel
import com.norbelor.modisoftrewards.databinding.FragmentSubCategoryDetailBinding
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.sendRegularCheckOutFlowNotification
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared

class SubCategoryDetailFragment : BaseFragment() {

    /**
     * Set at the start of onCreateView, before any getter below reads through it.
     */
    private var binding by autoCleared<FragmentSubCategoryDetailBinding>()

    private val customNavBarView get() = binding.customNavBarView
    private val subCategoryDetailView get() = binding.subCategoryDetailView

    /**
     * Stays null when the "KeyViewModel" extra is absent or is not a String, and in that case the
     * posted block calls goBack.
     */
    private var viewModel: SubCategoryDetailViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentSubCategoryDetailBinding.inflate(inflater, container, false)

        this.viewModel = activity?.intent?.extras?.get("KeyViewModel")?.let {
            (it as? String)?.let { jsonString ->
                 jsonString.jsonStringToObject(SubCategoryDetailViewModel::class.java)
            }
        }

        this@SubCategoryDetailFragment.customNavBarView.onBackClick = {
            this.goBack()
        }

        this@SubCategoryDetailFragment.customNavBarView.configureActionViewForCart()

        this@SubCategoryDetailFragment.subCategoryDetailView.onItemClick = { item: Item ->
            this@SubCategoryDetailFragment.showItemDetailScreen(item)
        }

        this@SubCategoryDetailFragment.subCategoryDetailView.onPromotionClick = { item: Item ->
            this@SubCategoryDetailFragment.showPromotionsScreen(item)
        }

        this@SubCategoryDetailFragment.subCategoryDetailView.onLoyaltyClick = { item: Item ->
            this@SubCategoryDetailFragment.showLoyaltiesScreen(item)
        }

        this@SubCategoryDetailFragment.subCategoryDetailView.onFiltersClick = { viewModel: ItemsFilterViewModel ->
            this@SubCategoryDetailFragment.showFilterScreen(viewModel)
        }

        // Deferred with post, so it runs after onCreateView has returned the root rather than
        // during view creation.
        this.binding.root.post {
            this.viewModel?.let {
                this@SubCategoryDetailFragment.customNavBarView.updateTitle(it.storeName)
                this@SubCategoryDetailFragment.subCategoryDetailView.viewModel = it
            } ?: kotlin.run {
                this.goBack()
            }
        }

        return this.binding.root
    }


    /**
     * Returns without doing anything if the fragment has no context or no view model was read.
     */
    private fun showItemDetailScreen(item: Item) {
        val context = this.context ?: return
        val viewModel = this.viewModel ?: return

        val itemDetailViewModel = ItemDetailViewModel(tokenModel = viewModel.tokenModel, itemKey = item.itemKey, cartId =  0, msAddress =  viewModel.msAddress, orderTypeId = viewModel.orderTypeId, false)

        ItemDetailView.showItemDetailView(context, itemDetailViewModel, {

        }) {
            // The trailing callback broadcasts the regular checkout-flow notification through the
            // local broadcast manager of this context.
            LocalBroadcastManager.getInstance(context).sendRegularCheckOutFlowNotification()
        }
    }

    private fun showLoyaltiesScreen(item: Item) {

    }

    private fun showPromotionsScreen(item: Item) {

    }

    /**
     * The filter screen hands back its updated model, and the detail view uses it to search items
     * again.
     */
    private fun showFilterScreen(viewModel: ItemsFilterViewModel) {
        val context: Context = context ?: return
        ItemsFilterView.showItemsFilterView(context, viewModel) { itemsFilterViewModel  ->
            this.subCategoryDetailView.searchItemOnFilterChange(itemsFilterViewModel)
        }
    }
}
