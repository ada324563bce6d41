// Stand-in for TedPermission's TedPermissionResult (not served here): the permissions left denied.
package com.gun0912.tedpermission

class TedPermissionResult(val deniedPermissions: List<String>?) {
    val isGranted: Boolean get() = deniedPermissions.isNullOrEmpty()
}
