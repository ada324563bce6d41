package com.norbelor.modisoftrewards.module.managepermissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.createAlertDialogBuilder
import com.norbelor.modisoftrewards.extensions.goToSetting
import com.norbelor.modisoftrewards.module.msresources.MSResources

/**
 * `code` is the request code passed to requestPermissions. The activity must match it in
 * onRequestPermissionsResult and hand the results to processPermissionsResult.
 */
class ManagePermissions(val activity: Activity, val list: List<String>, val code: Int) {
    var onCancelClick: (() -> Unit)? = null

    /**
     * Check permissions at runtime.
     * @return True if some permission was missing and a request was started, false if all are granted.
     */
    fun checkPermissions(): Boolean {
        val isPermissionsGranted = isPermissionsGranted()
        // States are summed: granted is 0 and denied is -1, so only all granted gives 0. For
        // example, three permissions with one denied sum to -1. An empty list sums to 0 and counts
        // as granted.
        if (isPermissionsGranted == PackageManager.PERMISSION_GRANTED) {
            return false
        } else {
            requestPermissions()
            return true
        }
    }

    /**

    Verify that all required permissions have been granted.
    @return The sum of the permission states: PackageManager.PERMISSION_GRANTED if all permissions are granted, a negative value if any are denied.
     */
    private fun isPermissionsGranted(): Int {
        // PERMISSION_GRANTED : Constant Value: 0
        // PERMISSION_DENIED : Constant Value: -1
        var counter = 0
        for (permission in list) {
            counter += ContextCompat.checkSelfPermission(activity, permission)
        }
        return counter
    }

    private fun getDeniedPermission(): String {
        for (permission in list) {
            val counter = ContextCompat.checkSelfPermission(activity, permission)
            if (counter == PackageManager.PERMISSION_DENIED) return permission
        }
        // An empty string means none of the permissions is denied.
        return ""
    }

    /**
    Requests the required permissions from the user. If the permission should be explained to the user
    (i.e., shouldShowRequestPermissionRationale() returns true), an AlertWithOkAndCancel dialog is displayed with
    an explanation of the permission. If the permission hasn't been granted or denied yet, the system's
    permission dialog is displayed to request the user's permission. The result of this dialog can be
    handled in the onRequestPermissionsResult() function of the calling Activity.
     */
    private fun requestPermissions() {
        val deniedPermission = getDeniedPermission()
        // Only the first denied permission is checked for a rationale. When one is needed, the
        // dialog sends the user to app settings instead of showing the system prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, deniedPermission)) {

            val builder = createAlertDialogBuilder(activity, null)
            builder.setTitle(MSResources.string(R.string.permission_alert_heading))
            builder.setMessage(MSResources.string(R.string.permission_alert_message))

            builder.setPositiveButton(MSResources.string(R.string.ok_text)) { dialog, _ ->
                startInstalledAppDetailsActivity()
            }
            builder.setNeutralButton(MSResources.string(R.string.cancel_text)) { dialog, _ ->
                this@ManagePermissions.onCancelClick?.invoke()
            }

            // The dialog can't be dismissed by back or an outside tap, so the user must pick OK or
            // Cancel.
            builder.setCancelable(false)
            val alert = builder.create()
            alert.show()


        } else
            ActivityCompat.requestPermissions(activity,
                list.toTypedArray(),
                code)
    }

    /**
    Processes the result of the permission request and returns whether all permissions were granted.
    @param permissions The list of permissions that were requested.
    @param grantResults The array of results of the permission requests.
    @return True if all permissions were granted, false otherwise.
     */
    fun processPermissionsResult(requestCode: Int, permissions: List<String>, grantResults: IntArray): Boolean {
        var result = 0
        // An empty grantResults leaves the sum at 0, but still returns false.
        if (grantResults.isNotEmpty()) {
            for (item in grantResults)
                result += item
        }
        // Any denied result makes the sum negative, so false is returned.
        if (grantResults.isNotEmpty() && result == PackageManager.PERMISSION_GRANTED) return true
        return false
    }

    /**
     * Opens the device's settings page so that the user can grant the required permissions for the app.
     */
    fun startInstalledAppDetailsActivity() {
        activity.goToSetting()
    }
}
