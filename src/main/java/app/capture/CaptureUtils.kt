package app.capture

import linkify.TextLinkifier
import android.content.Context
import app.files.AttachmentsUtility
import app.gson.GsonHolder
import com.sendbird.android.internal.stats.LocalCacheStat
import java.io.File
import java.util.zip.ZipOutputStream

object CaptureUtils {

    /** The terminations ("trm") directory inside a session directory. */
    @JvmStatic
    fun getTrmDir(sessionDirectory: File): File =
        File("${sessionDirectory.absolutePath}${File.separator}trm")

    // stored daily stats
    /** The local-cache stat stored as [json]; null when the text is not one. */
    @JvmStatic
    fun parseLocalCacheStat(json: String): LocalCacheStat? =
        try {
            GsonHolder.gson.fromJson(json, LocalCacheStat::class.java)
        } catch (e: RuntimeException) {
            null
        }

    // view hierarchy capture files
    /** The directory captured view images are saved in (inside the attachments directory), made when missing. */
    @JvmStatic
    fun getDirectory(context: Context): File {
        val dir = File(AttachmentsUtility.getAttachmentDirectory(context), "view-hierarchy")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Copies the bytes of [file] into the current entry of [stream]. */
    @JvmStatic
    fun zipFile(file: File, stream: ZipOutputStream) {
        file.inputStream().use { it.copyTo(stream) }
    }

    // The chat session's error-code checks
    /** Codes that end the session: the user is deactivated or not found, or the session was revoked. */
    @JvmStatic
    fun isWarningCode(code: Int): Boolean = code == 400300 || code == 400301 || code == 400310

    /**
     * Codes a key refresh over the connection answers that the API can't mend either: an expired
     * token or key (the caller's loop refreshes those) and the session-ending codes.
     */
    @JvmStatic
    fun isIgnorableCode(code: Int): Boolean = code == 400302 || code == 400309 || isWarningCode(code)

    // link routing of text views
    /** [linkifier], also finding the kinds of links [mask] names (Linkify flags). */
    @JvmStatic
    fun mergeFlags(linkifier: TextLinkifier, mask: Int): TextLinkifier = linkifier.addMask(mask)
}
