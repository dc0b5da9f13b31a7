package app.model2

import android.os.Looper
import android.view.View
import org.json.JSONObject
import java.util.Collections
import java.util.WeakHashMap

/**
 * The SDK core's current settings (custom traces on or off), whether an SDK screen is being shown,
 * the views kept out of captures, and the thread JSON used by crash and hang reports.
 */
class CoreConfigHolder {

    /** Custom traces (startTrace / the diagnostics sync) are recorded only while this is on. */
    @JvmField
    @Volatile
    var traceEnabled = true

    val tracingEnabled: Boolean
        get() = traceEnabled

    companion object {

        private val instance = CoreConfigHolder()

        /** Views whose text and images stay out of repro steps and captures (held weakly). */
        @JvmStatic
        val privateViews: MutableSet<View> = Collections.synchronizedSet(
            Collections.newSetFromMap(WeakHashMap<View, Boolean>())
        )

        /** True from update() (an SDK screen is about to show) until clear() (it was closed). */
        @JvmStatic
        @Volatile
        var presenting = false
            private set

        @JvmStatic
        fun getInstance(): CoreConfigHolder = instance

        @JvmStatic
        fun current(): CoreConfigHolder = instance

        @JvmStatic
        fun update() {
            presenting = true
        }

        @JvmStatic
        fun clear() {
            presenting = false
        }

        @JvmStatic
        fun isPrivateView(view: View?): Boolean = view != null && privateViews.contains(view)

        @JvmStatic
        fun isMain(thread: Thread): Boolean = thread == Looper.getMainLooper()?.thread

        /** Name, id, priority, state and group of a thread, with the keys thread dumps use. */
        @JvmStatic
        fun threadToJson(thread: Thread): JSONObject {
            val json = JSONObject()
                .put("threadName", thread.name)
                .put("threadId", thread.id)
                .put("threadPriority", thread.priority)
                .put("threadState", thread.state.toString())
            thread.threadGroup?.let { group ->
                json.put(
                    "threadGroup",
                    JSONObject()
                        .put("name", group.name)
                        .put("maxPriority", group.maxPriority)
                        .put("activeCount", group.activeCount())
                )
            }
            return json
        }

        /**
         * The thread's frames as "\t at frame\n" lines, at most [maxFrames] unless [keepAll], and
         * how many were dropped.
         */
        @JvmStatic
        fun stackTraceWithFrames(thread: Thread, maxFrames: Int, keepAll: Boolean): Pair<String, Int> {
            val frames = thread.stackTrace
            val kept = if (keepAll) frames.size else minOf(maxFrames, frames.size)
            val text = StringBuilder()
            for (i in 0 until kept) {
                text.append("\t at ").append(frames[i]).append('\n')
            }
            return text.toString() to (frames.size - kept)
        }
    }
}
