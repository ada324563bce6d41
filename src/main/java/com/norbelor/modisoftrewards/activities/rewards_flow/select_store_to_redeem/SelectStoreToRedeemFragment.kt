/*
 * Builds the store picker: it titles the nav bar, wires back to close the host activity, and sets
 * up a vertical store list that starts with an empty adapter. After the view is posted,
 * RewardsService loads per-store reward balances, and loadViewData pushes them into the adapter.
 * Tapping a store that is not eligible to redeem shows its error message. Otherwise the store is
 * wrapped in a RewardsRedeemViewModel, serialized to JSON and passed to RewardsRedeemActivity.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.select_store_to_redeem

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem.RewardsRedeemActivity
import com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem.RewardsRedeemViewModel
import com.norbelor.modisoftrewards.databinding.FragmentSelectStoreToRedeemBinding
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.showAlert
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.RewardsService

class SelectStoreToRedeemFragment : BaseFragment() {

    /**
     * The getters below read through this property, so they can only be used once onCreateView has
     * assigned it.
     */
    private var binding: FragmentSelectStoreToRedeemBinding by autoCleared()

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val storesRecyclerView: RecyclerView
        get() = binding.storesRecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectStoreToRedeemBinding.inflate(inflater, container, false)

        customNavBarView.updateTitle(MSResources.string(R.string.choose_store_text))
        // Back finishes the whole host activity, not just this fragment.
        customNavBarView.onBackClick = { activity?.finish() }

        // With no context, neither a layout manager nor an adapter is set, so later data loads are
        // dropped by the safe cast in loadViewData.
        context?.let { ctx ->
            val layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            storesRecyclerView.layoutManager = layoutManager

            // Only the bottom inset is set: 5 dp on phones and 10 dp otherwise, converted to
            // pixels and truncated by toInt.
            val decoration = RecyclerMarginItemDecoration(
                Rect(0, 0, 0, MSResources.dpToPx(if (MSResources.isPhone) 5.0 else 10.0).toInt()),
                LinearLayoutManager.VERTICAL,
                false
            )
            storesRecyclerView.addItemDecoration(decoration)

            val adapter = SelectStoreToRedeemAdapter(emptyList()) { store ->
                didSelectedStore(store)
            }
            storesRecyclerView.adapter = adapter
        }

        if (!checkForReLogin()) {
            // Loading starts only when checkForReLogin returns false. Posting runs it after the
            // current layout pass instead of inside onCreateView.
            binding.root.post { refreshView() }
        }

        return binding.root
    }

    // MARK: - Load data

    private fun refreshView() {
        // Returns without loading if the fragment is no longer attached to a context.
        val ctx = context ?: return

        RewardsService().getMultiStoreRewardsBalance(
            ctx,
            { stores ->
                loadViewData(stores)
            },
            { serverMessage ->
                ctx.showToast(serverMessage)
            }
        )
    }

    // MARK: - Did selected store

    private fun didSelectedStore(store: Store) {
        val ctx = context ?: return

        if (!store.isElligibleForRedeem) {
            // An ineligible store never reaches the redeem screen; the user only sees its
            // errorMessage.
            showAlert(ctx, store.errorMessage)
            return
        }

        val viewModel = RewardsRedeemViewModel(store)
        // The view model is built first, but nothing is launched if the fragment has lost its
        // activity.
        val activity = activity ?: return
        activity.gotoActivity(
            RewardsRedeemActivity::class,
            false,
            mapOf("KeyViewModel" to viewModel.objectToJsonString())
        )
    }

    // MARK: - Load Data to view

    private fun loadViewData(stores: List<Store>) {
        // Skips the update when the fragment has no view, for example when the service replies
        // after the view is gone.
        if (view == null) return
        // The cast yields null when no adapter was set, so the update becomes a no-op instead of
        // crashing.
        val adapter = storesRecyclerView.adapter as? SelectStoreToRedeemAdapter
        adapter?.updateStores(stores)
    }
}
