package com.ralberia.app.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permissions for the photo pickers below API 33: check, ask, and read the answer in
 * onRequestPermissionsResult.
 */
class PermissionUtils {

    /**
     * True when every permission is already granted. The request code is the one the caller
     * will ask with if not; checking asks nothing.
     */
    fun hasAllPermission(permissions: Array<String>, activity: Activity, requestCode: Int): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    /** True only when there is at least one answer and all of them are grants. */
    fun verifyPermissions(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    // The names the older pages call on their host's helper (ui/home/MainScreen.permissionUtil):
    // a page asks through its host, whose onRequestPermissionsResult hands the answer on to the page.
    private var permissionGranted = false

    fun hasPermissions(permissions: Array<String>, context: Context, requestCode: Int): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(fragment.requireActivity(), permissions, requestCode)
    }

    fun isAllGranted(grantResults: IntArray): Boolean = verifyPermissions(grantResults)

    fun setPermissionGranted(granted: Boolean) {
        permissionGranted = granted
    }
}
