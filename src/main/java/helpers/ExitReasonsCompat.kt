package helpers

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.os.Build

/** The process exit reasons the OS keeps for this app (Android 11 and up; none before). */
object ExitReasonsCompat {
    /** Every kept exit of this app's processes, newest first; empty without a manager or before R. */
    @JvmStatic
    fun getExitReasons(activityManager: ActivityManager?): List<ApplicationExitInfo> {
        if (activityManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0)
    }
}
