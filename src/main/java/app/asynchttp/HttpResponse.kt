package app.asynchttp

import app.asyncio.AsyncOperation
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Future

/**
 * A response being received: its request, headers, the listeners told when the headers arrive, and a
 * logger.
 */
class HttpResponse(@JvmField val request: Request) : AsyncOperation() {
    /**
     * The request of a response: cancelled or not, and the timeout that fails it.
     */
    class Request {
        @Volatile
        @JvmField
        var isCancelled = false

        @JvmField
        var timeoutHandle: Any? = null

        @JvmField
        var timeoutTask = Timeout()
    }

    /**
     * The scheduled timeout of a request; cancel stops it.
     */
    class Timeout {
        @JvmField
        var future: Future<*>? = null

        fun cancel() {
            future?.cancel(false)
        }
    }

    /**
     * The response's listeners.
     */
    class ListenerHolder {
        @JvmField
        val listeners = CopyOnWriteArrayList<HeadersListener>()
    }

    /**
     * Writes the response's progress to the log.
     */
    class Logger {
        fun log(message: String) {
            Log.d("AsyncHttp", message)
        }
    }

    @JvmField
    val headers = LinkedHashMap<String, List<String>>()

    @JvmField
    val listenerHolder = ListenerHolder()

    @JvmField
    val logger = Logger()

    override fun toString(): String = headers.entries.joinToString("\n") { it.key + ": " + it.value.joinToString(", ") }
}
