package replaylog

import android.util.Log

/**
 * One entry of a session replay's log, with its type ("IBG_LOG", "USER_STEP", "SCREENSHOT",
 * "NETWORK_LOG"), and the replay part's own logging.
 */
interface ReplayLog {
    fun logType(): String

    companion object {
        /** Logs at a Log priority (3 debug, 4 info, ...) under the replay tag. */
        @JvmStatic
        fun log(priority: Int, message: String, error: Throwable?) {
            Log.println(priority, "IBG-SR", if (error == null) message else message + "\n" + Log.getStackTraceString(error))
        }

        @JvmStatic
        fun error(message: String, tag: String, error: Throwable?) {
            Log.e(tag, message, error)
        }
    }
}
