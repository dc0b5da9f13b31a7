package commons

import app.collections.AppContextHolder
import com.instabug.commons.caching.SessionCacheDirectory
import session.SessionTracker
import java.io.File

/** Where the crash-reporting commons find their shared helpers. */
object CommonsLocator {

    private val limitsApplier = LimitsApplier()

    @JvmStatic
    fun limitsApplier(): LimitsApplier = limitsApplier

    // The running session's crash cache folder (the app's cache "crashes" folder, one folder a
    // session, named by its start time); null before the app or a session exists.
    private val sessionCacheDirectory = object : SessionCacheDirectory {
        override fun getCurrentSessionDirectory(): File? {
            val context = AppContextHolder.getApplicationContext() ?: return null
            val session = SessionTracker.currentSession ?: return null
            return File(File(context.cacheDir, "crashes"), session.sessionStartTime.toString()).apply { mkdirs() }
        }
    }

    @JvmStatic
    fun sessionCacheDirectory(): SessionCacheDirectory = sessionCacheDirectory

    /** Holds the limits that caps on reported data pass through. */
    class LimitsApplier {
        @JvmField
        val limits = Limits()
    }

    /** A cap passes through unchanged. */
    class Limits {
        fun applyLimit(limit: Int): Int = limit
    }
}
