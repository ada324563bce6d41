/*
 * Shows a coupon's store, image and description, renders the customer's loyalty number as an
 * EAN-13 barcode, and counts down a fixed redeem window in minutes and seconds. onCreateView
 * parses the view model from the host activity's intent, then waits until after layout to fill the
 * views and start the CountDownTimer. The user ends the flow either by answering yes in the
 * complete button's popup or by acknowledging the popup shown when time runs out; both paths call
 * redeemCompleteProcess. The confirmation dialog field is shared so the timer's finish can dismiss
 * an open dialog first.
 */
package com.norbelor.modisoftrewards.activities.deals_flow.coupons_redeem_timer

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_fragment.BaseFragment
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.activities.dashboard.common_bar_view.custom_nav_bar_view.CustomNavBarView
import com.norbelor.modisoftrewards.activities.dashboard.primary_action_button.PrimaryActionButton
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView
import com.norbelor.modisoftrewards.controls.custom_image_view.CustomImageView
import com.norbelor.modisoftrewards.databinding.FragmentCouponsRedeemTimerBinding
import com.norbelor.modisoftrewards.extensions.sendGoToDashboardNotification
import com.norbelor.modisoftrewards.extensions.secondsToHoursMinutesSeconds
import com.norbelor.modisoftrewards.extensions.jsonStringToObject
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.model.CouponRedeemViewModel
import com.norbelor.modisoftrewards.module.auto_clear_value.autoCleared
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.session.AppSession
import com.norbelor.modisoftrewards.module.msconstants.kRedeemAmountTimeOut

class CouponsRedeemTimerFragment: BaseFragment() {

    /**
     * The binding is held through autoCleared, so it and every view getter below are usable only
     * while the fragment's view exists.
     */
    private var binding by autoCleared<FragmentCouponsRedeemTimerBinding>()

    /**
     * This is null when the intent has no parsable JSON under KeyViewModel, and the posted setup
     * then finishes the activity.
     */
    private var viewModel: CouponRedeemViewModel? = null

    private val customNavBarView: CustomNavBarView
        get() = binding.customNavBarView
    private val dealCustomImageView: CustomImageView
        get() = binding.dealCustomImageView
    private val couponDescTextView: TextView
        get() = binding.couponDescTextView
    private val customBarCodeView: CustomBarCodeView
        get() = binding.customBarCodeView
    private val minutesBackView: FrameLayout
        get() = binding.minutesBackView
    private val minutesTextView: TextView
        get() = binding.minutesTextView
    private val secondsBackView: FrameLayout
        get() = binding.secondsBackView
    private val secondsTextView: TextView
        get() = binding.secondsTextView
    private val redeemCompleteButton: PrimaryActionButton
        get() = binding.redeemCompleteButton

    // Timer
    private var countDownTimer: CountDownTimer? = null

    // Dialogs
    private var manualAlertCustomBottomSheetDialog: CustomBottomSheetDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCouponsRedeemTimerBinding.inflate(inflater, container, false)

        // View Model
        val stringData = activity?.intent?.extras?.get("KeyViewModel") as? String
        // A missing or non-string extra makes stringData null, so parsing is skipped and viewModel
        // stays null.
        this.viewModel = stringData?.jsonStringToObject(CouponRedeemViewModel::class.java)

        customNavBarView.hideBackButton()
        // The back button is hidden, but if it is shown, its handler still closes the host
        // activity.
        customNavBarView.onBackClick = {
            activity?.finish()
        }

        redeemCompleteButton.setText(MSResources.string(R.string.redeem_complete_text, true))
        redeemCompleteButton.setOnClickListener { redeemCompleteClick() }

        // Posted so the barcode view has its measured size when the barcode is generated
        (binding.root).post {
            if (this.viewModel != null) {
                this.viewModel?.let { viewModel ->
                    customNavBarView.updateTitle(viewModel.store.storeName, viewModel.store.formattedAddress(true))
                    dealCustomImageView.loadImageFromServer(viewModel.coupon.dealImageUrlIfValid)
                    couponDescTextView.text = viewModel.coupon.dealDescription

                    // Barcode View
                    val text = "${AppSession.customerLoyaltyNo}"
                    // The width and height are the view's measured size, which is why this runs
                    // inside the posted block and not directly in onCreateView.
                    customBarCodeView.generateBarCodeFromString(
                        text = text,
                        shouldShowText = true,
                        barcodeType = BarcodeType.EAN_13,
                        width = customBarCodeView.width,
                        height = customBarCodeView.height,
                        barCodeColor = MSResources.colorAttribute(requireContext(), R.attr.black_color)
                    )

                    // Timer Back
                    minutesBackView.addDefaultBorder(
                        bgColor = null,
                        cornerRadius = 6f,
                        strokeColor = MSResources.colorAttribute(requireContext(), R.attr.border_theme_color),
                        cornerRadiusInDp = true
                    )
                    secondsBackView.addDefaultBorder(
                        bgColor = null,
                        cornerRadius = 6f,
                        strokeColor = MSResources.colorAttribute(requireContext(), R.attr.border_theme_color),
                        cornerRadiusInDp = true
                    )

                    // Start Timer
                    startTimer()
                }
            } else {
                // Something went wrong need to close.
                activity?.finish()
            }
        }

        // The root is returned before the posted setup runs, so the views stay empty until that
        // block executes after layout.
        return binding.root
    }

    /**
     * Cancelling here stops onTick and onFinish from reaching views after the binding has been
     * cleared.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    private fun startTimer() {
        // kRedeemAmountTimeOut is in minutes. For example, 5 gives 5 * 60 * 1000 = 300000 ms,
        // counted down in one-second ticks.
        val redeemWindowMillis: Long = kRedeemAmountTimeOut * 60 * 1000
        countDownTimer = object : CountDownTimer(redeemWindowMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 125999 ms left becomes 125 seconds. Only
                // the second and third parts of the triple are shown, each padded to two digits.
                val second = millisUntilFinished / 1000

                val timeTriple = second.secondsToHoursMinutesSeconds()
                minutesTextView.text = String.format("%02d", timeTriple.second)
                secondsTextView.text = String.format("%02d", timeTriple.third)
            }
            override fun onFinish() {

                //Dismiss
                manualAlertCustomBottomSheetDialog?.apply {
                    // An open yes/no confirmation is closed and forgotten before the expiry alert
                    // appears, so the two popups never stack.
                    if (isShowing) {
                        dismiss()
                        manualAlertCustomBottomSheetDialog = null
                    }
                }

                // Show the time expired alert
                context?.apply {
                    // The expiry alert's single button completes the redeem just as a confirmed
                    // yes does. With no attached context, the alert is skipped and nothing
                    // navigates away.
                    AlertPopupView.showAlertPopupTypeForOneButton(
                        this,
                        MSResources.string(R.string.redeem_time_expired_message),
                        null
                    ) {
                        redeemCompleteProcess()
                    }
                }
            }
        }.start()
    }

    /**
     * The returned dialog is stored so the timer's onFinish can dismiss it if the window runs out
     * while it is open.
     */
    private fun redeemCompleteClick() {
        context?.apply {
            manualAlertCustomBottomSheetDialog = AlertPopupView.showAlertPopupTypeNoYes(
                this,
                MSResources.string(R.string.redeem_complete_confirmation_message),
                {
                    // The reference is cleared on either answer. Only a true answer completes the
                    // redeem; answering no leaves the timer running.
                    manualAlertCustomBottomSheetDialog = null
                    if (it) {
                        redeemCompleteProcess()
                    }
                }
            )
        }
    }

    /**
     * This cancels the timer and sends the go-to-dashboard broadcast through the app-local
     * broadcast manager. Both steps are skipped when the fragment has no context.
     */
    private fun redeemCompleteProcess() {
        // Stop Timer
        context?.apply {
            countDownTimer?.cancel()
            // Go back to the dashboard
            LocalBroadcastManager.getInstance(this).sendGoToDashboardNotification()
        }
    }
}
