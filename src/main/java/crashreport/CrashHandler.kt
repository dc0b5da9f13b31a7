package crashreport

import android.util.Log
import app.crashlog.CrashTypes
import app.errorreport.ErrorReportBuilder

/**
 * The uncaught-exception handler installed once (under [lock]) when crash reporting is enabled: it
 * keeps the crash as a report file, then hands the exception to the handler that was in place.
 */
class CrashHandler(
    @JvmField val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            ErrorReportBuilder.create(throwable, CrashTypes.CrashReport).report()
        } catch (e: Exception) {
            Log.w(TAG, "Failed to keep the crash report", e)
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private const val TAG = "CrashHandler"

        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: CrashHandler? = null
    }
}
