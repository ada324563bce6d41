/*
 * Shows a confirmation screen for redeeming one coupon at one store, driven by a
 * CouponRedeemViewModel that arrives as a JSON string in the host activity's intent extras under
 * "KeyViewModel". onCreateView decodes that model, fills the nav bar, image and description, and
 * finishes the activity when no model is available. The ready button asks a yes/no question, and
 * only a yes sends a CouponRedeemRequest through RewardsService. On success the same model is
 * re-encoded and handed to CouponsRedeemTimerActivity; errors from either callback are shown as
 * toasts and leave the user here.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem_timer.CouponsRedeemTimerActivity
import com.norbelor.modisoftrewards.databinding.FragmentCouponsRedeemBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.objectToJsonString
import com.norbelor.modisoftrewards.extensions.gotoActivity
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.CouponRedeemRequest
import com.norbelor.modisoftrewards.model.CouponRedeemViewModel
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.RewardsService

class CouponsRedeemFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the getters below read through it on every access, so they must
     * not be used before that assignment.
     */
    private var binding by autoCleared<FragmentCouponsRedeemBinding>()

    private val customNavBarView get() = binding.customNavBarView
    private val readyButton get() = binding.readyButton
    private val notReadyButton get() = binding.notReadyButton
    private val messageTextView get() = binding.messageTextView
    private val dealCustomImageView get() = binding.dealCustomImageView
    private val couponDescTextView get() = binding.couponDescTextView

    /**
     * Stays null when the extra is missing or is not a String; each action below checks it before
     * doing anything.
     */
    private var viewModel: CouponRedeemViewModel? = null

    //region Create View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentCouponsRedeemBinding.inflate(inflater, container, false)

        // The safe cast turns a missing or non-String extra into null instead of throwing, which
        // sends control to the finish branch further down.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)
            ?.jsonStringToObject(CouponRedeemViewModel::class.java)

        customNavBarView.hideBackButton()

        readyButton.setText(MSResources.string(R.string.i_am_ready_text, true))
        readyButton.setOnClickListener { readyButtonClicked() }

        notReadyButton.isReverse = true
        notReadyButton.setText(MSResources.string(R.string.i_am_not_ready_text, true))
        notReadyButton.setOnClickListener { notReadyButtonClicked() }

        // Each of these two substrings is later paired with its own colour and font by
        // getSpannableString.
        val part1MyText = MSResources.string(R.string.coupons_redeem_instruction_first_part_text)
        val formatterText =
            MSResources.string(R.string.coupons_redeem_instruction_text)
        // This fixed text is the second format argument and is the part rendered bold at the
        // larger size.
        val part2MyText = "1 minute"
        val completeMyText =
            String.format(formatterText, part1MyText, part2MyText)

        // Phones use 27 and other devices 35 as the size given to textSizeInPx for the bold part,
        // while the first part keeps the text view's current size.
        val fontSize = MSResources.textSizeInPx(if (MSResources.isPhone()) 27.0f else 35.0f)

        messageTextView.text = completeMyText.getSpannableString(
            listOf(
                SpannableStringModel(
                    part1MyText,
                    MSResources.colorAttribute(requireContext(), R.attr.text_color),
                    MSFont(messageTextView.textSize, MSResources.appRegularFontRes())
                ),
                SpannableStringModel(
                    part2MyText,
                    MSResources.colorAttribute(requireContext(), R.attr.text_color),
                    MSFont(fontSize, MSResources.appBoldFontRes())
                )
            )
        )

        viewModel?.let { vm ->
            customNavBarView.updateTitle(vm.store.storeName, vm.store.formattedAddress(true))
            dealCustomImageView.loadImageFromServer(vm.coupon.dealImageUrlIfValid)
            couponDescTextView.text = vm.coupon.dealDescription
        } ?: run {
            activity?.finish()
        }

        return binding.root
    }
    //endregion

    private fun notReadyButtonClicked() {
        // Leaving without redeeming only closes the host activity; no request is sent.
        activity?.finish()
    }

    private fun readyButtonClicked() {
        // Both guards ignore the tap silently: there is no model, or the fragment has no context.
        val vm = viewModel ?: return
        val context = context ?: return

        val msg = MSResources.string(R.string.coupon_redeem_apply_confirmation_message)
        // Only a yes answer starts the redeem call; a no does nothing here.
        AlertPopupView.showAlertPopupTypeNoYes(context, msg) { isYesClicked ->
            if (isYesClicked) {
                processCouponRedeem(vm)
            }
        }
    }

    private fun processCouponRedeem(vm: CouponRedeemViewModel) {
        val context = context ?: return

        val req = CouponRedeemRequest(
            vm.store.tokenModel,
            vm.coupon.rowId
        )

        // The second lambda handles request failures by toasting the given message, with no
        // navigation.
        RewardsService().redeemCoupon(context, req, { response ->
            response.messageIfError?.let {
                context.showToast(it)
                return@redeemCoupon
            }

            // The model is serialized back to JSON under the same "KeyViewModel" key this fragment
            // reads from its own intent.
            activity?.gotoActivity(
                CouponsRedeemTimerActivity::class,
                true,
                mapOf("KeyViewModel" to vm.objectToJsonString())
            )

        }, { errorMessage ->
            context.showToast(errorMessage)
        })
    }
}
