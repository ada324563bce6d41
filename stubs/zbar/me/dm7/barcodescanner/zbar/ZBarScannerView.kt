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

class BarcodeFormat private constructor(val name: String) {
    companion object {
        @JvmField val UPCE = BarcodeFormat("UPCE")
        @JvmField val UPCA = BarcodeFormat("UPCA")
        @JvmField val EAN13 = BarcodeFormat("EAN13")
        @JvmField val I25 = BarcodeFormat("I25")
        @JvmField val QRCODE = BarcodeFormat("QRCODE")
    }
}

class Result(val contents: String?, val barcodeFormat: BarcodeFormat)

open class ZBarScannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface ResultHandler {
        fun handleResult(rawResult: Result)
    }

    private var resultHandler: ResultHandler? = null
    private var formats: List<BarcodeFormat> = listOf()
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
