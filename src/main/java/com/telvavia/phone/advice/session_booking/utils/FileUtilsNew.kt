package com.telvavia.phone.advice.session_booking.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Files for picked and captured images.
 */
object FileUtilsNew {

    /**
     * A readable file path for a picked image. A file Uri gives its own path; a content Uri is
     * copied into the cache (the providers of the picker give no file of their own), and the copy's
     * path is returned. Null when the Uri cannot be read.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_FILE == uri.scheme) {
            return uri.path
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val copy = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpg")
            input.use { source -> FileOutputStream(copy).use { source.copyTo(it) } }
            copy.absolutePath
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }

    /**
     * A new empty JPEG file for the camera to write into, in the app's pictures folder (the cache
     * when there is no external storage). Null when it cannot be made.
     */
    @JvmStatic
    fun createImageFile(context: Context): File? {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
        return try {
            File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir)
        } catch (e: IOException) {
            null
        }
    }
}
