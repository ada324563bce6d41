/*
 * Shows a barcode camera and returns the first decoded code to the calling activity. On start it
 * checks the camera permission on API 23 and above, then builds a ZBar scanner view inside the
 * content_frame layout, either right away or from the permission callback. onResume and onPause
 * start and stop the camera on that view. When ZBar decodes a code, handleResult puts its text and
 * format name into an Intent under CustomScannerResponse keys and finishes. A denial or cancel
 * ends the activity with RESULT_OK and no data.
 */
package com.norbelor.modisoftrewards.controls.custom_scanner

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.databinding.ActivityCustomScannerBinding
import com.norbelor.modisoftrewards.extensions.addExtra
import com.norbelor.modisoftrewards.extensions.createAlertDialogBuilder
import com.norbelor.modisoftrewards.extensions.openSettingForCamera
import com.norbelor.modisoftrewards.module.managepermissions.ManagePermissions
import com.norbelor.modisoftrewards.module.msresources.MSResources

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class CustomScannerActivity : BaseActivity(), ZBarScannerView.ResultHandler {

    /**
     * Null until initScannerView runs, so the null-safe calls in onResume and onPause do nothing
     * before the view exists.
     */
    private var mScannerView: ZBarScannerView? = null

    private var multiple: Boolean = false
    /**
     * Matched in onRequestPermissionsResult, so results for other request codes are ignored.
     */
    private val permissionsRequestCode = 123
    /**
     * Assigned only on API 23 and above in doRequestPermission, and reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var managePermissions: ManagePermissions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCustomScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStart() {
        // Runs on every start, and the null check in initScannerView keeps later starts from
        // adding a second scanner view.
        doRequestPermission()
        super.onStart()
    }

    public override fun onResume() {
        super.onResume()
        // The handler is set on each resume before the camera starts, so decoded results reach
        // handleResult.
        mScannerView?.setResultHandler(this)
        mScannerView?.startCamera()
    }

    public override fun onPause() {
        super.onPause()
        mScannerView?.stopCamera()
    }

    private fun initScannerView() {
        if (mScannerView != null) return
        val content_frame = findViewById<View>(R.id.content_frame) as? ViewGroup
        // Phones get the themed CustomViewFinderView overlay, and other devices keep ZBar's
        // default view finder.
        mScannerView = if (MSResources.isPhone()) {
            object : ZBarScannerView(this@CustomScannerActivity) {
                override fun createViewFinderView(context: Context): IViewFinder {
                    return CustomViewFinderView(context)
                }
            }
        } else {
            ZBarScannerView(this@CustomScannerActivity)
        }
        // ZBar decodes only these five symbologies, so a barcode of any other type never reaches
        // handleResult.
        val formats: MutableList<BarcodeFormat> = ArrayList()
        formats.add(BarcodeFormat.I25)
        formats.add(BarcodeFormat.QRCODE)

        formats.add(BarcodeFormat.EAN13)

        formats.add(BarcodeFormat.UPCA)
        formats.add(BarcodeFormat.UPCE)

        mScannerView?.setFormats(formats)
        // If content_frame is missing or is not a ViewGroup, the safe cast yields null and the
        // scanner is never attached.
        content_frame?.addView(mScannerView)
    }

    private fun doRequestPermission() {
        // Below API 23 the camera permission is granted at install time, so the view is built at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            managePermissions =
                ManagePermissions(
                    this@CustomScannerActivity,
                    listOf(Manifest.permission.CAMERA),
                    permissionsRequestCode
                )
            // Cancelling the permission prompt ends the screen with no scan data.
            managePermissions.onCancelClick = {
                finishActivity()
            }
            // The view is built here only when checkPermissions() returns false; otherwise
            // onRequestPermissionsResult builds it once the result is processed as granted.
            if (!managePermissions.checkPermissions())
                initScannerView()
        } else {
            initScannerView()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionsRequestCode) {
            val isPermissionsGranted = managePermissions
                .processPermissionsResult(requestCode, permissions.toList(), grantResults)

            if (isPermissionsGranted) {
                // Do the task now
                initScannerView()
            } else {
                // Permission is denied
                openSettingForCamera { finishActivity() }
            }
        }
    }

    override fun handleResult(rawResult: Result) {

        if (multiple) {
            val builder: AlertDialog.Builder =
                createAlertDialogBuilder(this@CustomScannerActivity, null)
            builder.setTitle(MSResources.string(R.string.app_name))
            builder.setMessage("Scan More items")
            builder.setPositiveButton(MSResources.string(R.string.yes_text)) { dialog: DialogInterface?,
                                                                               which: Int ->
                GlobalScope.launch {
                    delay(2000)
                    withContext(Dispatchers.Main) { resumeCameraPreview() }
                }
            }
            builder.setNeutralButton(MSResources.string(R.string.no_text)) { dialog: DialogInterface?,
                                                                             which: Int ->
                finishActivity()
            }
            builder.setCancelable(false)
            val mAlertDialog = builder.create()
            mAlertDialog.show()
        } else {
            // The caller reads the decoded text and the format's enum name, for example QRCODE,
            // from these extras.
            val returnIntent = Intent()
            returnIntent.addExtra(CustomScannerResponse.ScanResult, rawResult.contents)
            returnIntent.addExtra(CustomScannerResponse.ScanFormat, rawResult.barcodeFormat.name)
            finishActivity(returnIntent)
        }
    }

    /**
     * Reports RESULT_OK every time, even on cancel or denial when returnIntent is null, so callers
     * tell a real scan apart by whether the extras are present.
     */
    private fun finishActivity(returnIntent: Intent? = null) {
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun resumeCameraPreview() {
        mScannerView?.resumeCameraPreview(this)
    }
}
