// Stand-in for TedPermission's transparent TedPermissionActivity (the library is not served here):
// asks Android for the permissions it is started with and hands the outcome to the waiting check().
package com.gun0912.tedpermission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CompletableDeferred

class TedPermissionActivity : Activity() {
    private var requestId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestId = intent.getIntExtra(EXTRA_REQUEST_ID, 0)
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS) ?: arrayOf()
        if (savedInstanceState == null) ActivityCompat.requestPermissions(this, permissions, 1)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Unlike TedPermission's activity, which can show rationale and denied-message dialogs,
        // this stub only requests the permissions and reports those not granted.
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        waiting.remove(requestId)?.complete(TedPermissionResult(denied))
        finish()
    }

    companion object {
        const val EXTRA_PERMISSIONS = "permissions"
        const val EXTRA_REQUEST_ID = "request_id"
        private val waiting = java.util.concurrent.ConcurrentHashMap<Int, CompletableDeferred<TedPermissionResult>>()
        private var nextId = 1

        @Synchronized
        internal fun register(answer: CompletableDeferred<TedPermissionResult>): Int = nextId++.also { waiting[it] = answer }
    }
}
