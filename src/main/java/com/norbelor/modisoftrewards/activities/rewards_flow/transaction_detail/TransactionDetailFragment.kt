/*
 * Shows one rewards transaction by rebuilding a RewardsTransactionHistory from a JSON string in
 * the host activity's intent, asking RewardsService for its details and filling a header and a
 * list. onCreateView sets up the nav bar, the list layout and its separator, then starts the
 * request only when checkForReLogin returns false. The success callback splits the store text into
 * a name and an address and formats the date and id line. It then hands the adapter the grocery
 * items followed by one summary row. The binding is held through autoCleared, so the callback
 * checks view before touching it.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.transaction_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentTransactionDetailBinding
import com.norbelor.modisoftrewards.extensions.drawVerticalSeparator
import com.norbelor.modisoftrewards.extensions.resString
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.RewardsTransactionHistory
import com.norbelor.modisoftrewards.model.TransactionDetails
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.RewardsService
import com.norbelor.modisoftrewards.extensions.jsonStringToObject

class TransactionDetailFragment : BaseFragment() {
    // Variable ----------------------------------------------
    private var binding: FragmentTransactionDetailBinding by autoCleared()
    private var viewModel: RewardsTransactionHistory? = null

    // UI Elements ----------------------------------------------
    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView
    private val storeNameTextView: TextView
        get() = binding.storeNameTextView
    private val storeAddressTextView: TextView
        get() = binding.storeAddressTextView
    private val tranInfoTextView: TextView
        get() = binding.tranInfoTextView
    private val transactionRecyclerView: RecyclerView
        get() = binding.transactionRecyclerView

    // Lifecycle ----------------------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransactionDetailBinding.inflate(inflater, container, false)
        // A missing extra, a non-String value or a failed parse leaves viewModel null, and then no
        // request is made.
        viewModel = activity?.intent?.extras?.get("KeyViewModel")?.let { strModel ->
            (strModel as? String)?.jsonStringToObject(RewardsTransactionHistory::class.java)
        }

        customNavBarView.updateTitle(
            MSResources.string(R.string.transaction_detail_text)
        )

        customNavBarView.onBackClick = {
            activity?.finish()
        }

        context?.let {
            transactionRecyclerView.run {
                layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                drawVerticalSeparator(it)
            }
        }

        if (checkForReLogin().not()) {
            viewModel?.let { it1 -> refreshView(it1) }
        }

        return binding.root
    }

    // Private Methods ----------------------------------------------
    private fun refreshView(obj: RewardsTransactionHistory) {
        // Without a context or a transaction date, the screen stays empty and no error is shown.
        val safeContext = context ?: return
        val safeDate = obj.tranDate ?: return
        RewardsService().getTransactionDetail(safeContext, obj.tokenModel, obj.tranId, safeDate, {
            // The reply can arrive after the view is gone, and skipping the load then keeps the
            // code away from the cleared binding.
            if (view != null) loadViewData(it)
        }, {
            safeContext.showToast(it)
        })
    }

    private fun loadViewData(obj: TransactionDetails) {
        // Store details come as segments joined by "<br/>": "Shop<br/>1 Main St<br/>Town" gives
        // the name "Shop" and the address "1 Main St\nTown", and any segments after the third are
        // ignored.
        val arrayStoreInfo = obj.storeDetails.split("<br/>")
        if (arrayStoreInfo.isNotEmpty()) storeNameTextView.text = arrayStoreInfo[0]
        var address = if (arrayStoreInfo.count() > 1) arrayStoreInfo[1] else ""
        address = if (arrayStoreInfo.count() > 2) address + "\n" + arrayStoreInfo[2] else address
        storeAddressTextView.text = address
        tranInfoTextView.text = String.format(resources.resString(R.string.transaction_summary_text), obj.tranDateStr, obj.txnId)

        val arrayData = mutableListOf<Any>()
        // Grocery rows go first and the single summary row goes last, so the totals appear at the
        // bottom of the list.
        arrayData.addAll(obj.groceryItems)
        arrayData.add(
            TransactionDetailSummaryModel(
                tax = obj.tax,
                subTotal = obj.subTotal,
                earnedAmount = obj.earnedAmount,
                redeemedAmount = obj.redeemedAmount,
                total = obj.total,
            )
        )

        transactionRecyclerView.adapter = TransactionDetailAdapter(arrayData)
    }
}
