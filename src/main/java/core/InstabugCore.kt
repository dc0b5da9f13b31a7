package core

import android.app.ActivityManager
import android.content.Context
import reporting.NonFatalReporter

/**
 * Entry points of the bug-report SDK core that the SDK's own parts call: internal non-fatal reports and
 * the low-memory check.
 */
object InstabugCore {
    @JvmStatic
    fun reportNonFatalInternal(code: Int, message: String?, cause: Throwable?) {
        NonFatalReporter.reportNonFatalInternal(code, message, cause)
    }

    /**
     * True when the system says memory is low.
     */
    @JvmStatic
    fun isLowMemory(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.lowMemory
    }
}
