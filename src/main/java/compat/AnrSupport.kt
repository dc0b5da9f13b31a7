package compat

import android.os.Build

/**
 * Whether the OS keeps the process exit reasons (ActivityManager.getHistoricalProcessExitReasons,
 * API 30 and up) that the exit-reason reporter reads.
 */
object AnrSupport {
    @JvmStatic
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
}
