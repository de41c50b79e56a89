package config

import android.Manifest
import android.os.Build

/**
 * The permissions the profile page asks for before it takes a photo or picks a picture: storage
 * and camera, as the program's profile screen asks.
 */
object PermissionList {
    fun getPermissions(): Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    ) else arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )
}
