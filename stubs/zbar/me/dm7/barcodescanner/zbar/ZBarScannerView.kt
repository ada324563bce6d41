// Stand-in for dm7's ZBarScannerView (me.dm7.barcodescanner:zbar, which needs a camera): a view with
// the viewfinder that, while its camera is started, hands the barcode it is fed (feed(), or
// ZBarScannerView.nextBarcode, which a run or test sets before the scanner starts) to its result
// handler, if the format is one it scans; after a result it waits for resumeCameraPreview.
package me.dm7.barcodescanner.zbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView

class BarcodeFormat private constructor(val id: Int, val name: String) {
    override fun toString() = name

    companion object {
        @JvmField val NONE = BarcodeFormat(0, "NONE")
        @JvmField val PARTIAL = BarcodeFormat(1, "PARTIAL")
        @JvmField val EAN8 = BarcodeFormat(8, "EAN8")
        @JvmField val UPCE = BarcodeFormat(9, "UPCE")
        @JvmField val ISBN10 = BarcodeFormat(10, "ISBN10")
        @JvmField val UPCA = BarcodeFormat(12, "UPCA")
        @JvmField val EAN13 = BarcodeFormat(13, "EAN13")
        @JvmField val ISBN13 = BarcodeFormat(14, "ISBN13")
        @JvmField val I25 = BarcodeFormat(25, "I25")
        @JvmField val DATABAR = BarcodeFormat(34, "DATABAR")
        @JvmField val DATABAR_EXP = BarcodeFormat(35, "DATABAR_EXP")
        @JvmField val CODABAR = BarcodeFormat(38, "CODABAR")
        @JvmField val CODE39 = BarcodeFormat(39, "CODE39")
        @JvmField val PDF417 = BarcodeFormat(57, "PDF417")
        @JvmField val QRCODE = BarcodeFormat(64, "QRCODE")
        @JvmField val CODE93 = BarcodeFormat(93, "CODE93")
        @JvmField val CODE128 = BarcodeFormat(128, "CODE128")

        @JvmField val ALL_FORMATS = listOf(PARTIAL, EAN8, UPCE, ISBN10, UPCA, EAN13, ISBN13, I25, DATABAR, DATABAR_EXP,
            CODABAR, CODE39, PDF417, QRCODE, CODE93, CODE128)

        @JvmStatic
        fun getFormatById(id: Int): BarcodeFormat = ALL_FORMATS.firstOrNull { it.id == id } ?: NONE
    }
}

class Result(var contents: String?, var barcodeFormat: BarcodeFormat)

open class ZBarScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ResultHandler {
        fun handleResult(rawResult: Result)
    }

    private var resultHandler: ResultHandler? = null
    private var formats: List<BarcodeFormat> = BarcodeFormat.ALL_FORMATS
    private var viewFinder: IViewFinder? = null
    var isCameraStarted = false
        private set
    private var previewing = false

    open fun createViewFinderView(context: Context): IViewFinder = ViewFinderView(context)

    fun setResultHandler(resultHandler: ResultHandler?) {
        this.resultHandler = resultHandler
    }

    fun setFormats(formats: List<BarcodeFormat>) {
        this.formats = formats
    }

    fun startCamera() {
        if (viewFinder == null) {
            viewFinder = createViewFinderView(context).also { (it as? View)?.let { v -> addView(v, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) } }
        }
        viewFinder?.setupViewFinder()
        isCameraStarted = true
        previewing = true
        nextBarcode?.let { result ->
            nextBarcode = null
            Handler(Looper.getMainLooper()).post { feed(result.contents ?: "", result.barcodeFormat) }
        }
    }

    fun stopCamera() {
        isCameraStarted = false
        previewing = false
    }

    fun stopCameraPreview() {
        previewing = false
    }

    fun resumeCameraPreview(resultHandler: ResultHandler?) {
        this.resultHandler = resultHandler
        previewing = isCameraStarted
    }

    /** A barcode in front of the camera: handed on if the camera previews and scans that format. */
    fun feed(contents: String, format: BarcodeFormat): Boolean {
        val handler = resultHandler ?: return false
        if (!previewing || format !in formats) return false
        previewing = false
        handler.handleResult(Result(contents, format))
        return true
    }

    companion object {
        /** The barcode the next scanner to start sees. */
        @JvmStatic
        var nextBarcode: Result? = null
    }
}
