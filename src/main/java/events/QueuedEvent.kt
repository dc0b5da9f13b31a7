package events

import android.content.Context
import org.json.JSONObject

/** An event waiting to be queued on [host]: the host processes what is pending, flushes, then queues it. */
class QueuedEvent(
    @JvmField val host: Host,
    @JvmField val context: Context,
    @JvmField val event: JSONObject,
    @JvmField val eventType: Int
) {
    interface Host {
        val processor: Any?
        fun flush()
        fun queueEvent(context: Context, event: JSONObject, eventType: Int)
    }
}
