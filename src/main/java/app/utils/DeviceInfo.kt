/*
 * Reads the display size in pixels and derives a hashed device identifier from the DRM framework.
 * Both screen methods fetch the default display's metrics from the window service, while
 * getDrmDeviceId opens a MediaDrm session, hashes its unique-id property with SHA-256 and turns
 * the digest into text through the toHex extension.
 */
package app.utils

import android.content.Context
import android.media.MediaDrm
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

object DeviceInfo {
    fun getScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.heightPixels
    }

    /**
     * Returns 64 lowercase hex characters built from the 32-byte SHA-256 digest, or null when
     * creating the MediaDrm, reading the property or hashing throws.
     */
    fun getDrmDeviceId(): String? {
        var deviceId: String? = null
        // DRM scheme whose unique device id is read and hashed
        val widevineUuid = UUID(-1301668207276963122L, -6645017420763422227L)
        var mediaDrm: MediaDrm? = null
        try {
            mediaDrm = MediaDrm(widevineUuid)
            val widevineId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val md = MessageDigest.getInstance("SHA-256")
            md.update(widevineId)
            deviceId = md.digest().toHex()
        } catch (ignored: Exception) {
        } finally {
            // Runs whether or not the try failed; the ?. calls skip cleanup when the constructor
            // threw and mediaDrm is still null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) mediaDrm?.close() else mediaDrm?.release()
        }
        return deviceId

    }

    fun getScreenWidth(ctx: Context): Int {
        val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }


    @Throws(IOException::class)
    fun ByteArray.toHex(): String =
        joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
}
