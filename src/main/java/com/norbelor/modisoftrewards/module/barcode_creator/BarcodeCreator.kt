/*
 * Renders a string as a barcode bitmap with ZXing. getBitmap maps the app's BarcodeType to a ZXing
 * BarcodeFormat. encodeAsBitmap asks MultiFormatWriter for a BitMatrix and copies each set module
 * as the given color, and each unset one as 0, into an ARGB_8888 bitmap. Encoding failures come
 * back as null rather than as exceptions: IllegalArgumentException is caught inside encodeAsBitmap
 * and WriterException in getBitmap.
 */
package com.norbelor.modisoftrewards.module.barcode_creator

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class BarcodeCreator {
    fun getBitmap(
        barcode: String, barcodeType: BarcodeType,
        width: Int, height: Int,
        color: Int
    ): Bitmap? {
        val format = convertToZXingFormat(barcodeType)

        try {
            return encodeAsBitmap(barcode, format, width, height, color)
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * The when is exhaustive over BarcodeType, so adding an enum constant fails compilation until
     * it is mapped here.
     */
    private fun convertToZXingFormat(type: BarcodeType): BarcodeFormat {
        return when (type) {
            BarcodeType.CODABAR -> BarcodeFormat.CODABAR
            BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
            BarcodeType.CODE_39 -> BarcodeFormat.CODE_39
            BarcodeType.CODE_93 -> BarcodeFormat.CODE_93
            BarcodeType.EAN_13 -> BarcodeFormat.EAN_13
            BarcodeType.EAN_8 -> BarcodeFormat.EAN_8
            BarcodeType.ITF -> BarcodeFormat.ITF
            BarcodeType.UPC_A -> BarcodeFormat.UPC_A
            BarcodeType.UPC_E -> BarcodeFormat.UPC_E
            BarcodeType.QR_CODE -> BarcodeFormat.QR_CODE
        }
    }

    @Throws(WriterException::class)
    private fun encodeAsBitmap(
        text: String, barcodeFormat: BarcodeFormat,
        width: Int, height: Int,
        color: Int
    ): Bitmap? {
        // Empty hint map, so the writer uses its own defaults.
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)

        val bitMatrix: BitMatrix
        try {
            bitMatrix = MultiFormatWriter().encode(
                text, barcodeFormat, width, height,
                hints
            )
        } catch (iae: IllegalArgumentException) {
            return null
        }

        // The matrix may be larger than the requested size, so the pixel array and bitmap use the
        // matrix dimensions.
        val bitMatrixWidth = bitMatrix.width
        val bitMatrixHeight = bitMatrix.height
        val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)
        for (y in 0 until bitMatrixHeight) {
            // Row-major layout: pixel (x, y) sits at y * width + x. For example, in a 200-wide
            // matrix, (3, 2) is index 403.
            val offset = y * bitMatrixWidth
            for (x in 0 until bitMatrixWidth) {
                // unset modules stay transparent
                pixels[offset + x] = if (bitMatrix[x, y]) color else 0
            }
        }

        val bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_8888)
        // A stride equal to the matrix width matches the row-major array filled above.
        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
        return bitmap
    }
}
