package app.files

import android.content.Context
import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Where report attachments are kept (files/instabug/attachments, made on demand) and how they are written. */
object AttachmentsUtility {
    @JvmStatic
    fun getAttachmentDirectory(context: Context): File {
        val dir = File(File(context.filesDir, "instabug"), "attachments")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Writes the bitmap as PNG to the file. */
    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapToFile(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        BufferedOutputStream(FileOutputStream(file)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Deletes the directory and all in it; true when nothing is left. */
    @JvmStatic
    fun deleteDirectory(dir: File?): Boolean = dir == null || !dir.exists() || dir.deleteRecursively()
}
