package app.anr.threads

import app.model2.Logger2
import org.json.JSONArray
import org.json.JSONObject
import startup.CrashHandler

/**
 * A crash or hang as the report stores it, taken when made (so a hang is seen while the main
 * thread is still stuck): [mainThreadData] holds the crashing thread and the error, and
 * [threadsDetails] every live thread as the SDK's thread data, the crashing one (the main thread
 * when [thread] is null) with all its frames.
 */
class CrashDetails(
    crashingThreadData: Logger2,
    exception: Analytics,
    thread: Thread? = null,
) {
    val mainThreadData: JSONObject = JSONObject()
        .put("thread", crashingThreadData.toJson())
        .put("error", exception.toJson())

    val threadsDetails: JSONArray = JSONArray().apply {
        val crashing = thread ?: android.os.Looper.getMainLooper().thread
        val mapper = ThreadDumpMapper(crashing, CrashHandler.MAX_THREAD_FRAMES)
        for (live in Thread.getAllStackTraces().keys) {
            if (!ThreadActions.terminatedCheck(live)) {
                put(ThreadActions.threadWrapper(mapper.invoke(1, live)))
            }
        }
    }
}
