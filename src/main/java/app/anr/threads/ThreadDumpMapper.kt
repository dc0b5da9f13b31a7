/*
 * Maps one thread to a JSON dump: the fields from threadToJson plus main and crashing flags, a
 * stack trace limited by maxFrames, and the dropped-frame count.
 */
package app.anr.threads

import app.model2.CoreConfigHolder
import org.json.JSONObject

internal class ThreadDumpMapper(
    private val crashingThread: Thread,
    private val maxFrames: Int
) : (Any?, Any?) -> Any?
{
    override fun invoke(skipStackForNonCrashing: Any?, thread: Any?): JSONObject {
        // A numeric flag of 0 sets alwaysKeepAllFrames for every thread, while any other number
        // sets it only for the crashing thread.
        val skipStackForNonCrashing = (skipStackForNonCrashing as Number).toInt() == 0

        val t = (thread as Thread).let { t ->
            CoreConfigHolder.threadToJson(t).apply {
                put("isMain", CoreConfigHolder.isMain(t))
                val alwaysKeepAllFrames = skipStackForNonCrashing || (t == crashingThread)
                val threadStack = CoreConfigHolder.stackTraceWithFrames(
                    t,
                    maxFrames,
                    alwaysKeepAllFrames
                )
                // stackTraceWithFrames returns a pair holding the trace first and the
                // dropped-frame count second.
                put("stackTrace", threadStack.first)
                put("droppedFrames", threadStack.second)
                put("isCrashing", t == crashingThread)
            }
        }

        return t
    }
}
