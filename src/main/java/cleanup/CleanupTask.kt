package cleanup

import core.CoreServiceLocator
import java.io.File
import java.util.concurrent.TimeUnit

/** Deletes the SDK's cached files older than maxAgeDays, off the caller's thread. */
class CleanupTask(private val maxAgeDays: Int) : Thread("ibg-cache-cleanup") {
    override fun run() {
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxAgeDays.toLong())
        CoreServiceLocator.getStore().getCacheDir().walkBottomUp()
            .filter { it.isFile && it.lastModified() < oldest }
            .forEach(File::delete)
    }
}
