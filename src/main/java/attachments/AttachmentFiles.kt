package attachments

import android.net.Uri
import java.io.File

/** Size checks of files the app attaches to reports. */
object AttachmentFiles {
    /** Whether the file at uri is at most maxMb megabytes; a missing file counts as within. */
    @JvmStatic
    fun isWithinSizeLimit(uri: Uri, maxMb: Double): Boolean {
        val path = uri.path ?: return true
        return File(path).length() <= maxMb * 1024 * 1024
    }
}
