/*
 * Stateless helper that reads device, display, locale and package facts from the platform on each
 * call. Identifiers come two ways: a digit string built from Build field lengths, or a SHA-256 hex
 * hash of the Widevine DRM device id that falls back to null.
 */
package com.ralberia.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaDrm
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID

@SuppressLint("SimpleDateFormat,RestrictedApiAndroid")
object DeviceUtil {

    /**
     * The result depends only on Build fields, so the context does not change it.
     */
    fun getUniqueDeviceID(context: Context): String {
        return getDeviceIdForAndroid10()
    }

    /**
     * Starting with "" makes every + append text rather than add numbers; each field adds the last
     * digit of its length (BOARD of length 17 adds "7"), while Build.TYPE is appended as its full
     * text.
     */
    fun getDeviceIdForAndroid10(): String {
        return "" +
                Build.BOARD.length % 10 +
                Build.BRAND.length % 10 +
                Build.DEVICE.length % 10 +
                Build.DISPLAY.length % 10 +
                Build.HOST.length % 10 +
                Build.ID.length % 10 +
                Build.MANUFACTURER.length % 10 +
                Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10 +
                Build.TAGS.length % 10 +
                Build.TYPE +
                Build.USER.length % 10
    }

    /**
     * Reads metrics of the default display, so the value follows the current orientation.
     */
    fun getWidth(ctx: Context): Int {
        val windowManager = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    @SuppressLint("ServiceCast")
    fun getScreenHeight(context: Context): Int {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Any failure, such as an unsupported scheme or a missing property, returns null; on success
     * the 32-byte digest becomes 64 lowercase hex characters.
     */
    fun getUniqueId(context: Context): String? {
        // Widevine DRM scheme UUID
        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(WIDEVINE_UUID)
            val wvId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val instance = MessageDigest.getInstance("SHA-256")
            instance.update(wvId)
            val encodedStr = instance.digest()
            encodedStr.toHexString()
        } catch (e: Exception) {
            null
        } finally {
            // Release runs on success and on failure; if the constructor threw, mediaDrm is still
            // null and ?. skips it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mediaDrm?.release()
            } else {
                mediaDrm?.release()
            }
        }
    }

    /**
     * nextInt(999999) yields 0 to 999998, padded to ten digits: 4821 becomes "0000004821", so the
     * first four characters are always zeros.
     */
    fun getRandomNumberString(): String {
        val rnd = Random()
        val number = rnd.nextInt(999999)
        return String.format("%010d", number)
    }

    /**
     * Negative bytes format as unsigned, so -1 gives "ff" and every byte gives exactly two
     * characters.
     */
    @Throws(IOException::class)
    fun ByteArray.toHexString(): String {
        return joinToString("") { "%02x".format(it) }
    }

    fun getDeviceName(): String {
        return Build.MANUFACTURER + " " + Build.MODEL
    }

    fun deviceOSVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Passing false asks for the standard-time abbreviation even while daylight saving is in
     * effect.
     */
    fun deviceTimeZone(): String {
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
    }

    fun deviceTimeZoneID(): String {
        return TimeZone.getDefault().id
    }

    fun deviceLanguage(): String = Locale.getDefault().displayLanguage

    /**
     * A missing package prints the stack trace and yields an empty string.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
            ""
        }
    }
}
