/*
 * Shows an order's QR code inside a bottom sheet. The companion builds the view, sets its model
 * and close callback, and only then passes it to CustomBottomSheetDialog. The init block adds the
 * inflated layout, sends cross-image clicks to onCloseButtonClick, and posts the QR load so it
 * reads a model assigned after construction.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.my_orders.order_detail.od_scan_qr_code_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.activities.dashboard.qr_code_view.QRCodeView
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.databinding.LayoutOdScanQrCodeViewBinding
import com.norbelor.modisoftrewards.extensions.match

class ODScanQRCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {
    companion object{
        fun showODScanQRCodeView(context: Context, model: ODScanQRCodeViewModel){
            // Declared before the view so the close lambda can capture it. It stays null until
            // createAndShowWithOutAnimation returns, and a close click before then skips dismiss
            // through the ?. call.
            var bottomSheetDialog: CustomBottomSheetDialog? = null
            val odScanQRCodeView: ODScanQRCodeView = ODScanQRCodeView(context)
            odScanQRCodeView.viewModel = model
            odScanQRCodeView.onCloseButtonClick = {
                bottomSheetDialog?.dismiss()
            }
            bottomSheetDialog = CustomBottomSheetDialog.createAndShowWithOutAnimation(context,odScanQRCodeView)}
        }

    private val binding = LayoutOdScanQrCodeViewBinding.inflate(LayoutInflater.from(context), this, false)
    var viewModel: ODScanQRCodeViewModel? = null
    var onCloseButtonClick:(() -> Unit)?= null


    private val qrCodeView: QRCodeView
        get() = binding.qrCodeView

    private val crossImageView: ImageView
        get() = binding.crossImageView



    init {
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root,this)

        crossImageView.setOnClickListener {
            onCloseButtonClick?.invoke()
        }

        // Posting delays the load until after the constructor returns, so the viewModel set in
        // showODScanQRCodeView is visible. A null model or null text falls back to an empty
        // string.
        binding.root.post {
            qrCodeView.loadQRCodeWithText(txt = viewModel?.qrCodeText ?: "")
        }
    }
}
