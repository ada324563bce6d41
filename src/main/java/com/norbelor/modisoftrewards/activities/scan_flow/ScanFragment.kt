/*
 * Shows the rewards barcode screen inside the dashboard. onCreateView sets the title and heading
 * and queues one barcode load. onResume refreshes the nav badge and loads the barcode again. Each
 * load hides the barcode when no user is logged in and redraws it from the session's loyalty
 * number.
 */
package com.norbelor.modisoftrewards.activities.scan_flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.dashboard_flow.DashboardBaseFragment
import com.norbelor.modisoftrewards.databinding.FragmentScanBinding
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession

class ScanFragment : DashboardBaseFragment() {

    /*** PRIVATE PROPERTIES  ***/
    private var binding by autoCleared<FragmentScanBinding>()
    private val customNavBarView get() = binding.customNavBarView
    private val headingTextView get() = binding.headingTextView
    private val barCodeView get() = binding.barCodeView
    private val customBarCodeView get() = binding.customBarCodeView

    /*** LIFECYCLE  ***/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentScanBinding.inflate(inflater, container, false)

        customNavBarView.updateTitle(MSResources.string(R.string.scan_text))
        customNavBarView.configureForMenuTabs()

        headingTextView.text = MSResources.string(R.string.scan_to_earn_rewards_text, true)

        // Posting delays the first load until customBarCodeView has been measured. Without it, the
        // width and height passed to the generator could still be zero.
        binding.root.post { loadData() }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        customNavBarView.updateBadge()

        // onResume can run before the first layout pass. The load posted in onCreateView covers
        // that case, so the first showing may load twice.
        loadData()
    }

    override fun fragmentWillShow() {
        super.fragmentWillShow()
    }

    /*** PRIVATE FUNCTIONS ***/
    private fun loadData() {
        // A logged-out user gets an invisible barcode. It is still generated, from whatever the
        // session returns.
        barCodeView.setInvisibleState(!AppSession.isUserLogin())
        // The loyalty number is passed as a string and drawn as EAN-13 at the view's current pixel
        // size, in the theme's black_color.
        customBarCodeView.generateBarCodeFromString(
            AppSession.getCustomerLoyaltyNo().toString(), true,
            BarcodeType.EAN_13, customBarCodeView.width, customBarCodeView.height,
            MSResources.colorAttribute(requireContext(), R.attr.black_color)
        )
    }
}
