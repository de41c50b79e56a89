package config

import android.Manifest

/**
 * The permissions the profile page asks for before it takes a photo or picks a picture: storage
 * and camera, as the program's profile screen asks.
 */
object PermissionList {
    fun getPermissions(): Array<String> = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
    )
}
