package app.crashlog

import android.util.Log

/** Logs a throwable that the crash shield caught inside the SDK, so that it is not silently lost. */
object ErrorLogger {
    private const val TAG = "IgnoredCrash"

    @JvmStatic
    fun log(throwable: Throwable?) {
        if (throwable == null) return
        Log.w(TAG, "SDK component disabled after: $throwable", throwable)
    }
}
