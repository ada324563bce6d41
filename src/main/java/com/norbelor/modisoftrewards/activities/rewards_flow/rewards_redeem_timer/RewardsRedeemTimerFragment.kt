/*
 * Shows a store's redeem screen with the customer's loyalty barcode, the amount being redeemed and
 * a minutes-and-seconds countdown. The view model comes as a JSON string in the hosting activity's
 * intent and is read when the view is created. The store details, barcode and timer are filled in
 * by a block posted to the root view. The flow ends in redeemCompleteProcess, which cancels the
 * timer and broadcasts a go-to-dashboard notification. It is reached either by answering yes to
 * the complete button's prompt or by closing the alert shown when the countdown runs out.
 */
package com.norbelor.modisoftrewards.activities.rewards_flow.rewards_redeem_timer

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView
import com.norbelor.modisoftrewards.databinding.FragmentRewardsRedeemTimerBinding
import com.norbelor.modisoftrewards.extensions.sendGoToDashboardNotification
import com.norbelor.modisoftrewards.extensions.secondsToHoursMinutesSeconds
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.msconstants.kRedeemAmountTimeOut

class RewardsRedeemTimerFragment : BaseFragment() {

    private var viewModel: RewardsRedeemTimerViewModel? = null
    private var binding : FragmentRewardsRedeemTimerBinding by autoCleared()

    private val customNavBarView: CustomNavBarView get() = binding.customNavBarView
    private val storeNameTextView: TextView get() = binding.storeNameTextView
    private val storeAddressTextView: TextView get() = binding.storeAddressTextView
    private val customBarCodeView: CustomBarCodeView get() = binding.customBarCodeView
    private val redeemAmountHeadingTextView: TextView get() = binding.redeemAmountHeadingTextView
    private val redeemAmountTextView: TextView get() = binding.redeemAmountTextView
    private val timerTextView: TextView get() = binding.timerTextView
    private val redeemCompleteButton: PrimaryActionButton get() = binding.redeemCompleteButton

    /**
     * Created in startTimer and cancelled in both redeemCompleteProcess and onDestroyView, so it
     * stops before the view it writes to goes away.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set only while the yes/no prompt is open, so the timer's onFinish can close that prompt
     * before it shows the expiry alert.
     */
    private var manualAlertCustomBottomSheetDialog: CustomBottomSheetDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardsRedeemTimerBinding.inflate(inflater, container, false)

        // Null when the extra is missing or is not a String, and the posted block below then
        // finishes the activity instead of filling the screen.
        viewModel = (activity?.intent?.extras?.get("KeyViewModel") as? String)?.jsonStringToObject(RewardsRedeemTimerViewModel::class.java)

        customNavBarView.updateTitle("")
        customNavBarView.hideBackButton()
        customNavBarView.onBackClick = { activity?.finish() }

        redeemAmountHeadingTextView.text = MSResources.string(R.string.redeem_amount_text, true)
        redeemCompleteButton.text = MSResources.string(R.string.redeem_complete_text, true)

        redeemCompleteButton.setOnClickListener { redeemCompleteClick() }

        // Posted so the barcode view already has its laid-out width and height when the barcode is
        // generated at that size.
        binding.root.post {
            val viewModel = viewModel ?: kotlin.run {
                activity?.finish()
                return@post
            }

            storeNameTextView.text = viewModel.store.storeName
            storeAddressTextView.text = viewModel.store.formattedAddress(false)

            customBarCodeView.generateBarCodeFromString(
                AppSession.customerLoyaltyNo.toString(),
                true,
                BarcodeType.EAN_13,
                customBarCodeView.width,
                customBarCodeView.height,
                MSResources.colorAttribute(requireContext(), R.attr.black_color)
            )

            redeemAmountTextView.text = viewModel.amountString()

            startTimer()
        }

        return binding.root
    }

    private fun startTimer() {
        countDownTimer = object : CountDownTimer(
            kRedeemAmountTimeOut * 60 * 1000,
            1 * 1000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms left gives 125 seconds, split into 2 minutes and 5
                // seconds and shown as 02:05, while the hours part is not displayed.
                val (_, minutes, seconds) = (millisUntilFinished / 1000).secondsToHoursMinutesSeconds()
                timerTextView.text = "%02d:%02d".format(minutes, seconds)
            }

            override fun onFinish() {
                // Closes the open yes/no prompt and clears its reference, so the expiry alert does
                // not appear on top of the redeem confirmation.
                manualAlertCustomBottomSheetDialog?.let { if (it.isShowing) {manualAlertCustomBottomSheetDialog?.dismiss(); manualAlertCustomBottomSheetDialog = null} }
                context?.let { AlertPopupView.showAlertPopupTypeForOneButton(it, MSResources.string(R.string.redeem_time_expired_message), null) { redeemCompleteProcess() }  }

            }
        }.start()
    }

    override fun onDestroyView() {
        // Stops further ticks from writing to timerTextView once the view is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun redeemCompleteClick() {
        val context = context ?: return

        // The callback clears the stored reference whatever the answer and runs the completion
        // only when the answer is yes.
        manualAlertCustomBottomSheetDialog = AlertPopupView.showAlertPopupTypeNoYes(
            context,
            MSResources.string(R.string.redeem_complete_confirmation_message)
        ) { result -> manualAlertCustomBottomSheetDialog = null; if (result) redeemCompleteProcess() }
    }

    fun redeemCompleteProcess() {
        val context = context ?: return
        // Cancelling here keeps onFinish from later showing the expiry alert after the redeem is
        // already complete.
        countDownTimer?.cancel()
        LocalBroadcastManager.getInstance(context).sendGoToDashboardNotification()
    }

}
