/*
 * Resolves a directory inside the current session: variant 0 gives the session's bg_anr folder,
 * and any other variant gives the folder from CaptureUtils.getTrmDir.
 */
package anr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import app.capture.CaptureUtils
import java.io.File

class AnrCacheDirectory(
    private val parentDirectory: SessionCacheDirectory,
    private val variant: Int
) : FileCacheDirectory {

    override fun getFileDirectory(): File? {
        // When there is no current session, both branches return null.
        val sessionDirectory = parentDirectory.getCurrentSessionDirectory()
        return when (variant) {
            0 -> sessionDirectory?.let { AnrTraces.getBgAnrDirectory(it) }
            else -> sessionDirectory?.let { CaptureUtils.getTrmDir(it) }
        }
    }

    override fun deleteFileDir() = super.deleteFileDir()
}
