// Stand-in for TedPermission's coroutine API (io.github.ParkSangGwon:tedpermission-coroutine), which
// is not served here. Like the library, check() asks Android for the permissions through a
// transparent activity (TedPermissionActivity, declared in the manifest) and reports what was
// granted; permissions already granted are not asked again.
package com.gun0912.tedpermission.coroutine

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.TedPermissionResult
import kotlinx.coroutines.CompletableDeferred

class TedPermission private constructor(private val context: Context) {
    private var permissions: List<String> = listOf()

    fun setPermissions(vararg permissions: String): TedPermission = apply { this.permissions = permissions.toList() }

    suspend fun check(): TedPermissionResult {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) return TedPermissionResult(listOf())
        val answer = CompletableDeferred<TedPermissionResult>()
        val id = TedPermissionActivity.register(answer)
        context.startActivity(Intent(context, TedPermissionActivity::class.java)
            .putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, denied.toTypedArray())
            .putExtra(TedPermissionActivity.EXTRA_REQUEST_ID, id)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION))
        return answer.await()
    }

    companion object {
        @JvmStatic
        fun create(): TedPermission = TedPermission(application())

        // The library finds its context through a ContentProvider; the stand-in asks the process.
        private fun application(): Application =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }
}
