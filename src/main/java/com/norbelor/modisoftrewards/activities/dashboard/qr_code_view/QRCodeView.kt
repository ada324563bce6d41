/*
 * Compound view that inflates a layout holding a CustomBarCodeView and renders a string into it as
 * a black QR code with no caption. The binding is created in init, before any call to
 * loadQRCodeWithText can use it.
 */
package com.norbelor.modisoftrewards.activities.dashboard.qr_code_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.norbelor.modisoftrewards.controls.custom_barcode_view.CustomBarCodeView
import com.norbelor.modisoftrewards.databinding.LayoutQrCodeViewBinding
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeType

class QRCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val customBarCodeView: CustomBarCodeView
        get() = binding.customBarCodeView

    private lateinit var binding: LayoutQrCodeViewBinding

    init {
        // The layout is inflated without attaching, then added explicitly and matched to this
        // view's bounds.
        binding = LayoutQrCodeViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        val constraintSet = ConstraintSet()
        constraintSet.match(binding.root, this)
    }

    fun loadQRCodeWithText(txt: String?) {
        // Width and height are read at call time, so calling this before layout passes 0 for both.
        // Null text is turned into an empty string.
        customBarCodeView.generateBarCodeFromString(
            text = txt ?: "",
            shouldShowText = false,
            barcodeType = BarcodeType.QR_CODE,
            width = customBarCodeView.width,
            height = customBarCodeView.height,
            barCodeColor = Color.BLACK
        )
    }
}
