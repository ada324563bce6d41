/*
 * Shows a redeem-instructions screen whose text sizes depend on whether MSResources reports a
 * phone. The nav bar title comes from a string resource, and its back button finishes the host
 * activity. Only the rewards description is formatted at runtime, with the app name filled in.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.how_to_redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.databinding.FragmentHowToRedeemBinding
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources

class HowToRedeemFragment : BaseFragment() {

    private var binding by autoCleared<FragmentHowToRedeemBinding>()

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView

    private val rewardsRedeemHeadingTextView: TextView
        get() = binding.rewardsRedeemHeadingTextView

    private val rewardsRedeemInfoTextView: TextView
        get() = binding.rewardsRedeemInfoTextView

    private val couponsRedeemHeadingTextView: TextView
        get() = binding.couponsRedeemHeadingTextView

    private val couponsRedeemInfoTextView: TextView
        get() = binding.couponsRedeemInfoTextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentHowToRedeemBinding.inflate(inflater, container, false)

        customNavBarView.apply {
            updateTitle(MSResources.string(R.string.how_to_redeem_text))
            // This closes the whole activity, not just the fragment; if activity is null the click
            // does nothing.
            onBackClick = {  activity?.finish() }
        }

        // textSize is in sp, so headings are 18sp on a phone and 32sp on any other device.
        rewardsRedeemHeadingTextView.textSize = (if (MSResources.isPhone()) 18 else 32).toFloat()
        couponsRedeemHeadingTextView.textSize = (if (MSResources.isPhone()) 18 else 32).toFloat()

        // Body text follows the same phone check: 14sp on a phone and 18sp otherwise.
        rewardsRedeemInfoTextView.textSize = (if (MSResources.isPhone()) 14 else 18).toFloat()
        couponsRedeemInfoTextView.textSize = (if (MSResources.isPhone()) 14 else 18).toFloat()

        // The app name fills the format string's placeholder. The coupons info view keeps the text
        // its layout gives it.
        rewardsRedeemInfoTextView.text = String.format(MSResources.string(R.string.how_to_redeem_rewards_description_text), MSResources.string(R.string.app_name))
        return binding.root
    }
}
