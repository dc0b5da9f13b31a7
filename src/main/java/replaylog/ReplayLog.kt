package replaylog

import android.util.Log

/**
 * One entry of a session-replay log ("IBG_LOG", "USER_STEP", "SCREENSHOT", "NETWORK_LOG"), and the
 * replay part's own logging.
 */
abstract class ReplayLog {
    abstract fun logType(): String

    companion object {
        private const val TAG = "IBG-SR"

        /**
         * Logs at an android.util.Log level (3 = DEBUG).
         */
        @JvmStatic
        fun log(level: Int, message: String, throwable: Throwable?) {
            Log.println(level, TAG, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
        }

        @JvmStatic
        fun error(message: String, tag: String, throwable: Throwable?) {
            Log.e(tag, message, throwable)
        }
    }
}
