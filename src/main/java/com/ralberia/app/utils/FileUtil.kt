package com.ralberia.app.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Turns a picked or cropped image Uri (content: or file:) into a file the caller can decode by
 * path.
 */
class FileUtil {

    /**
     * Copies what the Uri points at into a new file in the cache directory and returns it; null
     * when the Uri cannot be read.
     */
    fun from(context: Context, uri: Uri): File? {
        val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                FileOutputStream(file).use { target -> source.copyTo(target) }
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
