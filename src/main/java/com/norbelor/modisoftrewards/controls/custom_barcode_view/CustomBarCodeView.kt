/*
 * A compound view that inflates a layout holding a barcode image and a caption, and stretches that
 * layout to fill itself. The constructor looks up both child views. Callers then use
 * generateBarCodeFromString to set the caption, show or hide it, and draw the bitmap built by
 * BarcodeCreator. The image is cleared whenever creation returns null or throws.
 */
package com.norbelor.modisoftrewards.controls.custom_barcode_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.clearImage
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.textColor
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeCreator
import com.norbelor.modisoftrewards.module.barcode_creator.BarcodeType
import com.norbelor.modisoftrewards.module.msresources.MSResources

class CustomBarCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var barcodeImageView: ImageView? = null
    private var barcodeTextView: TextView? = null

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_custom_barcode_code_view, this, false)
        addView(view)
        val constraintSet = ConstraintSet()
        constraintSet.match(view, this)
        this.barcodeImageView = view.findViewById(R.id.barcode_code_image_view)
        this.barcodeTextView = view.findViewById(R.id.barcode_text_view)
        // Setting textSize in code uses scaled pixels, so the caption is 20sp on phones and 32sp
        // on larger devices.
        this.barcodeTextView?.textSize = if (MSResources.isPhone()) 20f else 32f
    }

    fun generateBarCodeFromString(text: String, shouldShowText: Boolean, barcodeType: BarcodeType, width: Int, height: Int, barCodeColor: Int?) {
        // If the image view was not found in the layout, the method returns before touching the
        // caption as well.
        val mImageView = barcodeImageView ?: return
        val barcodeText = StringBuilder(text)
        // Long codes are shown split into dash-separated groups
        if(text.length >= 13) {
            // The second insert index counts the dash already added. For example, "1234567890123"
            // becomes "1234-567890123" and then "1234-56789-0123": groups of four, five and the
            // rest.
            barcodeText.insert(4, '-')
            barcodeText.insert(10, '-')
            barcodeTextView?.text = barcodeText
        } else {
            barcodeTextView?.text = text
        }
        // The caption text is set even when shouldShowText is false; only its visibility changes
        // here.
        barcodeTextView?.setGoneState(!shouldShowText)
        try {
            val  barcodeCreator = BarcodeCreator()
            // A null colour falls back to the text colour from the context.
            val barcodeColor = if(barCodeColor == null) textColor(context) else barCodeColor
            // The raw text is encoded, not the dashed caption, so the dashes never reach the
            // barcode.
            val bitmap = barcodeCreator.getBitmap(text, barcodeType, width, height, barcodeColor)
            if(bitmap == null) {
                mImageView.clearImage()
            } else {
                mImageView.setImageBitmap(bitmap)
            }
        } catch (e : Exception) {
            // Any failure while building the barcode leaves an empty image instead of propagating
            // to the caller.
            mImageView.clearImage()
        }
    }
}
